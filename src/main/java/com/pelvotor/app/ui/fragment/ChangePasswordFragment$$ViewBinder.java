/*
 * Connects ChangePasswordFragment to its inflated layout: bind looks up the two password fields by
 * id and stores them on the fragment, and sends submit button clicks to onSubmitClick. unbind
 * clears the two field references.
 */
package com.pelvotor.app.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;

public class ChangePasswordFragment$$ViewBinder<T extends ChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.new_password_editText, "field 'newPasswordEditText'");
    target.newPasswordEditText = finder.castView(view, R.id.new_password_editText, "field 'newPasswordEditText'");
    view = finder.findRequiredView(source, R.id.confirm_new_password_editText, "field 'confirmPasswordEditText'");
    target.confirmPasswordEditText = finder.castView(view, R.id.confirm_new_password_editText, "field 'confirmPasswordEditText'");
    view = finder.findRequiredView(source, R.id.submit_button, "method 'onSubmitClick'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
  }
}
