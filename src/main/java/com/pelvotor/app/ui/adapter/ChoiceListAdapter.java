/*
 * Backs a list of answer choices in which each row shows an AnswerSummary's text and, when the
 * chosen row layout has a percent view, its percentage. The row whose id equals selectedAnswerId
 * is drawn in the accent colour. Because the caller supplies the layout id, one adapter serves
 * layouts with and without the percent view. getView reuses recycled rows through a
 * ChoiceListViewHolder kept in the row's tag. It also records the answer view's inflated text
 * colour so that recycled rows can be reset to it.
 */
package com.pelvotor.app.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvotor.app.R;
import com.pelvotor.app.model.AnswerSummary;

import java.util.List;

public class ChoiceListAdapter extends BaseAdapter {
    private Context context;
    private List<AnswerSummary> answers;
    private int layoutResourceId;
    /**
     * Compared against AnswerSummary.getId(), not against a list position.
     */
    private int selectedAnswerId;
    /**
     * Set each time getView inflates a fresh row, and read only after such an inflation.
     */
    private int defaultTextColor;

    public ChoiceListAdapter(Context context, List<AnswerSummary> answers, int layoutResourceId, int selectedAnswerId) {
        this.context = context;
        this.answers = answers;
        this.layoutResourceId = layoutResourceId;
        this.selectedAnswerId = selectedAnswerId;
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they shift whenever the answers list is reordered or changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ChoiceListViewHolder holder;
        AnswerSummary summary = answers.get(position);

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResourceId, null);

            TextView textView = (TextView) row.findViewById(R.id.answer_textView);
            // A recycled row may still carry the accent colour of a selected answer, so unselected
            // rows need the layout's own colour to restore it.
            defaultTextColor = textView.getCurrentTextColor();

            holder = new ChoiceListViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ChoiceListViewHolder) row.getTag();
        }

        int color;
        // For example, with selectedAnswerId 7, the summary with id 7 gets accent_active and every
        // other row gets defaultTextColor.
        if (summary.getId() == selectedAnswerId) {
            color = ContextCompat.getColor(context, R.color.accent_active);
        } else {
            color = defaultTextColor;
        }

        holder.answerTextView.setTextColor(color);
        holder.answerTextView.setText(summary.getText());

        // Only layouts that contain percent_textView bind this field; otherwise it stays null.
        if (holder.percentTextView != null) {
            // %d%% renders a percent of 42 as "42%".
            holder.percentTextView.setText(String.format("%d%%", summary.getPercent()));
            holder.percentTextView.setTextColor(color);
        }

        return row;
    }

    class ChoiceListViewHolder {
        @Bind(R.id.answer_textView)
        TextView answerTextView;
        @Nullable @Bind(R.id.percent_textView)
        TextView percentTextView;

        public ChoiceListViewHolder(View base) {
            ButterKnife.bind(this, base);
        }
    }

}
