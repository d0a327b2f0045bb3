/*
 * Home screen showing three amounts formatted as currency, a short featured-product list, and a
 * start button that opens AnswerAlphaFragment. Callers may set a State and a Question before the
 * view is created; onViewCreated uses them to choose between the remaining-time line, the time-out
 * notice and the button's label. The cached User fills the amounts at once, is observed so later
 * changes redraw them, and is refreshed from the API. The product list is fetched once per
 * fragment instance and rebuilt from the kept data whenever the view is created again.
 */
package com.pelvotor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvotor.app.R;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.api.handler.ProductListResponseHandler;
import com.pelvotor.app.api.handler.ResponseHandler;
import com.pelvotor.app.api.handler.UserDataResponseHandler;
import com.pelvotor.app.api.response.ProductListResponse;
import com.pelvotor.app.api.response.UserDataResponse;
import com.pelvotor.app.model.Product;
import com.pelvotor.app.model.Question;
import com.pelvotor.app.model.User;
import com.pelvotor.app.ui.adapter.ProductRecyclerAdapter;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.fragment.question.AnswerAlphaFragment;
import com.pelvotor.app.ui.fragment.store.ProductDetailFragment;
import com.pelvotor.app.ui.fragment.store.StoreFragment;
import com.pelvotor.app.ui.view.LoaderView;
import com.pelvotor.app.util.Currency;
import com.pelvotor.app.util.Time;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class OverviewFragment extends BaseFragment implements ProductListResponseHandler.ProductListResponseListener,
        Observer, ProductRecyclerAdapter.OnProductClickListener, UserDataResponseHandler.UserDataResponseListener,
        ProductRecyclerAdapter.OnFullStoreClickListener {

    @Inject
    PelvotorClient apiClient;
    @Inject
    AuthManager authManager;

    @Bind(R.id.total_zeta_textView)
    TextView totalZetaTextView;
    @Bind(R.id.pending_zeta_textView)
    TextView pendingZetaTextView;
    @Bind(R.id.available_zeta_textView)
    TextView availableZetaTextView;

    @Bind(R.id.time_container)
    View timeContainer;
    @Bind(R.id.end_time_textView)
    TextView endTimeTextView;
    @Bind(R.id.time_out_textView)
    TextView timeOutTextView;
    @Bind(R.id.start_button)
    Button startButton;

    @Bind(R.id.product_recyclerView)
    RecyclerView productRecyclerView;
    @Bind(R.id.product_loaderView)
    LoaderView productLoaderView;

    /**
     * Taken from the auth manager in onViewCreated. When it is null, every user step below is
     * skipped, including applying the fetched user.
     */
    private User user;
    private Question question;
    /**
     * Kept across view recreation, so the product request runs only while this is null.
     */
    private ProductListResponse.Data productListData;
    /**
     * Starts as DEFAULT. It is read only in onViewCreated, so setState must be called before the
     * view is created to take effect.
     */
    private State state = State.DEFAULT;

    public enum State { DEFAULT, REVIEW, TIMEOUT }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overview, container, false);
        ButterKnife.bind(this, view);

        getApplication().getComponent().inject(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        super.transitionFragmentTheme(TransitionManager.ThemeColor.BLACK);
        getBaseActivity().enableNavigation();
        trackScreenView("Home Screen");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.transitionFragmentTheme(TransitionManager.ThemeColor.BLACK);

        user = authManager.getUser();
        if (user != null) {
            populateUserData(user);
            // Registered once per created view and removed in onDestroyView, so recreating the
            // view does not stack observers.
            user.addObserver(this);
        }
        // Requested even when no user is cached, although onUserDataReceived then ignores the
        // result.
        apiClient.getUser(this);

        // Example: REVIEW with a question shows the time left until its end date; REVIEW without a
        // question shows no time line but still gets the continue label below.
        if (state == State.REVIEW && question != null) {
            timeContainer.setVisibility(View.VISIBLE);
            endTimeTextView.setText(Time.getFormattedTimeTill(question.getEndDate()));
        } else if (state == State.TIMEOUT) {
            timeOutTextView.setVisibility(View.VISIBLE);
        }

        if (state == State.REVIEW || state == State.TIMEOUT) {
            startButton.setText(R.string.action_continue_venturing);
        } else {
            if (user != null) {
                // The user's category is cleared only in DEFAULT.
                user.clearCategory();
            }
        }

        if (productListData == null) {
            ResponseHandler productResponseHandler = apiClient.getReviewProductList(this);
            addResponseHandler(productResponseHandler);
        } else {
            populateProductList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (user != null) {
            user.deleteObserver(this);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Ignores both arguments and redraws the amounts from the user field.
        populateUserData(user);
    }

    @Override
    public void onUserDataReceived(UserDataResponse response) {
        if (user != null && response.getData() != null) {
            // The fetched user is merged into the cached one; any redraw then comes through update
            // if that object notifies its observers.
            user.update(response.getData().getUser());
        }
    }

    @Override
    public void onUserDataRequestFailed(RetrofitError error) {

    }

    private void populateUserData(User user) {
        // Each amount passes through the currency formatter before display.
        availableZetaTextView.setText(Currency.getFormattedCurrency(user.getAvailableZeta()));
        pendingZetaTextView.setText(Currency.getFormattedCurrency(user.getPendingZeta()));
        totalZetaTextView.setText(Currency.getFormattedCurrency(user.getTotalZeta()));
    }

    private void populateProductList() {
        // The loader is hidden only here or when the request fails, so a response with no data
        // leaves it showing.
        productLoaderView.setVisibility(View.GONE);

        ProductRecyclerAdapter adapter = new ProductRecyclerAdapter(getBaseActivity(), productListData.getProducts(), productRecyclerView, this);
        // The adapter adds a full-store entry, whose clicks reach onFullStoreClick through the
        // listener set next.
        adapter.setHasFullStoreButton(true);
        adapter.setStoreClickListener(this);
        productRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.start_button)
    void onStartClick() {
        AnswerAlphaFragment answerFragment = BaseFragment.newInstance(AnswerAlphaFragment.class);
        getBaseActivity().setFragment(answerFragment);
    }

    @Override
    public void onProductClick(Product product) {
        ProductDetailFragment fragment = BaseFragment.newInstance(ProductDetailFragment.class);
        // A null instance skips setProduct but is still passed to setFragment.
        if (fragment != null) {
            fragment.setProduct(product);
        }

        getBaseActivity().setFragment(fragment, true, false);
    }

    @Override
    public void onFullStoreClick() {
        StoreFragment storeFragment = BaseFragment.newInstance(StoreFragment.class);
        getBaseActivity().setFragment(storeFragment, true, false);
    }

    @Override
    public void onProductListRetrieved(ProductListResponse response) {
        ProductListResponse.Data data = response.getData();
        if (data != null) {
            // Stored before drawing, so a recreated view reuses it without another request.
            productListData = data;
            populateProductList();
        }
    }

    @Override
    public void onProductResponseFailure(RetrofitError error) {
        productLoaderView.setVisibility(View.GONE);
        Toast.makeText(getBaseActivity(), "Unable to load featured products.", Toast.LENGTH_SHORT).show();
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    /**
     * Like setQuestion, this is read only when the view is created.
     */
    public void setState(State state) {
        this.state = state;
    }
}
