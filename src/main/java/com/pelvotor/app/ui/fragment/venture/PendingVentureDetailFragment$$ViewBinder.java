/*
 * Extends the base detail binder for PendingVentureDetailFragment. After the superclass binds the
 * question, answer list and loader views, bind sets the time-remaining text, amount-ventured text
 * and content container. unbind nulls the base fields, then these three.
 */
package com.pelvotor.app.ui.fragment.venture;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvotor.app.R;

public class PendingVentureDetailFragment$$ViewBinder<T extends PendingVentureDetailFragment> extends BaseVentureDetailFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.time_textView, "field 'timeRemainingTextView'");
    // The id is time_textView while the field is timeRemainingTextView; the error text names the
    // field.
    target.timeRemainingTextView = finder.<TextView>castView(view, R.id.time_textView, "field 'timeRemainingTextView'");
    view = finder.findRequiredView(source, R.id.amount_ventured_textView, "field 'amountVenturedTextView'");
    target.amountVenturedTextView = finder.<TextView>castView(view, R.id.amount_ventured_textView, "field 'amountVenturedTextView'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentView'");
    target.contentView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.timeRemainingTextView = null;
    target.amountVenturedTextView = null;
    target.contentView = null;
  }
}
