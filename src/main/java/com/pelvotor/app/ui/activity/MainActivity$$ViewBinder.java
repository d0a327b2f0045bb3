/*
 * Connects MainActivity's views and click handlers to its layout when bound, and drops the view
 * references when unbound. bind first runs the BaseActivity binding, then handles each id in turn:
 * it looks up the required view through the Finder, casts it into the matching activity field
 * where one exists, and attaches a listener that forwards the event to the activity's handler
 * method. unbind clears only the five view fields.
 */
package com.pelvotor.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;

public class MainActivity$$ViewBinder<T extends com.pelvotor.app.ui.activity.MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's bindings are completed before any of this class's views are looked up or
    // given listeners.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the description string names the field and method for that error.
    view = finder.findRequiredView(source, R.id.category_nav_view, "field 'categoryNavView' and method 'onCategoryNavClick'");
    target.categoryNavView = finder.castView(view, R.id.category_nav_view, "field 'categoryNavView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the row position is forwarded, with the parent, row view and row id dropped, so
          // the handler must allow for any header rows itself, as onCategoryNavClick does.
          target.onCategoryNavClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.main_nav_listView, "field 'mainNavListView' and method 'onMainNavItemClick'");
    target.mainNavListView = finder.castView(view, R.id.main_nav_listView, "field 'mainNavListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onMainNavItemClick(p2);
        }
      });
    // The three balance text views are only stored in fields and get no listener.
    view = finder.findRequiredView(source, R.id.available_zeta_textView, "field 'availableZetaTextView'");
    target.availableZetaTextView = finder.castView(view, R.id.available_zeta_textView, "field 'availableZetaTextView'");
    view = finder.findRequiredView(source, R.id.pending_zeta_textView, "field 'pendingZetaTextView'");
    target.pendingZetaTextView = finder.castView(view, R.id.pending_zeta_textView, "field 'pendingZetaTextView'");
    view = finder.findRequiredView(source, R.id.total_zeta_textView, "field 'totalZetaTextView'");
    target.totalZetaTextView = finder.castView(view, R.id.total_zeta_textView, "field 'totalZetaTextView'");
    // The toolbar and drawer buttons are not kept in fields; each gets only a debouncing click
    // listener, which stops a quick double tap from running the handler twice.
    view = finder.findRequiredView(source, R.id.category_toolbar_button, "method 'onCategoryToolbarClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCategoryToolbarClick();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_toolbar_button, "method 'onNavToolbarClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNavToolbarClick();
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_button, "method 'onFeedbackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFeedbackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.change_password_button, "method 'onChangePasswordClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onChangePasswordClick();
        }
      });
    view = finder.findRequiredView(source, R.id.logout_button, "method 'onLogoutClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLogoutClick();
        }
      });
  }

  /**
   * Calls super first, then nulls the fields so the activity stops holding these views; the click
   * and item listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.categoryNavView = null;
    target.mainNavListView = null;
    target.availableZetaTextView = null;
    target.pendingZetaTextView = null;
    target.totalZetaTextView = null;
  }
}
