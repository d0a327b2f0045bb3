/*
 * Requests closed ventures once the view exists and passes the returned handler to
 * addResponseHandler. The response becomes an adapter that is shown through showVentures. Success
 * and failure both finish with populateData. A tapped row reads its venture id from the adapter
 * kept here and opens a ClosedVentureDetailFragment through setFragment.
 */
package com.pelvotor.app.ui.fragment.venture;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.pelvotor.app.api.handler.ClosedVenturesResponseHandler;
import com.pelvotor.app.api.response.ClosedVenturesResponse;
import com.pelvotor.app.ui.adapter.ClosedVentureListAdapter;
import com.pelvotor.app.ui.animation.TransitionManager;

import retrofit.RetrofitError;

/**
 * Lists the user's closed ventures; a tapped row opens its ClosedVentureDetailFragment.
 */
public class ClosedVentureListFragment extends BaseVentureListFragment
        implements ClosedVenturesResponseHandler.ClosedVenturesResponseListener, AdapterView.OnItemClickListener {

    /**
     * Assigned only when a response carries data, and row taps look up their venture through it.
     */
    private ClosedVentureListAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleTextView.setText("CLOSED VENTURES");
        ventureListView.setOnItemClickListener(this);
        // The request starts only after super.onViewCreated, so titleTextView and ventureListView
        // are already used above by the time any response arrives.
        addResponseHandler(apiClient.getClosedVentures(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        transitionFragmentTheme(TransitionManager.ThemeColor.BLACK);
        trackScreenView("Closed Ventures Screen");
    }

    @Override
    public void onClosedVenturesRecieved(ClosedVenturesResponse response) {
        ClosedVenturesResponse.Data data = response.getData();
        // If the data is null, no adapter is built and the list stays as it was, but populateData
        // still runs below.
        if (data != null) {
            adapter = new ClosedVentureListAdapter(getBaseActivity(), data.getClosedVentures());
            showVentures(data.getClosedVentures(), adapter, "You have no closed ventures.");
        }
        populateData();
    }

    @Override
    public void onClosedVenturesRequestFailed(RetrofitError error) {
        // The failure path shows a short toast and then calls populateData, just as the success
        // path does.
        Toast.makeText(getBaseActivity(), "Unable to load closed ventures.", Toast.LENGTH_SHORT).show();
        populateData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClosedVentureDetailFragment fragment = newInstance(ClosedVentureDetailFragment.class);
        // The position indexes the adapter, so it has to match the list that showVentures
        // displayed.
        fragment.setVentureId(adapter.getVenture(position).getId());
        getBaseActivity().setFragment(fragment, true, false);
    }
}
