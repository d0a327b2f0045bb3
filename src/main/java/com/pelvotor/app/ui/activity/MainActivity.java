/*
 * Runs the main logged-in screen: a fragment chosen on each resume, a navigation list and a
 * category list in two side drawers, and the user's three zeta balances. Dagger injection and
 * ButterKnife binding in onCreate must come before the category request, menu setup and balance
 * display, since all of these use the injected services or the bound views. Categories arrive
 * later through onCategoriesReceived, are linked into parent and child trees, and are handed to
 * the drawer's adapter. The activity observes the current User to refresh the balances. Between
 * onResume and onPause it runs an inactivity timer, which fragment changes and
 * resetInteractionTimer restart; when the timer completes, the user is logged out with the
 * session-timeout flag set.
 */
package com.pelvotor.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.pelvotor.app.R;
import com.pelvotor.app.PelvotorApplication;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.QuestionClient;
import com.pelvotor.app.api.handler.CategoriesResponseHandler;
import com.pelvotor.app.api.response.CategoryResponse;
import com.pelvotor.app.config.Preferences;
import com.pelvotor.app.config.WebApp;
import com.pelvotor.app.model.Category;
import com.pelvotor.app.model.User;
import com.pelvotor.app.ui.adapter.CategoryListAdapter;
import com.pelvotor.app.ui.dialog.InviteDialog;
import com.pelvotor.app.ui.fragment.AccountFragment;
import com.pelvotor.app.ui.fragment.BaseFragment;
import com.pelvotor.app.ui.fragment.ChangePasswordFragment;
import com.pelvotor.app.ui.fragment.LegalFragment;
import com.pelvotor.app.ui.fragment.OverviewFragment;
import com.pelvotor.app.ui.fragment.question.AnswerAlphaFragment;
import com.pelvotor.app.ui.fragment.store.StoreFragment;
import com.pelvotor.app.ui.fragment.tutorial.TutorialFragment;
import com.pelvotor.app.util.Currency;
import com.pelvotor.app.util.TimerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as listener for three sources: the categories API callback, Observer notifications from the
 * User, and the inactivity timer.
 */
