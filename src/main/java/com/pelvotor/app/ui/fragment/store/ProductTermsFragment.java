/*
 * Runs the purchase step for a product chosen on the detail screen. onViewCreated shows the
 * loading state, fills vendor, name and price from the product given through setProduct, and asks
 * the API to create a transaction. A transaction reply stores its secret key and then requests the
 * purchase terms; once the terms arrive, the hidden content is shown and loading is hidden.
 * Accepting builds a buy address from the encoded key and hands it to ExitFragment. A failure in
 * either request goes back one screen.
 */
package com.pelvotor.app.ui.fragment.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvotor.app.R;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.api.handler.ProductTermsResponseHandler;
import com.pelvotor.app.api.handler.TransactionResponseHandler;
import com.pelvotor.app.api.response.ProductTermsResponse;
import com.pelvotor.app.api.response.TransactionResponse;
import com.pelvotor.app.config.WebApp;
import com.pelvotor.app.model.Product;
import com.pelvotor.app.ui.fragment.BaseFragment;
import com.pelvotor.app.ui.fragment.ExitFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Shows terms of purchase that a user must agree to in order to initiate a
 * transaction for a product.
 */
public class ProductTermsFragment extends BaseFragment implements TransactionResponseHandler.TransactionResponseListener, ProductTermsResponseHandler.ProductTermsResponseListener {
    @Inject
    PelvotorClient apiClient;

    @Bind(R.id.content) View contentView;
    @Bind(R.id.manufacturer_textView) TextView manufacturerTextView;
    @Bind(R.id.name_textView) TextView productNameTextView;
    @Bind(R.id.price_textView) TextView priceTextView;
    @Bind(R.id.terms_textView) TextView termsTextView;

    private Product product;

    //This gets populated after we get a transaction from the API
    private String transactionKey;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_terms, container, false);
        ButterKnife.bind(this, view);
        getApplication().getComponent().inject(this);

        // Content stays hidden until onProductTermsReceived, so until then the user sees only the
        // loading state.
        contentView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenView("Purchase Terms Screen");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading is hidden on a successful terms reply or in onDestroy.
        showLoading();

        // use the product object to populate the view
        populateProduct();

        // Tell api we want to purchase the product, which will initiate
        // a transaction
        addResponseHandler(apiClient.createTransaction(product.getId(), this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hiding loading here covers leaving the screen while a request is still pending, as when
        // a failure calls onBackPressed before the terms arrive.
        hideLoading();
    }

    /**
     * Sets product model.
     * @param product
     */
    public void setProduct(Product product) {
        // Must be called before onViewCreated, which reads the product to fill the view and to
        // create the transaction.
        this.product = product;
    }

    /**
     * Populates the view with data from the {@link com.pelvotor.app.model.Product} model.
     */
    private void populateProduct() {
        manufacturerTextView.setText(product.getVendor().getName());
        productNameTextView.setText(product.getName());
        priceTextView.setText(NumberFormat.getInstance().format(product.getCost()));
    }

    /**
     * Handles click on the accept button, and hands the purchase link to the ExitFragment.
     */
    @OnClick(R.id.accept_button)
    void onAcceptClick() {
        try {
            // The key is percent-encoded as UTF-8 so that characters such as spaces or slashes
            // cannot break the path; every Java platform supports UTF-8, so the catch below is not
            // expected to run.
            String acceptUrlFragment = URLEncoder.encode(transactionKey, "utf-8");
            // The address is the fixed base, then the WebApp.PRODUCT_TRANSACTION segment, then the
            // encoded key.
            String buyUrl = "https://prizes.example/" + WebApp.PRODUCT_TRANSACTION + acceptUrlFragment;

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl));

            // The intent is not started here; it is handed to ExitFragment, and nothing happens if
            // newInstance returns null.
            ExitFragment fragment = newInstance(ExitFragment.class);
            if(fragment != null) {
                fragment.setIntent(intent);
                getBaseActivity().setFragment(fragment, true, false);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransactionReceived(TransactionResponse response) {
        TransactionResponse.Data data = response.getData();
        if(data != null) {
            // The key is kept for onAcceptClick, and terms are requested only after it is stored,
            // so the content is never shown before a transaction exists.
            transactionKey = data.getTransaction().getSecretKey();

            //Now, get the product's terms to present to the user
            addResponseHandler(apiClient.getProductTerms(this));
        } else {
            // With no data, the reply's error message is shown, and then the failure path runs
            // with a null error, which goes back one screen.
            String errorMessage = response.getError().getMessage();
            Toast.makeText(getBaseActivity(), errorMessage, Toast.LENGTH_LONG).show();
            onTransactionResponseFailed(null);
        }
    }

    @Override
    public void onTransactionResponseFailed(RetrofitError error) {
        // The error is not read, so the null error passed from onTransactionReceived is handled
        // the same as a real one.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onProductTermsReceived(ProductTermsResponse response) {
        ProductTermsResponse.Data data = response.getData();

        if(data != null) {
            // The terms are HTML and are rendered as styled text before the content becomes
            // visible.
            termsTextView.setText(Html.fromHtml(data.getProductTerms()));
            contentView.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            // A reply without data is handled like a failed request.
            onProductTermsResponseFailed(null);
        }
    }

    @Override
    public void onProductTermsResponseFailed(RetrofitError error) {
        getBaseActivity().onBackPressed();
    }
}
