/*
 * Attaches the store_button view of the trailing store row to StoreButtonViewHolder.storeButton,
 * failing at bind if the layout lacks it, and clears the field on unbind.
 */
package com.pelvotor.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvotor.app.R;

public class ProductRecyclerAdapter$StoreButtonViewHolder$$ViewBinder<T extends ProductRecyclerAdapter.StoreButtonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_button, "field 'storeButton'");
    target.storeButton = finder.castView(view, R.id.store_button, "field 'storeButton'");
  }

  @Override public void unbind(T target) {
    target.storeButton = null;
  }
}
