/*
 * Copies a product card's image view and three text views into ProductViewHolder fields and clears
 * them on unbind. castView casts each view to its field's declared type, so the imageView id in
 * list_item_product must be an AspectRatioImageView. All four lookups are required, and a missing
 * view fails during bind with the field named.
 */
package com.pelvotor.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvotor.app.R;

public class ProductRecyclerAdapter$ProductViewHolder$$ViewBinder<T extends ProductRecyclerAdapter.ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.manufacturer_textView, "field 'manufacturerTextView'");
    target.manufacturerTextView = finder.castView(view, R.id.manufacturer_textView, "field 'manufacturerTextView'");
    view = finder.findRequiredView(source, R.id.name_textView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name_textView, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.price_textView, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.price_textView, "field 'priceTextView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.manufacturerTextView = null;
    target.nameTextView = null;
    target.priceTextView = null;
  }
}
