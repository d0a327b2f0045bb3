/*
 * ButterKnife view binder for BaseVentureListFragment. bind finds five views in source by id
 * (title, venture count, message, list and loader), casts each to its field's type and stores it
 * on the target. unbind sets the same five fields back to null. Every id must be present in the
 * inflated layout, since findRequiredView fails when one is absent.
 */
package com.pelvotor.app.ui.fragment.venture;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvotor.app.R;
import com.pelvotor.app.ui.view.LoaderView;

public class BaseVentureListFragment$$ViewBinder<T extends BaseVentureListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_textView, "field 'titleTextView'");
    target.titleTextView = finder.<TextView>castView(view, R.id.title_textView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.venture_count_textView, "field 'ventureCountTextView'");
    target.ventureCountTextView = finder.<TextView>castView(view, R.id.venture_count_textView, "field 'ventureCountTextView'");
    view = finder.findRequiredView(source, R.id.message_textView, "field 'messageTextView'");
    target.messageTextView = finder.<TextView>castView(view, R.id.message_textView, "field 'messageTextView'");
    view = finder.findRequiredView(source, R.id.venture_listView, "field 'ventureListView'");
    target.ventureListView = finder.<ListView>castView(view, R.id.venture_listView, "field 'ventureListView'");
    view = finder.findRequiredView(source, R.id.loader_view, "field 'loaderView'");
    target.loaderView = finder.<LoaderView>castView(view, R.id.loader_view, "field 'loaderView'");
  }

  /**
   * Clearing the fields drops the target's view references, so they read null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.ventureCountTextView = null;
    target.messageTextView = null;
    target.ventureListView = null;
    target.loaderView = null;
  }
}
