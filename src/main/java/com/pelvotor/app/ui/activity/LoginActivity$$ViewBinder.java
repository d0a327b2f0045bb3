/*
 * Connects the login screen's layout views to the activity's fields and handlers. bind looks up
 * each required view by id in the source and casts it when the field has a narrower type than
 * View. It stores the view on the target and attaches listeners that forward the password editor
 * action and three button clicks to the activity's methods. unbind clears only the six view
 * fields; the listeners set during bind stay attached to their views.
 */
package com.pelvotor.app.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;

public class LoginActivity$$ViewBinder<T extends com.pelvotor.app.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'userNameView'");
    target.userNameView = finder.castView(view, R.id.username, "field 'userNameView'");
    // The password view is looked up once and serves both the field and the editor listener, so
    // its description names both uses.
    view = finder.findRequiredView(source, R.id.password, "field 'passwordView' and method 'onPasswordSubmitAction'");
    target.passwordView = finder.castView(view, R.id.password, "field 'passwordView'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Whatever onPasswordSubmitAction returns is passed back to the TextView; that method
        // always returns true, which marks every editor action as consumed.
        return target.onPasswordSubmitAction();
      }
    });
    view = finder.findRequiredView(source, R.id.login_progress, "field 'progressView'");
    // progressView and loginFormView are declared as plain View, so no cast is needed before
    // storing them.
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.login_form, "field 'loginFormView'");
    target.loginFormView = view;
    view = finder.findRequiredView(source, R.id.logout_message, "field 'logoutMessageTextView'");
    target.logoutMessageTextView = finder.castView(view, R.id.logout_message, "field 'logoutMessageTextView'");
    view = finder.findRequiredView(source, R.id.remember_alias_checkbox, "field 'rememberAliasCheckbox'");
    target.rememberAliasCheckbox = finder.castView(view, R.id.remember_alias_checkbox, "field 'rememberAliasCheckbox'");
    // The three buttons are looked up only to attach click listeners and are never stored on the
    // target; DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view = finder.findRequiredView(source, R.id.sign_in_button, "method 'onSignInClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    view = finder.findRequiredView(source, R.id.register_button, "method 'onRegisterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.invite_button, "method 'onInviteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onInviteClick();
      }
    });
  }

  /**
   * Nulls the same six fields that bind assigned, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.userNameView = null;
    target.passwordView = null;
    target.progressView = null;
    target.loginFormView = null;
    target.logoutMessageTextView = null;
    target.rememberAliasCheckbox = null;
  }
}
