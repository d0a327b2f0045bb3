/*
 * Base for screens that list ventures. onCreateView inflates the shared list layout, binds its
 * views and injects the API client. No data is fetched here; populateData and showVentures are
 * protected helpers for subclasses. populateData only hides the loader. showVentures fills the
 * count, the empty message and the list adapter.
 */
package com.pelvotor.app.ui.fragment.venture;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvotor.app.R;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.model.Venture;
import com.pelvotor.app.ui.fragment.BaseFragment;
import com.pelvotor.app.ui.view.LoaderView;

import java.util.List;

import javax.inject.Inject;

public class BaseVentureListFragment extends BaseFragment {

    @Inject
    PelvotorClient apiClient;

    @Bind(R.id.title_textView)
    protected TextView titleTextView;

    @Bind(R.id.venture_count_textView)
    protected TextView ventureCountTextView;

    @Bind(R.id.message_textView)
    protected TextView messageTextView;

    @Bind(R.id.venture_listView)
    protected ListView ventureListView;

    @Bind(R.id.loader_view)
    protected LoaderView loaderView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_venture_list, container, false);
        ButterKnife.bind(this, view);
        getApplication().getComponent().inject(this);

        return view;
    }

    protected void populateData() {
        loaderView.setVisibility(View.GONE);
    }

    /**
     * Lists the ventures through the adapter with their count, or shows the message when there
     * are none.
     */
    protected void showVentures(List<Venture> ventures, ListAdapter adapter, String emptyMessage) {
        // Example: an empty list sets the count to "0" and shows emptyMessage, while three
        // ventures set "3" and hide it. The message text is set either way, and ventures must not
        // be null.
        ventureCountTextView.setText(String.valueOf(ventures.size()));
        messageTextView.setText(emptyMessage);
        messageTextView.setVisibility(ventures.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter is set even for an empty list, replacing any earlier one.
        ventureListView.setAdapter(adapter);
    }
}
