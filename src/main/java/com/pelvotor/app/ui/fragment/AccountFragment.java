/*
 * Shows the account screen: the user's zeta totals, the counts of pending and closed ventures, and
 * a balance history graph, with buttons that open either venture list or an invite dialog. When
 * the view is created, it reuses dashboard and balance data kept from an earlier view, or requests
 * them from the api client. Each request's handler is registered so BaseFragment detaches it when
 * the view is destroyed. The response callbacks store the data in fields and fill the bound views.
 * The user held by authManager is shown at once, then refreshed and updated from the dashboard
 * response.
 */
package com.pelvotor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvotor.app.R;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.api.handler.BalanceHistoryResponseHandler;
import com.pelvotor.app.api.handler.DashboardResponseHandler;
import com.pelvotor.app.api.handler.ResponseHandler;
import com.pelvotor.app.api.response.BalanceHistoryResponse;
import com.pelvotor.app.api.response.DashboardResponse;
import com.pelvotor.app.model.BalanceHistory;
import com.pelvotor.app.model.User;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.dialog.InviteDialog;
import com.pelvotor.app.ui.fragment.venture.BaseVentureListFragment;
import com.pelvotor.app.ui.fragment.venture.ClosedVentureListFragment;
import com.pelvotor.app.ui.fragment.venture.PendingVentureListFragment;
import com.pelvotor.app.ui.view.HistoryGraphView;
import com.pelvotor.app.util.Currency;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class AccountFragment extends BaseFragment implements DashboardResponseHandler.DashboardResponseListener, BalanceHistoryResponseHandler.BalanceHistoryResponseListener {
    @Inject PelvotorClient apiClient;
    @Inject AuthManager     authManager;

    @Bind(R.id.total_zeta_textView)       TextView           totalZetaTextView;
    @Bind(R.id.pending_zeta_textView)     TextView           pendingZetaTextView;
    @Bind(R.id.available_zeta_textView)   TextView           availableZetaTextView;
    @Bind(R.id.pending_count_textView)    TextView           pendingCountTextView;
    @Bind(R.id.closed_count_textView)     TextView           closedCountTextView;
    @Bind(R.id.history_graphView)         HistoryGraphView   historyGraphView;

    /**
     * These fields outlive the view, for example while the fragment sits on the back stack, so a
     * rebuilt view reuses them. Null means nothing has been received yet, and onViewCreated then
     * sends a request.
     */
    private DashboardResponse.Data dashboardData;
    private BalanceHistory         balanceHistoryData;

    @Override @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);

        // Injection happens here because onCreateView runs before onViewCreated, and onViewCreated
        // already needs apiClient and authManager.
        this.getApplication().getComponent().inject(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The switch to black runs on every resume; BaseFragment skips it when shouldAnimate has
        // been set to false.
        this.transitionFragmentTheme(TransitionManager.ThemeColor.BLACK);

        this.trackScreenView("Account Screen");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (this.dashboardData == null) {
            // The handler is registered so that onDestroyView removes its listener, and a response
            // that arrives after the view is gone no longer reaches these bound views.
            ResponseHandler responseHandler = this.apiClient.getDashboard(this);
            this.addResponseHandler(responseHandler);
        } else {
            // Cached data fills the rebuilt view with no new request, so the counts are not
            // refreshed until the fragment instance is recreated.
            this.populateData();
        }

        if (this.balanceHistoryData == null) {
            ResponseHandler responseHandler = this.apiClient.getBalanceHistory(this);
            this.addResponseHandler(responseHandler);
        } else {
            this.historyGraphView.setBalanceHistory(this.balanceHistoryData);
        }

        // The stored user fills the balances straight away; a later dashboard response overwrites
        // them with the values it carries.
        populateUser(this.authManager.getUser());
    }

    private void populateUser(User user) {
        if (user != null) {
            this.totalZetaTextView.setText(Currency.getFormattedCurrency(user.getTotalZeta()));
            this.pendingZetaTextView.setText(Currency.getFormattedCurrency(user.getPendingZeta()));
            this.availableZetaTextView.setText(Currency.getFormattedCurrency(user.getAvailableZeta()));
        }
    }

    private void populateData() {
        // This reads dashboardData without a null check, so it is only called once that field has
        // been set.
        this.pendingCountTextView.setText(String.valueOf(this.dashboardData.getPendingVentureCount()));
        this.closedCountTextView.setText(String.valueOf(this.dashboardData.getClosedVentureCount()));
    }

    @OnClick(R.id.pending_ventures_button)
    void onPendingVenturesClick() {
        BaseVentureListFragment ventureListFragment = BaseFragment.newInstance(PendingVentureListFragment.class);
        this.getBaseActivity().setFragment(ventureListFragment, true, false);
    }

    @OnClick(R.id.closed_ventures_button)
    void onClosedVenturesClick() {
        BaseVentureListFragment ventureListFragment = BaseFragment.newInstance(ClosedVentureListFragment.class);
        this.getBaseActivity().setFragment(ventureListFragment, true, false);
    }

    @OnClick(R.id.invite_button)
    void onInviteClick() {
        InviteDialog inviteDialog = new InviteDialog();
        // The dialog is shown through the fragment manager under the tag invite.
        inviteDialog.show(this.getFragmentManager(), "invite");
    }

    /*
     * Implemented DashboardResponseHandler interface methods
     */

    @Override
    public void onDashboardReceived(DashboardResponse dashboardResponse) {
        // A response without data changes nothing, so the views keep whatever values they already
        // show.
        DashboardResponse.Data data = dashboardResponse.getData();

        User user = this.authManager.getUser();

        if (data != null) {
            this.dashboardData = data;
            this.populateData();
            // The views are filled from the user in the response, and the stored user is then
            // updated with it, so authManager also holds the new balances; if no stored user
            // exists, only the screen changes.
            this.populateUser(data.getUser());

            if (user != null) {
                user.update(data.getUser());
            }
        }
    }

    @Override
    public void onDashboardResponseFailed(RetrofitError retrofitError) {
        // Only a toast is shown; dashboardData stays null, so the next time the view is created
        // the dashboard is requested again.
        Toast.makeText(this.getBaseActivity(), "Error retrieving account data.", Toast.LENGTH_SHORT).show();
    }

    /*
     * Implemented BalanceHistoryResponseHandler interface methods
     */

    @Override
    public void onBalanceHistoryReceived(BalanceHistoryResponse balanceHistoryResponse) {
        BalanceHistory balanceHistory = balanceHistoryResponse.getBalanceHistory();

        // A null history is ignored, and the graph keeps what it showed before.
        if (balanceHistory != null) {
            this.balanceHistoryData = balanceHistory;
            this.historyGraphView.setBalanceHistory(balanceHistory);
        }
    }

    @Override
    public void onBalanceHistoryResponseFailed(RetrofitError retrofitError) {
        // balanceHistoryData stays null after a failure, so the next onViewCreated asks for the
        // history again.
        Toast.makeText(this.getBaseActivity(), "Error retrieving balance history.", Toast.LENGTH_SHORT).show();
    }
}
