/*
 * Connects StoreFragment's three view fields to the views with matching ids in the given layout,
 * and routes spinner selections to the fragment's sort handler. bind looks up each required view,
 * casts it to the field's type and assigns it; unbind sets the same three fields back to null, so
 * the fragment keeps no views once its view is gone.
 */
package com.pelvotor.app.ui.fragment.store;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.pelvotor.app.R;

public class StoreFragment$$ViewBinder<T extends com.pelvotor.app.ui.fragment.store.StoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_recyclerView, "field 'productRecyclerView'");
    target.productRecyclerView = finder.castView(view, R.id.product_recyclerView, "field 'productRecyclerView'");
    view = finder.findRequiredView(source, R.id.loader_view, "field 'loaderView'");
    target.loaderView = finder.castView(view, R.id.loader_view, "field 'loaderView'");
    view = finder.findRequiredView(source, R.id.sort_spinner, "field 'sortSpinner' and method 'onSortOptionSelected'");
    target.sortSpinner = finder.castView(view, R.id.sort_spinner, "field 'sortSpinner'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Only the selected position is passed on; the fragment maps 1 and 2 to the price sorts
        // and any other position to the default order.
        target.onSortOptionSelected(p2);
      }

      @Override
      public void onNothingSelected(
        AdapterView<?> p0
      ) {
      }
    });
  }

  @Override public void unbind(T target) {
    target.productRecyclerView = null;
    target.loaderView = null;
    target.sortSpinner = null;
  }
}
