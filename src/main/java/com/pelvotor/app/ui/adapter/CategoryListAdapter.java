/*
 * Feeds a ListView from a list of categories that the caller owns. It reuses TextView rows and
 * works out the indentation again on every bind by walking each category's parent chain.
 */
package com.pelvotor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvotor.app.R;
import com.pelvotor.app.model.Category;

import java.util.List;

/**
 * Lists the question categories in the order given, each indented one step deeper than its parent.
 */
public class CategoryListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter keeps this list itself rather than a copy of it, so it reflects whatever the
     * caller later does to the list.
     */
    private List<Category> categories;

    public CategoryListAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they move whenever the list changes.
        return position;
    }

    public Category getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is cast straight to TextView, which only works while list_item_nav
        // inflates a TextView as its root.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = (TextView) LayoutInflater.from(context).inflate(R.layout.list_item_nav, parent, false);
        }

        Category category = getCategory(position);
        int depth = 0;
        for (Category p = category.getParent(); p != null; p = p.getParent()) {
            depth++;
        }
        // Top padding is the unit, and the left padding is unit × (2 × depth + 1): with a unit of
        // 8, a root gets 8 and depth 2 gets 40. Top padding is written back as the same value, so
        // a recycled row keeps its unit.
        int padding = row.getPaddingTop();
        row.setPadding(padding * (depth * 2 + 1), padding, padding, padding);
        row.setText(category.getName());

        return row;
    }
}
