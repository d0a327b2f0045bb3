/*
 * Binds BaseActivity's view fields by resource id from a given source and clears them again on
 * unbind. Every lookup is optional, so a layout lacking an id leaves that field null instead of
 * failing, which is why BaseActivity marks the fields Nullable and null-checks them before use.
 * castView casts the found view to the field's type and uses the quoted field name in any error it
 * raises.
 */
package com.pelvotor.app.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvotor.app.R;

@SuppressWarnings("unchecked")
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findOptionalView(source, R.id.toolbar, null);
		target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field \'toolbar\'");
		view = finder.findOptionalView(source, R.id.toolbar_title, null);
		target.title = (TextView) finder.castView(view, R.id.toolbar_title, "field \'title\'");
		view = finder.findOptionalView(source, R.id.nav_toolbar_button, null);
		target.mainNavButton = (ImageButton) finder.castView(view, R.id.nav_toolbar_button, "field \'mainNavButton\'");
		view = finder.findOptionalView(source, R.id.category_toolbar_button, null);
		target.catNavButton = (ImageButton) finder.castView(view, R.id.category_toolbar_button, "field \'catNavButton\'");
		view = finder.findOptionalView(source, R.id.drawer_layout, null);
		target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field \'drawerLayout\'");
		view = finder.findOptionalView(source, R.id.loader_view, null);
		// loaderView is declared as a plain View, so no cast is needed.
		target.loaderView = view;
	}

	@Override
	public void unbind(T target) {
		// Unbinding nulls all six view references so the activity no longer holds its views after
		// teardown.
		target.toolbar = null;
		target.title = null;
		target.mainNavButton = null;
		target.catNavButton = null;
		target.drawerLayout = null;
		target.loaderView = null;
	}
}
