/*
 * Connects LegalFragment to its layout. The terms text view and the main container are looked up
 * by id and stored on the fragment, and the accept button's clicks go to onAcceptClick. unbind
 * drops the two stored references.
 */
package com.pelvotor.app.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;

public class LegalFragment$$ViewBinder<T extends LegalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_textView, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.content_textView, "field 'contentTextView'");
    view = finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.mainContainer = finder.castView(view, R.id.main_container, "field 'mainContainer'");
    // The accept button only gets a listener and is not kept in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.accept_button, "method 'onAcceptClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.contentTextView = null;
    target.mainContainer = null;
  }
}
