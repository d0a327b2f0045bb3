/*
 * Connects the content container, three product text views and the terms view of a
 * ProductTermsFragment to their ids, and attaches the accept button's click handler. Every id is
 * required, so a layout missing one makes binding throw. unbind clears the five stored fields.
 */
package com.pelvotor.app.ui.fragment.store;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;

public class ProductTermsFragment$$ViewBinder<T extends com.pelvotor.app.ui.fragment.store.ProductTermsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    // contentView is typed as a plain View, so it is assigned without going through castView.
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.manufacturer_textView, "field 'manufacturerTextView'");
    target.manufacturerTextView = (TextView) finder.castView(view, R.id.manufacturer_textView, "field 'manufacturerTextView'");
    view = finder.findRequiredView(source, R.id.name_textView, "field 'productNameTextView'");
    target.productNameTextView = (TextView) finder.castView(view, R.id.name_textView, "field 'productNameTextView'");
    view = finder.findRequiredView(source, R.id.price_textView, "field 'priceTextView'");
    target.priceTextView = (TextView) finder.castView(view, R.id.price_textView, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.terms_textView, "field 'termsTextView'");
    target.termsTextView = (TextView) finder.castView(view, R.id.terms_textView, "field 'termsTextView'");
    // The accept button is found only to hold its listener; the fragment keeps no field for it.
    view = finder.findRequiredView(source, R.id.accept_button, "method 'onAcceptClick'");
    // The debouncing listener ignores a tap that comes right after one it has just handled, so
    // quick repeated taps trigger onAcceptClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAcceptClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.contentView = null;
    target.manufacturerTextView = null;
    target.productNameTextView = null;
    target.priceTextView = null;
    target.termsTextView = null;
  }
}
