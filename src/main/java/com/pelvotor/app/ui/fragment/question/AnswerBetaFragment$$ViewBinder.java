/*
 * Extends the base answer-screen binding with a click listener on the back button that calls
 * onBackClick. The DebouncingOnClickListener drops rapid repeat clicks, and because the view is
 * required, binding fails if the layout has no back_button.
 */
package com.pelvotor.app.ui.fragment.question;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;

public class AnswerBetaFragment$$ViewBinder<T extends AnswerBetaFragment> extends BaseAnswerFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * No field is bound here, so only the base fields need clearing.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
