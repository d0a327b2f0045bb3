/*
 * Binds the three text views of a pending-venture row into PendingVentureViewHolder and clears
 * them on unbind. Field names differ from view ids: timeRemainingTextView comes from time_textView
 * and amountPendingTextView comes from amount_ventured_textView, the same ids the closed-venture
 * row uses. All three lookups are required, so a missing view fails during bind and names the
 * field.
 */
package com.pelvotor.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvotor.app.R;

public class PendingVentureListAdapter$PendingVentureViewHolder$$ViewBinder<T extends PendingVentureListAdapter.PendingVentureViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_textView, "field 'timeRemainingTextView'");
    target.timeRemainingTextView = finder.castView(view, R.id.time_textView, "field 'timeRemainingTextView'");
    view = finder.findRequiredView(source, R.id.amount_ventured_textView, "field 'amountPendingTextView'");
    target.amountPendingTextView = finder.castView(view, R.id.amount_ventured_textView, "field 'amountPendingTextView'");
    view = finder.findRequiredView(source, R.id.question_textView, "field 'questionTextView'");
    target.questionTextView = finder.castView(view, R.id.question_textView, "field 'questionTextView'");
  }

  @Override public void unbind(T target) {
    target.timeRemainingTextView = null;
    target.amountPendingTextView = null;
    target.questionTextView = null;
  }
}
