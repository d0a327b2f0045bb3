/*
 * Extends the VentureZetaFragment binder. bind first binds the inherited views, then looks up the
 * required submit button and assigns it. unbind clears the inherited fields before it sets
 * submitButton to null.
 */
package com.pelvotor.app.ui.fragment.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvotor.app.R;
import com.pelvotor.app.ui.fragment.question.VentureZetaFragment$$ViewBinder;

public class MockZetaFragment$$ViewBinder<T extends com.pelvotor.app.ui.fragment.tutorial.MockZetaFragment> extends VentureZetaFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.submitButton = null;
  }
}
