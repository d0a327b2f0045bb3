/*
 * Connects the seven view fields of a TutorialTooltip to views found by id in its content view,
 * and sets them back to null on unbind.
 */
package com.pelvotor.app.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvotor.app.R;

public class TutorialTooltip$$ViewBinder<T extends TutorialTooltip> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so every id here must exist in whatever layout
    // the tooltip inflates; the quoted text names the field in that error. textArea is a plain
    // View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.text_area, "field 'textArea'");
    target.textArea = view;
    view = finder.findRequiredView(source, R.id.title_textView, "field 'titleTextView'");
    // castView converts the found view to the field's declared type and reports the named field if
    // the view's class does not match.
    target.titleTextView = finder.castView(view, R.id.title_textView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.body_textView, "field 'bodyTextView'");
    target.bodyTextView = finder.castView(view, R.id.body_textView, "field 'bodyTextView'");
    view = finder.findRequiredView(source, R.id.top_arrow, "field 'topArrow'");
    target.topArrow = finder.castView(view, R.id.top_arrow, "field 'topArrow'");
    view = finder.findRequiredView(source, R.id.top_arrow_overlap, "field 'topArrowOverlap'");
    target.topArrowOverlap = finder.castView(view, R.id.top_arrow_overlap, "field 'topArrowOverlap'");
    view = finder.findRequiredView(source, R.id.bottom_arrow, "field 'bottomArrow'");
    target.bottomArrow = finder.castView(view, R.id.bottom_arrow, "field 'bottomArrow'");
    view = finder.findRequiredView(source, R.id.bottom_right_arrow, "field 'bottomRightArrow'");
    target.bottomRightArrow = finder.castView(view, R.id.bottom_right_arrow, "field 'bottomRightArrow'");
  }

  @Override public void unbind(T target) {
    // After unbind, any call that touches these fields, such as setBody or showArrow, throws a
    // NullPointerException until the tooltip is bound again.
    target.textArea = null;
    target.titleTextView = null;
    target.bodyTextView = null;
    target.topArrow = null;
    target.topArrowOverlap = null;
    target.bottomArrow = null;
    target.bottomRightArrow = null;
  }
}
