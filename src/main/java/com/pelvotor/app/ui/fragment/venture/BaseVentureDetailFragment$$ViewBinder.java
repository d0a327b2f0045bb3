/*
 * ButterKnife view binder for BaseVentureDetailFragment. bind looks up the question text, answer
 * list and loader views in source and stores them in the target's fields, and unbind nulls the
 * same three fields. findRequiredView fails if an id is missing and castView fails if a view has
 * the wrong type, so the layout must hold all three.
 */
package com.pelvotor.app.ui.fragment.venture;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvotor.app.R;
import com.pelvotor.app.ui.view.LoaderView;

public class BaseVentureDetailFragment$$ViewBinder<T extends BaseVentureDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_textView, "field 'questionTextView'");
    target.questionTextView = finder.<TextView>castView(view, R.id.question_textView, "field 'questionTextView'");
    view = finder.findRequiredView(source, R.id.answer_listView, "field 'answerListView'");
    target.answerListView = finder.<ListView>castView(view, R.id.answer_listView, "field 'answerListView'");
    view = finder.findRequiredView(source, R.id.loader_view, "field 'loaderView'");
    target.loaderView = finder.<LoaderView>castView(view, R.id.loader_view, "field 'loaderView'");
  }

  @Override public void unbind(T target) {
    target.questionTextView = null;
    target.answerListView = null;
    target.loaderView = null;
  }
}
