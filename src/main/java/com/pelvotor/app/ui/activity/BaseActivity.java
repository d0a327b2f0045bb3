/*
 * Base screen that hosts one fragment at a time in fragment_container and manages a shared
 * toolbar, navigation drawer and loading view. The views are bound by id and may be null, so each
 * helper checks them first; the injected transitionManager animates fragment swaps and theme
 * changes. setFragment chooses between adding, replacing or keeping the current fragment, then
 * calls onFragmentChanged, which hides the loader and which subclasses can extend.
 */
package com.pelvotor.app.ui.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvotor.app.R;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.fragment.BaseFragment;

import javax.inject.Inject;

public class BaseActivity extends AppCompatActivity {

	@Inject
	TransitionManager transitionManager;

	@Nullable
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Nullable
	@Bind(R.id.toolbar_title)
	TextView title;
	@Nullable
	@Bind(R.id.nav_toolbar_button)
	ImageButton mainNavButton;
	@Nullable
	@Bind(R.id.category_toolbar_button)
	ImageButton catNavButton;
	@Nullable
	@Bind(R.id.drawer_layout)
	DrawerLayout drawerLayout;
	@Nullable
	@Bind(R.id.loader_view)
	View loaderView;

	protected boolean drawersLocked;

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate, so a toolbar bound during creation can become the support action
		// bar.
		setupToolbar();
	}

	private void setupToolbar() {
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}
	}

	public void setFragment(BaseFragment fragment) {
		// Shorthand that replaces without a back stack entry and keeps the current fragment when
		// its class matches.
		setFragment(fragment, false, false);
	}

	public void setFragment(BaseFragment fragment, boolean addToBackstack, boolean forced) {
		if (fragment != null) {
			if (getCurrentFragment() == null) { // Empty container so just add the fragment
				fragment.setShouldAnimate(true);
				// commitAllowingStateLoss lets the change go through even after state has been
				// saved, at the cost of the change being lost if state is restored.
				getFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
			} else if (forced || !getCurrentFragmentName().equals(fragment.getClass().getCanonicalName())) { // Fragment is different so replace
				// The outgoing fragment's view is handed to transitionManager before the replace
				// is committed.
				transitionManager.prepareForTransition(getCurrentFragment().getView());
				fragment.setShouldAnimate(true);
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.fragment_container, fragment);
				// Without a back stack entry, earlier entries are popped so Back cannot return to
				// screens that were replaced before.
				if (addToBackstack) {
					ft.addToBackStack(null);
				} else {
					clearBackstack();
				}
				ft.commitAllowingStateLoss();
			}
			// Runs even when the same class was already shown and nothing was committed.
			onFragmentChanged();
		}
	}

	public void switchTheme(TransitionManager.ThemeColor switchTo) {
		if (toolbar != null) {
			// Needs a fragment in the container, because its view is read without a null check.
			transitionManager.transitionViews(switchTo, toolbar, getCurrentFragment().getView());
			changeTitleColorForTheme(switchTo);
		}
	}

	@Override
	public void onBackPressed() {
		FragmentManager fragmentManager = getFragmentManager();
		// Back steps through fragment history first, and only an empty back stack lets the
		// activity handle it itself.
		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStack();
		} else {
			super.onBackPressed();
		}
	}

	private void clearBackstack() {
		FragmentManager fragmentManager = getFragmentManager();
		int backCount = fragmentManager.getBackStackEntryCount();
		// popBackStack runs asynchronously, so the count is read once up front and one pop is
		// queued for each entry.
		for (int i = 0; i < backCount; i++) {
			fragmentManager.popBackStack();
		}
	}

	public BaseFragment getCurrentFragment() {
		// Returns null for an empty container; a fragment that is not a BaseFragment makes the
		// cast throw ClassCastException.
		return (BaseFragment) getFragmentManager().findFragmentById(R.id.fragment_container);
	}

	private String getCurrentFragmentName() {
		// Canonical class names decide whether setFragment treats a fragment as different; it is
		// called only after the container is known to hold one.
		return getCurrentFragment().getClass().getCanonicalName();
	}

	public void showLoading() {
		if (loaderView != null) {
			loaderView.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoading() {
		if (loaderView != null) {
			loaderView.setVisibility(View.GONE);
		}
	}

	public void disableNavigation() {
		// Acts only when all three views are bound: the drawers close and lock, and both toolbar
		// buttons hide.
		if (drawerLayout != null && mainNavButton != null && catNavButton != null) {
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			mainNavButton.setVisibility(View.GONE);
			catNavButton.setVisibility(View.GONE);
		}
	}

	public void enableNavigation() {
		if (drawerLayout != null && mainNavButton != null && catNavButton != null) {
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			mainNavButton.setVisibility(View.VISIBLE);
			catNavButton.setVisibility(View.VISIBLE);
		}
	}

	public void setDrawersLocked(boolean isLocked) {
		// Only stores the flag in the protected field for subclasses; it does not change the
		// drawer lock mode.
		this.drawersLocked = isLocked;
	}

	private void changeTitleColorForTheme(TransitionManager.ThemeColor themeColor) {
		if (title != null && mainNavButton != null && catNavButton != null) {
			int color;
			// BLACK and GREY get white title and icons, WHITE gets black; any other ThemeColor
			// value throws, so a new theme needs a case here.
			switch (themeColor) {
				case BLACK:
				case GREY:
					color = ContextCompat.getColor(this, R.color.white);
					break;
				case WHITE:
					color = ContextCompat.getColor(this, R.color.black);
					break;
				default:
					throw new RuntimeException("Please specify a valid theme color.");
			}
			title.setTextColor(color);
			// The color filter tints both toolbar button icons to match the title.
			mainNavButton.setColorFilter(color);
			catNavButton.setColorFilter(color);
		}
	}

	/**
	 * Runs after a fragment has been set.
	 */
	protected void onFragmentChanged() {
		hideLoading();
	}

}
