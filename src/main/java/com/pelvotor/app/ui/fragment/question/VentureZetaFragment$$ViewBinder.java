/*
 * Binds the slider view and submit button of a VentureZetaFragment on top of the
 * BaseQuestionFragment bindings, and clears the slider reference again on unbind.
 */
package com.pelvotor.app.ui.fragment.question;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;
import com.pelvotor.app.ui.view.VentureSliderView;

public class VentureZetaFragment$$ViewBinder<T extends com.pelvotor.app.ui.fragment.question.VentureZetaFragment> extends com.pelvotor.app.ui.fragment.question.BaseQuestionFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent bindings run first, so the base question views are set before this class adds its
    // own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ventureSliderView, "field 'ventureSliderView'");
    target.ventureSliderView = (VentureSliderView) finder.castView(view, R.id.ventureSliderView, "field 'ventureSliderView'");
    // The submit button is looked up only to attach its click listener, and no field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_button, "method 'onSubmitClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSubmitClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ventureSliderView = null;
  }
}
