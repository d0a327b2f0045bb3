/*
 * Looks up the four text views of a closed-venture row, stores them in a ClosedVentureViewHolder's
 * fields and nulls them again on unbind. Each lookup is required, so a row layout missing
 * time_textView, amount_ventured_textView, amount_gained_textView or question_textView fails at
 * bind time. The quoted field name appears in that failure rather than surfacing later as a null
 * field.
 */
package com.pelvotor.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvotor.app.R;

public class ClosedVentureListAdapter$ClosedVentureViewHolder$$ViewBinder<T extends ClosedVentureListAdapter.ClosedVentureViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_textView, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.time_textView, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.amount_ventured_textView, "field 'amountVenturedTextView'");
    target.amountVenturedTextView = finder.castView(view, R.id.amount_ventured_textView, "field 'amountVenturedTextView'");
    view = finder.findRequiredView(source, R.id.amount_gained_textView, "field 'amountGainedTextView'");
    target.amountGainedTextView = finder.castView(view, R.id.amount_gained_textView, "field 'amountGainedTextView'");
    view = finder.findRequiredView(source, R.id.question_textView, "field 'questionTextView'");
    target.questionTextView = finder.castView(view, R.id.question_textView, "field 'questionTextView'");
  }

  /**
   * Clears every field that bind set, so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.timeTextView = null;
    target.amountVenturedTextView = null;
    target.amountGainedTextView = null;
    target.questionTextView = null;
  }
}
