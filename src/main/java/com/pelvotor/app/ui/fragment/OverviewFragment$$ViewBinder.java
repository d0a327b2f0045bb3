/*
 * Connects OverviewFragment to its layout. bind looks up nine views by id and stores each on the
 * fragment: the three amount text views, the time container and its two text views, the start
 * button, and the product list with its loader. The start button also gets a click listener that
 * calls onStartClick. unbind sets all nine fields back to null.
 */
package com.pelvotor.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvotor.app.R;
import com.pelvotor.app.ui.view.LoaderView;

public class OverviewFragment$$ViewBinder<T extends OverviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_zeta_textView, "field 'totalZetaTextView'");
    target.totalZetaTextView = finder.castView(view, R.id.total_zeta_textView, "field 'totalZetaTextView'");
    view = finder.findRequiredView(source, R.id.pending_zeta_textView, "field 'pendingZetaTextView'");
    target.pendingZetaTextView = finder.castView(view, R.id.pending_zeta_textView, "field 'pendingZetaTextView'");
    view = finder.findRequiredView(source, R.id.available_zeta_textView, "field 'availableZetaTextView'");
    target.availableZetaTextView = finder.castView(view, R.id.available_zeta_textView, "field 'availableZetaTextView'");
    view = finder.findRequiredView(source, R.id.time_container, "field 'timeContainer'");
    // timeContainer is declared as a plain View, so it is stored without the castView check used
    // for the typed fields.
    target.timeContainer = view;
    view = finder.findRequiredView(source, R.id.end_time_textView, "field 'endTimeTextView'");
    target.endTimeTextView = finder.castView(view, R.id.end_time_textView, "field 'endTimeTextView'");
    view = finder.findRequiredView(source, R.id.time_out_textView, "field 'timeOutTextView'");
    target.timeOutTextView = finder.castView(view, R.id.time_out_textView, "field 'timeOutTextView'");
    // One lookup serves both the startButton field and its click handler, and the description
    // names both, so a missing view reports each use.
    view = finder.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onStartClick'");
    target.startButton = finder.castView(view, R.id.start_button, "field 'startButton'");
    // Clicks are debounced, so a quick double tap calls onStartClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.product_recyclerView, "field 'productRecyclerView'");
    target.productRecyclerView = finder.castView(view, R.id.product_recyclerView, "field 'productRecyclerView'");
    view = finder.findRequiredView(source, R.id.product_loaderView, "field 'productLoaderView'");
    target.productLoaderView = finder.castView(view, R.id.product_loaderView, "field 'productLoaderView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set on the start button stays on
    // that view.
    target.totalZetaTextView = null;
    target.pendingZetaTextView = null;
    target.availableZetaTextView = null;
    target.timeContainer = null;
    target.endTimeTextView = null;
    target.timeOutTextView = null;
    target.startButton = null;
    target.productRecyclerView = null;
    target.productLoaderView = null;
  }
}
