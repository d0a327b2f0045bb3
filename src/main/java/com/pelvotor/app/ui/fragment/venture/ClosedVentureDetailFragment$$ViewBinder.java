/*
 * Extends the base detail binder for ClosedVentureDetailFragment. bind first lets the superclass
 * bind the question, answer list and loader views, then binds the content container, time,
 * amount-ventured and amount-earned views. unbind clears the base fields and then these four.
 */
package com.pelvotor.app.ui.fragment.venture;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvotor.app.R;

public class ClosedVentureDetailFragment$$ViewBinder<T extends ClosedVentureDetailFragment> extends BaseVentureDetailFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass bind runs first, so the base fields are already set if a later lookup here
    // fails.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentView'");
    // The content container is stored as a plain View, so it needs no cast.
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.time_textView, "field 'timeTextView'");
    target.timeTextView = finder.<TextView>castView(view, R.id.time_textView, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.amount_ventured_textView, "field 'amountVenturedTextView'");
    target.amountVenturedTextView = finder.<TextView>castView(view, R.id.amount_ventured_textView, "field 'amountVenturedTextView'");
    view = finder.findRequiredView(source, R.id.amount_earned_textView, "field 'amountEarnedTextView'");
    target.amountEarnedTextView = finder.<TextView>castView(view, R.id.amount_earned_textView, "field 'amountEarnedTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.contentView = null;
    target.timeTextView = null;
    target.amountVenturedTextView = null;
    target.amountEarnedTextView = null;
  }
}
