/*
 * Base for the venture detail screens. Once the view exists it asks the API client for the venture
 * with ventureId, passing itself as listener, and registers the returned handler. A reply with
 * data goes to populateData, which subclasses extend to fill their own views. A failed request
 * shows a toast and goes back. setVentureId must be called before the view is created.
 */
package com.pelvotor.app.ui.fragment.venture;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelvotor.app.R;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.api.handler.VentureDetailResponseHandler;
import com.pelvotor.app.api.response.VentureDetailResponse;
import com.pelvotor.app.ui.fragment.BaseFragment;
import com.pelvotor.app.ui.view.LoaderView;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class BaseVentureDetailFragment extends BaseFragment
        implements VentureDetailResponseHandler.VentureDetailResponseListener {

    @Inject
    PelvotorClient apiClient;

    @Bind(R.id.question_textView)
    TextView questionTextView;

    @Bind(R.id.answer_listView)
    ListView answerListView;

    @Bind(R.id.loader_view)
    LoaderView loaderView;

    /**
     * Stays 0 if setVentureId is not called before onViewCreated, and that 0 is then sent in the
     * request.
     */
    protected int ventureId;

    public void setVentureId(int ventureId) {
        this.ventureId = ventureId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addResponseHandler(apiClient.getVentureDetail(ventureId, this));
    }

    @Override
    public void onVentureDetailReceived(VentureDetailResponse response) {
        // A reply without data leaves the loader showing and fills nothing.
        if (response.getData() != null) {
            populateData(response.getData());
        }
    }

    @Override
    public void onVentureDetailRequestFailed(RetrofitError error) {
        Toast.makeText(getBaseActivity(), "Unable to load venture details.", Toast.LENGTH_SHORT).show();
        // Runs the activity's back handling after the toast so the user is not left on an empty
        // detail screen.
        getBaseActivity().onBackPressed();
    }

    protected void populateData(VentureDetailResponse.Data data) {
        loaderView.setVisibility(View.GONE);
        // A pending venture may come without its question; PendingVentureDetailFragment handles that.
        if (data.getQuestion() != null) questionTextView.setText(data.getQuestion().getText());
    }
}
