/*
 * Binds the answer screen's title, question, list, skip and back views onto BaseAnswerFragment,
 * after the base binder has bound the timer views. List item clicks are routed to onAnswerClick
 * with the clicked position. Every lookup here is required, so binding fails if any of these five
 * ids is missing from the inflated layout.
 */
package com.pelvotor.app.ui.fragment.question;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.pelvotor.app.R;

public class BaseAnswerFragment$$ViewBinder<T extends BaseAnswerFragment> extends BaseQuestionFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_textView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_textView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.question_textView, "field 'questionTextView'");
    target.questionTextView = finder.castView(view, R.id.question_textView, "field 'questionTextView'");
    // One lookup feeds both the field and the item listener. p2 is the adapter position, which
    // matches the index into questionData.getAnswers() because setupQuestion builds the list in
    // that order.
    view = finder.findRequiredView(source, R.id.answer_listView, "field 'answerListView' and method 'onAnswerClick'");
    target.answerListView = finder.castView(view, R.id.answer_listView, "field 'answerListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onAnswerClick(p2);
        }
      });
    // The base binder also looks up skip_button, but only optionally, to attach the skip listener;
    // here it is required because the field is used to recolour the text.
    view = finder.findRequiredView(source, R.id.skip_button, "field 'skipButton'");
    target.skipButton = finder.castView(view, R.id.skip_button, "field 'skipButton'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after the base unbind drops this fragment's references to the old view
    // tree.
    target.titleTextView = null;
    target.questionTextView = null;
    target.answerListView = null;
    target.skipButton = null;
    target.backButton = null;
  }
}
