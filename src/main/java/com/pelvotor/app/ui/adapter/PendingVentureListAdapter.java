/*
 * Lists ventures that are still open, one row per Venture, showing the question, the time left
 * until its end date and the amount ventured. Rows are inflated from list_item_venture_pending,
 * with no gained amount, and the time is formatted by calling Time.getFormattedTimeTill without
 * the extra flag the closed list passes. Recycled rows carry their PendingVentureViewHolder in the
 * tag, so reuse only resets the text.
 */
package com.pelvotor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvotor.app.R;
import com.pelvotor.app.model.Venture;
import com.pelvotor.app.util.Time;

import java.util.List;

public class PendingVentureListAdapter extends BaseAdapter {
    private Context context;
    private List<Venture> ventures;

    public PendingVentureListAdapter(Context context, List<Venture> ventures) {
        this.context = context;
        this.ventures = ventures;
    }

    @Override
    public int getCount() {
        return ventures.size();
    }

    @Override
    public Object getItem(int position) {
        return ventures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they change whenever the list contents shift.
        return position;
    }

    public Venture getVenture(int position) {
        return ventures.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        PendingVentureViewHolder holder;
        // Looked up before the branch, so an out-of-range position throws before any row is
        // inflated.
        Venture venture = getVenture(position);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.list_item_venture_pending, null);

            holder = new PendingVentureViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (PendingVentureViewHolder) row.getTag();
        }

        holder.questionTextView.setText(venture.getQuestion());
        // The remaining time is computed only at bind time; a row already on screen keeps its text
        // until the list rebinds it.
        holder.timeRemainingTextView.setText(Time.getFormattedTimeTill(venture.getEndDate()));
        // Reads the format through getResources(), which gives the same string as the
        // context.getString call in the closed list.
        holder.amountPendingTextView.setText(String.format(context.getResources().getString(R.string.currency_format), venture.getZetaVentured()));

        return row;
    }

    class PendingVentureViewHolder {
        @Bind(R.id.time_textView)
        TextView timeRemainingTextView;
        @Bind(R.id.amount_ventured_textView)
        TextView amountPendingTextView;
        @Bind(R.id.question_textView)
        TextView questionTextView;

        PendingVentureViewHolder(View base) {
            ButterKnife.bind(this, base);
        }
    }

}
