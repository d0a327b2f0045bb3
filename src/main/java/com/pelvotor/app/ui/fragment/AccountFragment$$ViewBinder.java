/*
 * Connects AccountFragment's six display views by id and attaches click listeners to three
 * buttons. Each listener calls the matching handler method on the fragment. Unbinding sets the six
 * view fields to null but leaves the listeners attached; each listener still holds the fragment as
 * its target.
 */
package com.pelvotor.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the fragment_account layout lacks any of these ids, findRequiredView fails, and its error
    // names the field or method given in the quoted text.
    view = finder.findRequiredView(source, R.id.total_zeta_textView, "field 'totalZetaTextView'");
    target.totalZetaTextView = finder.castView(view, R.id.total_zeta_textView, "field 'totalZetaTextView'");
    view = finder.findRequiredView(source, R.id.pending_zeta_textView, "field 'pendingZetaTextView'");
    target.pendingZetaTextView = finder.castView(view, R.id.pending_zeta_textView, "field 'pendingZetaTextView'");
    view = finder.findRequiredView(source, R.id.available_zeta_textView, "field 'availableZetaTextView'");
    target.availableZetaTextView = finder.castView(view, R.id.available_zeta_textView, "field 'availableZetaTextView'");
    view = finder.findRequiredView(source, R.id.pending_count_textView, "field 'pendingCountTextView'");
    target.pendingCountTextView = finder.castView(view, R.id.pending_count_textView, "field 'pendingCountTextView'");
    view = finder.findRequiredView(source, R.id.closed_count_textView, "field 'closedCountTextView'");
    target.closedCountTextView = finder.castView(view, R.id.closed_count_textView, "field 'closedCountTextView'");
    view = finder.findRequiredView(source, R.id.history_graphView, "field 'historyGraphView'");
    target.historyGraphView = finder.castView(view, R.id.history_graphView, "field 'historyGraphView'");
    view = finder.findRequiredView(source, R.id.pending_ventures_button, "method 'onPendingVenturesClick'");
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap opens the pending list once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The target is captured through the final parameter, so the listener keeps calling the
        // same fragment instance for as long as the button view exists.
        target.onPendingVenturesClick();
      }
    });
    view = finder.findRequiredView(source, R.id.closed_ventures_button, "method 'onClosedVenturesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClosedVenturesClick();
      }
    });
    view = finder.findRequiredView(source, R.id.invite_button, "method 'onInviteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onInviteClick();
      }
    });
  }

  /**
   * Only the view fields are cleared; the button listeners go away together with the views they
   * are attached to.
   */
  @Override public void unbind(T target) {
    target.totalZetaTextView = null;
    target.pendingZetaTextView = null;
    target.availableZetaTextView = null;
    target.pendingCountTextView = null;
    target.closedCountTextView = null;
    target.historyGraphView = null;
  }
}
