/*
 * ButterKnife binder for ExitFragment: it finds accept_button in the source view and routes its
 * clicks to onAcceptClick.
 */
package com.pelvotor.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;

/**
 * Binds the exit button's click; no field keeps a view.
 */
public class ExitFragment$$ViewBinder<T extends ExitFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required view: if the layout lacks accept_button, bind throws and names onAcceptClick in its
    // message.
    view = finder.findRequiredView(source, R.id.accept_button, "method 'onAcceptClick'");
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onAcceptClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
