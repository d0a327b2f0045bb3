/*
 * Binds the timer and end-time text views onto BaseQuestionFragment and, when the layout has one,
 * attaches a debounced click listener on skip_button that calls onSkipClick. unbind clears only
 * the two fields; the skip listener stays on its view.
 */
package com.pelvotor.app.ui.fragment.question;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;

public class BaseQuestionFragment$$ViewBinder<T extends BaseQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timer_textView, "field 'timerTextView'");
    target.timerTextView = finder.castView(view, R.id.timer_textView, "field 'timerTextView'");
    view = finder.findRequiredView(source, R.id.end_time_textView, "field 'endTimeTextView'");
    target.endTimeTextView = finder.castView(view, R.id.end_time_textView, "field 'endTimeTextView'");
    // An optional lookup lets layouts without a skip button still bind; in that case no listener
    // is set.
    view = finder.findOptionalView(source, R.id.skip_button, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSkipClick();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    target.timerTextView = null;
    target.endTimeTextView = null;
  }
}
