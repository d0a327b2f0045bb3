/*
 * Supplies shared fragment plumbing. It records API response handlers so their listeners can be
 * detached when the view is destroyed. It sends theme switches, the loading indicator and
 * analytics screen views through the host BaseActivity and the application. The host activity must
 * be a BaseActivity and its application a PelvotorApplication, because both are cast without a
 * check.
 */
package com.pelvotor.app.ui.fragment;

import android.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pelvotor.app.PelvotorApplication;
import com.pelvotor.app.api.handler.ResponseHandler;
import com.pelvotor.app.ui.activity.BaseActivity;
import com.pelvotor.app.ui.animation.TransitionManager;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {
    private List<ResponseHandler> responseHandlers;
    private boolean shouldAnimate;

    public BaseFragment() {
        this.responseHandlers = new ArrayList<>();
        this.shouldAnimate = true;
    }

    /**
     * The class needs a public no-argument constructor; any exception during creation is swallowed
     * and null is returned, so callers receive null rather than an error.
     */
    public static <T extends BaseFragment> T newInstance(Class<T> fragmentClass) {
        T instance = null;

        try {
            instance = fragmentClass.newInstance();
        } catch (Exception e) {
            // Error occurred while trying to create new instance of fragment.
        }

        return instance;
    }

    protected void transitionFragmentTheme(TransitionManager.ThemeColor targetThemeColor) {
        // shouldAnimate starts as true; after setShouldAnimate(false), theme transitions for this
        // fragment do nothing.
        if (this.shouldAnimate) {
            this.getBaseActivity().switchTheme(targetThemeColor);
        }
    }

    public void setShouldAnimate(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
    }

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) this.getActivity();
    }

    protected PelvotorApplication getApplication() {
        return (PelvotorApplication) this.getBaseActivity().getApplication();
    }

    protected void showLoading() {
        this.getBaseActivity().showLoading();
    }

    protected void hideLoading() {
        BaseActivity activity = this.getBaseActivity();

        // getActivity returns null once the fragment is detached, for example when a response
        // arrives after the user has left, so in that case hiding is skipped.
        if (activity != null) {
            activity.hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are detached as the view goes away, so late API responses do not write into
        // views that no longer exist; the list is then emptied for the next view.
        this.clearResponseHandlers();
    }

    protected void addResponseHandler(ResponseHandler handler) {
        this.responseHandlers.add(handler);
    }

    protected void clearResponseHandlers() {
        for (ResponseHandler handler : responseHandlers) {
            // Null handlers may be added and are skipped here.
            if (handler != null) {
                handler.removeListener();
            }
        }
        responseHandlers.clear();
    }

    protected Tracker getTracker() {
        return this.getApplication().getDefaultTracker();
    }

    protected void trackScreenView(String label) {
        // The screen name is set on the tracker before sending, because the screen view hit
        // reports whatever name the tracker currently holds.
        Tracker t = this.getTracker();

        // Set screen name.
        t.setScreenName(label);

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
