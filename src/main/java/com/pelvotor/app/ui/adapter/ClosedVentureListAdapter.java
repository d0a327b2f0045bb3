/*
 * Shows finished ventures in a list, one row per Venture in the given list. Each row holds the
 * question, a time string from the end date, the zeta amount ventured and the zeta amount gained,
 * both amounts formatted through the currency_format string resource. Rows are inflated from
 * list_item_venture_closed and then recycled, with the ClosedVentureViewHolder stored in the row's
 * tag so that reuse only rewrites the text.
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

public class ClosedVentureListAdapter extends BaseAdapter {
    private Context context;
    private List<Venture> ventures;

    public ClosedVentureListAdapter(Context context, List<Venture> ventures) {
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
        return position;
    }

    /**
     * Typed form of getItem for callers that would otherwise cast; like it, it throws for a
     * position outside the list.
     */
    public Venture getVenture(int position) {
        return ventures.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ClosedVentureViewHolder holder;
        Venture venture = getVenture(position);

        // Tests convertView rather than row; both hold the same value at this point.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.list_item_venture_closed, null);

            holder = new ClosedVentureViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ClosedVentureViewHolder) row.getTag();
        }

        holder.questionTextView.setText(venture.getQuestion());
        // The true flag selects a different mode of Time.getFormattedTimeTill from the pending
        // list, which calls it without the flag.
        holder.timeTextView.setText(Time.getFormattedTimeTill(venture.getEndDate(), true));
        // currency_format is applied with String.format, so its placeholder must match the type
        // returned by getZetaVentured and getZetaGained.
        holder.amountVenturedTextView.setText(String.format(context.getString(R.string.currency_format), venture.getZetaVentured()));
        holder.amountGainedTextView.setText(String.format(context.getString(R.string.currency_format), venture.getZetaGained()));

        return row;
    }

    class ClosedVentureViewHolder {
        @Bind(R.id.time_textView)
        TextView timeTextView;
        @Bind(R.id.amount_ventured_textView)
        TextView amountVenturedTextView;
        @Bind(R.id.amount_gained_textView)
        TextView amountGainedTextView;
        @Bind(R.id.question_textView)
        TextView questionTextView;

        ClosedVentureViewHolder(View base) {
            ButterKnife.bind(this, base);
        }
    }

}
