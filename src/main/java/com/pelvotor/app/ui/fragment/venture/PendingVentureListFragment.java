/*
 * Requests pending ventures once the view exists and passes the returned handler to
 * addResponseHandler. The response is turned into an adapter and shown through showVentures, and
 * populateData follows on both success and failure. A tapped row takes its venture id from the
 * kept adapter and opens a PendingVentureDetailFragment.
 */
package com.pelvotor.app.ui.fragment.venture;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.pelvotor.app.api.handler.PendingVenturesResponseHandler;
import com.pelvotor.app.api.response.PendingVenturesResponse;
import com.pelvotor.app.ui.adapter.PendingVentureListAdapter;
import com.pelvotor.app.ui.animation.TransitionManager;

import retrofit.RetrofitError;

/**
 * Lists the user's pending ventures; a tapped row opens its PendingVentureDetailFragment.
 */
public class PendingVentureListFragment extends BaseVentureListFragment
        implements PendingVenturesResponseHandler.PendingVenturesResponseListener, AdapterView.OnItemClickListener {

    /**
     * Only set when a response has data, and it is the source of venture ids for row taps.
     */
    private PendingVentureListAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleTextView.setText("PENDING VENTURES");
        ventureListView.setOnItemClickListener(this);
        // The request is sent after super.onViewCreated and after the title and click listener are
        // set up on the base class's views.
        addResponseHandler(apiClient.getPendingVentures(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        transitionFragmentTheme(TransitionManager.ThemeColor.BLACK);
        trackScreenView("Pending Ventures Screen");
    }

    @Override
    public void onPendingVenturesRecieved(PendingVenturesResponse response) {
        PendingVenturesResponse.Data data = response.getData();
        // A response without data leaves the list and the adapter untouched, yet populateData is
        // still called afterwards.
        if (data != null) {
            adapter = new PendingVentureListAdapter(getBaseActivity(), data.getPendingVentures());
            showVentures(data.getPendingVentures(), adapter, "You have no pending ventures.");
        }
        populateData();
    }

    @Override
    public void onPendingVenturesRequestFailed(RetrofitError error) {
        // A failure gets a short toast and then calls populateData, the same way a received
        // response does.
        Toast.makeText(getBaseActivity(), "Unable to load pending ventures.", Toast.LENGTH_SHORT).show();
        populateData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PendingVentureDetailFragment fragment = newInstance(PendingVentureDetailFragment.class);
        // The position indexes this adapter, so it must be the same list that showVentures put on
        // screen.
        fragment.setVentureId(adapter.getVenture(position).getId());
        getBaseActivity().setFragment(fragment, true, false);
    }
}
