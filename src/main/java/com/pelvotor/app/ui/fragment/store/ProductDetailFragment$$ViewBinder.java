/*
 * Connects the view fields of a ProductDetailFragment to the views in source, found by resource
 * id, and wires three click handlers: purchase, manufacturer link and about-product link. Each
 * lookup goes through findRequiredView, so a layout that lacks one of these ids makes binding
 * throw instead of leaving a null field, and the string argument names the field or method in that
 * error. unbind sets every stored view field back to null. The about-product link is never stored,
 * so it has no entry there.
 */
package com.pelvotor.app.ui.fragment.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;

public class ProductDetailFragment$$ViewBinder<T extends com.pelvotor.app.ui.fragment.store.ProductDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * There is no parent binder to call first, since this class implements ViewBinder directly
   * rather than extending another binder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    // castView checks the found view against the field's type and reports the id and field name if
    // they do not match.
    target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.manufacturer_textView, "field 'manufacturerTextView'");
    target.manufacturerTextView = (TextView) finder.castView(view, R.id.manufacturer_textView, "field 'manufacturerTextView'");
    view = finder.findRequiredView(source, R.id.name_textView, "field 'nameTextView'");
    target.nameTextView = (TextView) finder.castView(view, R.id.name_textView, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.price_textView, "field 'priceTextView'");
    target.priceTextView = (TextView) finder.castView(view, R.id.price_textView, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.description_textView, "field 'descriptionTextView'");
    target.descriptionTextView = (TextView) finder.castView(view, R.id.description_textView, "field 'descriptionTextView'");
    // The purchase button is both stored in a field and given a listener, so the one found view
    // serves both steps.
    view = finder.findRequiredView(source, R.id.purchase_button, "field 'purchaseButton' and method 'onPurchaseClick'");
    target.purchaseButton = (Button) finder.castView(view, R.id.purchase_button, "field 'purchaseButton'");
    // DebouncingOnClickListener drops a click that comes straight after one it has just handled,
    // so a quick double tap opens the terms screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPurchaseClick();
        }
      });
    // The insufficient-funds and unavailable buttons get no listener; the fragment only switches
    // their visibility.
    view = finder.findRequiredView(source, R.id.insufficient_funds_button, "field 'insufficientButton'");
    target.insufficientButton = (Button) finder.castView(view, R.id.insufficient_funds_button, "field 'insufficientButton'");
    view = finder.findRequiredView(source, R.id.unavailable_button, "field 'unavailableButton'");
    target.unavailableButton = (Button) finder.castView(view, R.id.unavailable_button, "field 'unavailableButton'");
    view = finder.findRequiredView(source, R.id.manufacturer_title_textView, "field 'manufacturerTitleTextView'");
    target.manufacturerTitleTextView = (TextView) finder.castView(view, R.id.manufacturer_title_textView, "field 'manufacturerTitleTextView'");
    view = finder.findRequiredView(source, R.id.manufacturer_desc_textView, "field 'manufacturerDescTextView'");
    target.manufacturerDescTextView = (TextView) finder.castView(view, R.id.manufacturer_desc_textView, "field 'manufacturerDescTextView'");
    view = finder.findRequiredView(source, R.id.manufacturer_link_textView, "field 'manufacturerLinkTextView' and method 'onManufacturerLinkClick'");
    target.manufacturerLinkTextView = (TextView) finder.castView(view, R.id.manufacturer_link_textView, "field 'manufacturerLinkTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onManufacturerLinkClick();
        }
      });
    // This link is looked up only for its listener, so it has no field and no entry in unbind.
    view = finder.findRequiredView(source, R.id.about_product_link, "method 'onAboutProductClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAboutProductClick();
        }
      });
  }

  /**
   * Only the stored fields are cleared; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.manufacturerTextView = null;
    target.nameTextView = null;
    target.priceTextView = null;
    target.descriptionTextView = null;
    target.purchaseButton = null;
    target.insufficientButton = null;
    target.unavailableButton = null;
    target.manufacturerTitleTextView = null;
    target.manufacturerDescTextView = null;
    target.manufacturerLinkTextView = null;
  }
}
