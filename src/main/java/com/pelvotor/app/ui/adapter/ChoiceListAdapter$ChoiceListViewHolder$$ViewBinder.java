/*
 * Fills a ChoiceListViewHolder's text-view fields from a choice row and clears them again on
 * unbind, reached through the ButterKnife.bind call in the holder's constructor. The answer view
 * must be in the row, while the percent view may be absent, leaving its field null.
 */
package com.pelvotor.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvotor.app.R;

public class ChoiceListAdapter$ChoiceListViewHolder$$ViewBinder<T extends ChoiceListAdapter.ChoiceListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.answer_textView, "field 'answerTextView'");
    target.answerTextView = finder.castView(view, R.id.answer_textView, "field 'answerTextView'");
    // Passing null as the description makes this lookup optional, so a row layout without
    // percent_textView does not fail here; the adapter null-checks the field before use.
    view = finder.findOptionalView(source, R.id.percent_textView, null);
    target.percentTextView = finder.castView(view, R.id.percent_textView, "field 'percentTextView'");
  }

  @Override public void unbind(T target) {
    target.answerTextView = null;
    target.percentTextView = null;
  }
}