public class MainActivity extends BaseActivity implements CategoriesResponseHandler.CategoriesResponseListener,
    Observer, TimerTask.TimerListener {

    private static final long TIME_OUT_LENGTH = 300000;   // 5 mins in milliseconds

    @Bind(R.id.category_nav_view) ListView categoryNavView;
    @Bind(R.id.main_nav_listView) ListView mainNavListView;
    @Bind(R.id.available_zeta_textView) TextView availableZetaTextView;
    @Bind(R.id.pending_zeta_textView) TextView pendingZetaTextView;
    @Bind(R.id.total_zeta_textView) TextView totalZetaTextView;

    @Inject QuestionClient questionApiClient;
    @Inject AuthManager authManager;
    @Inject Preferences preferences;

    /**
     * The User captured in onCreate; the observer is registered on this exact instance and removed
     * from it in onDestroy.
     */
    private User user;
    /**
     * Null until the first category response, then the full flat list from that response.
     */
    private List<Category> categoryMenu;
    /**
     * Null until categories arrive; onCategoryNavClick ignores taps until then.
     */
    private CategoryListAdapter categoryAdapter;
    /**
     * Non-null only between a logged-in onResume and the next onPause.
     */
    private TimerTask timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragment is restored: those set up through setters (a product, a question) would come
        // back without their data, and onResume sets this screen's fragment anyway.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        // Inject dependencies (dagger)
        ((PelvotorApplication) getApplication()).getComponent().inject(this);

        // Binding must precede setupMenu and populateUserData, both of which use the bound views.
        ButterKnife.bind(this);
        // The result comes back through onCategoriesReceived or onCategoriesRequestFailed on this
        // activity, and the views are already bound by then.
        questionApiClient.getCategories(this);

        setupMenu();
        user = authManager.getUser();
        // With no user, the balances stay unset and no observer is registered; the null check in
        // onDestroy matches this case.
        if (user != null) {
            user.addObserver(this);
            populateUserData(user);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Use calligraphy to set fonts
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Checks whether the user is logged in and then loads the fragment container
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Perform login check
        if (!authManager.isLoggedIn()) {
            // Returns before the timer is created, so the onPause that follows finish finds timer
            // null.
            Intent loginActivity = new Intent(this, LoginActivity.class);
            startActivity(loginActivity);
            finish();
            return;
        }

        // Start needed timers
        timer = new TimerTask(TIME_OUT_LENGTH, 1000, this);
        // A fresh timer is made on every resume because onPause stops and discards the previous
        // one; expiry comes back as onTimerComplete.
        timer.start();

        // Determine what fragment to display on launch
        BaseFragment fragment;
        // The extra defaults to false. For example, a launch without it always shows
        // LegalFragment; with true and isFirstTime for this username it shows TutorialFragment;
        // otherwise it shows OverviewFragment.
        boolean hasUserAcceptedTerms = getIntent().getBooleanExtra("hasUserAcceptedTerms", false);

        if (authManager.isLoggedIn()) {
            if (!hasUserAcceptedTerms) {
                fragment = BaseFragment.newInstance(LegalFragment.class);
            } else if (preferences.isFirstTime(authManager.getUsername())) {
                fragment = BaseFragment.newInstance(TutorialFragment.class);
            } else {
                fragment = BaseFragment.newInstance(OverviewFragment.class);
            }
            setFragment(fragment);
        } else {
            Intent loginActivity = new Intent(this, LoginActivity.class);
            startActivity(loginActivity);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the field after stopping lets onFragmentChanged and resetInteractionTimer skip
        // the timer while the screen is paused.
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the User so it no longer holds a reference to this finished activity.
        if (user != null) user.deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Ignores both arguments and re-renders all three balances from the user stored in
        // onCreate.
        populateUserData(user);
    }

    private void populateUserData(User user) {
        availableZetaTextView.setText(Currency.getFormattedCurrency(user.getAvailableZeta()));
        pendingZetaTextView.setText(Currency.getFormattedCurrency(user.getPendingZeta()));
        // The total uses the SPANNABLE buffer type so its text is kept as a Spannable.
        totalZetaTextView.setText(Currency.getFormattedCurrency(user.getTotalZeta()),
            TextView.BufferType.SPANNABLE);
    }

    private void setupMenu() {
        // The order of this string array must match the position cases in onMainNavItemClick.
        String[] menuItems = getResources().getStringArray(R.array.main_nav_options);
        mainNavListView.setAdapter(
            new ArrayAdapter<>(this, R.layout.list_item_nav, menuItems));
    }

    @Override
    public void setDrawersLocked(boolean isLocked) {
        super.setDrawersLocked(isLocked);
        // Both drawers close on every lock change, whether locking or unlocking.
        drawerLayout.closeDrawers();
    }

    @OnClick(R.id.category_toolbar_button)
    void onCategoryToolbarClick() {
        // While the drawers are locked, the toolbar buttons do nothing.
        if (!drawersLocked) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    @OnClick(R.id.nav_toolbar_button)
    void onNavToolbarClick() {
        if (!drawersLocked) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @OnItemClick(R.id.main_nav_listView)
    void onMainNavItemClick(int position) {
        // Case 0 clears the user's selected category before opening AnswerAlphaFragment, the
        // reverse of onCategoryNavClick, which sets one. Case 4 opens a web page, and case 5 shows
        // the invite dialog. Any other position only closes the drawer.
        switch (position) {
            case 0:
                authManager.getUser().clearCategory();
                BaseFragment answerAlphaFragment = BaseFragment.newInstance(AnswerAlphaFragment.class);
                setFragment(answerAlphaFragment);
                break;
            case 1:
                BaseFragment accountFragment = BaseFragment.newInstance(AccountFragment.class);
                setFragment(accountFragment);
                break;
            case 2:
                BaseFragment storeFragment = BaseFragment.newInstance(StoreFragment.class);
                setFragment(storeFragment);
                break;
            case 3:
                BaseFragment tutorialFragment = BaseFragment.newInstance(TutorialFragment.class);
                setFragment(tutorialFragment);
                break;
            case 4:
                Uri webpage = Uri.parse("http://info.example/guide");
                Intent resolveIntent = new Intent(Intent.ACTION_VIEW, webpage);
                // Without a matching app the tap does nothing, which avoids an
                // ActivityNotFoundException.
                if (resolveIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(resolveIntent);
                }
                break;
            case 5:
                InviteDialog inviteDialog = new InviteDialog();
                inviteDialog.show(getFragmentManager(), "invite");
                break;
            default:
                break;
        }
        drawerLayout.closeDrawers();
    }

    @OnClick(R.id.feedback_button)
    void onFeedbackClick() {
        // Accepting the dialog logs out without the timeout flag and then opens the web app's
        // feedback page, while Cancel changes nothing; the drawer closes at once, whatever the
        // choice.
        new AlertDialog.Builder(this)
            .setTitle("Logout?")
            .setMessage("For your security, you must log out to continue.")
            .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    logoutUser(false);
                    launchWebApp(WebApp.FEEDBACK);
                }
            })
            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Do nothing
                }
            })
            .show();
        drawerLayout.closeDrawers();
    }

    @OnClick(R.id.change_password_button)
    void onChangePasswordClick() {
        BaseFragment changePasswordFragment =
            BaseFragment.newInstance(ChangePasswordFragment.class);
        setFragment(changePasswordFragment, true, false);
        drawerLayout.closeDrawers();
    }

    private void launchWebApp(String relativeUrl) {
        final String webBaseUrl = "https://app.example/";
        // The page address is the fixed base followed by relativeUrl, such as WebApp.FEEDBACK.
        String url = webBaseUrl + relativeUrl;
        Intent feedbackIntent = new Intent(Intent.ACTION_VIEW);
        feedbackIntent.setData(Uri.parse(url));
        startActivity(feedbackIntent);
        drawerLayout.closeDrawers();
    }

    @OnClick(R.id.logout_button)
    void onLogoutClick() {
        logoutUser(false);
    }

    /**
     * autoLogout is passed to LoginActivity as SESSION_TIMEOUT: true when the inactivity timer
     * expires, false from the logout and feedback buttons.
     */
    private void logoutUser(boolean autoLogout) {
        // Clear stored credentials and go to the login page
        authManager.clearCredentials();
        Intent loginActivity = new Intent(this, LoginActivity.class);
        loginActivity.putExtra(LoginActivity.SESSION_TIMEOUT, autoLogout);
        startActivity(loginActivity);
        finish();

        Toast.makeText(this, "Logged Out", Toast.LENGTH_SHORT).show();
    }

    @OnItemClick(R.id.category_nav_view)
    void onCategoryNavClick(int position) {
        if (categoryAdapter != null) {
            // Header rows are counted in the list position, so subtracting them gives an adapter
            // index. For example, with one header, position 0 becomes -1 and is ignored, while
            // position 3 selects category 2.
            position -= categoryNavView.getHeaderViewsCount();
            if (position >= 0) {
                Category category = categoryAdapter.getCategory(position);
                // The choice is stored on the user rather than passed to the fragment.
                authManager.getUser().setSelectedCategory(category.getId());

                AnswerAlphaFragment answerAlphaFragment =
                    BaseFragment.newInstance(AnswerAlphaFragment.class);
                setFragment(answerAlphaFragment, false, true);
                drawerLayout.closeDrawers();
            }
        }
    }

    @Override
    public void onCategoriesReceived(CategoryResponse response) {
        // Parse the category data and pass it to the custom adapter for the category listview
        if (response.getData() != null) {
            if (categoryMenu == null) categoryMenu = new ArrayList<>();
            List<Category> categories = response.getData().getCategories();
            List<Category> menu = new ArrayList<>();

            // Initialize the hierarchical category data structure
            for (Category category : categories) {
                // Categories with a null parent id become roots in menu. Each other category is
                // linked to a parent found through searchChildrenById on the roots gathered so
                // far; one whose parent is not found stays unlinked.
                if (category.getParentId() == null) {
                    menu.add(category);
                } else {
                    Category parent = findCategoryById(menu, category.getParentId());
                    if (parent != null) {
                        category.setParent(parent);
                        parent.addChild(category);
                    }
                }
            }
            // The adapter gets the full flat list, not only the roots; the parent and child links
            // set above live on these same Category objects.
            categoryMenu = categories;
            categoryAdapter = new CategoryListAdapter(this, categoryMenu);
            categoryNavView.setAdapter(categoryAdapter);
        }
    }

    /**
     * Returns the first non-null result of searchChildrenById over the list, in order, or null
     * when the list is empty or nothing matches.
     */
    private Category findCategoryById(List<Category> categories, int id) {
        Category search = null;
        for (Category category : categories) {
            search = category.searchChildrenById(id);
            if (search != null) {
                break;
            }
        }
        return search;
    }

    @Override
    public void onCategoriesRequestFailed(RetrofitError retrofitError) {
    }

    @Override
    protected void onFragmentChanged() {
        super.onFragmentChanged();
        // Every fragment change counts as user activity and restarts the timeout.
        if (timer != null) timer.reset();
    }

    @Override
    public void onTimerUpdate(long timeRemaining) {

    }

    @Override
    public void onTimerComplete() {
        // Passes true so LoginActivity receives SESSION_TIMEOUT set to true.
        logoutUser(true);
    }

    /**
     * Lets callers outside this class report activity; it has no effect while the activity is
     * paused.
     */
    public void resetInteractionTimer() {
        if (timer != null) {
            timer.reset();
        }
    }

}
