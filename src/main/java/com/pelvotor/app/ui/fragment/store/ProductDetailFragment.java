/*
 * Shows one store product: its image, vendor, name, price, HTML summary and vendor details, plus
 * the buy button that applies. The caller sets the product with setProduct before the view is
 * created. onViewCreated reads the logged-in user, asks apiClient for the full product details and
 * fills the view at once from the product it was given. When the details arrive, the product is
 * replaced and the view is filled again. Purchase opens ProductTermsFragment for the same product,
 * and the two link handlers each send an analytics event and then open the product or vendor URL
 * with an ACTION_VIEW intent.
 */
package com.pelvotor.app.ui.fragment.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.squareup.picasso.Picasso;
import com.pelvotor.app.R;
import com.pelvotor.app.api.AuthManager;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.api.handler.ProductDetailResponseHandler;
import com.pelvotor.app.api.response.ProductDetailResponse;
import com.pelvotor.app.model.Product;
import com.pelvotor.app.model.User;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.fragment.BaseFragment;

import java.text.NumberFormat;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class ProductDetailFragment extends BaseFragment implements ProductDetailResponseHandler.ProductDetailResponseListener {
    @Inject
    PelvotorClient apiClient;

    @Inject
    AuthManager authManager;

    @Bind(R.id.imageView) ImageView imageView;
    @Bind(R.id.manufacturer_textView) TextView manufacturerTextView;
    @Bind(R.id.name_textView) TextView nameTextView;
    @Bind(R.id.price_textView) TextView priceTextView;
    @Bind(R.id.description_textView) TextView descriptionTextView;
    @Bind(R.id.purchase_button) Button purchaseButton;
    @Bind(R.id.insufficient_funds_button) Button insufficientButton;
    @Bind(R.id.unavailable_button) Button unavailableButton;
    @Bind(R.id.manufacturer_title_textView) TextView manufacturerTitleTextView;
    @Bind(R.id.manufacturer_desc_textView) TextView manufacturerDescTextView;
    @Bind(R.id.manufacturer_link_textView) TextView manufacturerLinkTextView;

    /**
     * Read once in onViewCreated; null means no one is logged in, and then the funds check is
     * skipped.
     */
    private User user;
    /**
     * Must be set through setProduct before onViewCreated, which dereferences it; it is later
     * replaced by the detailed product from the API.
     */
    private Product product;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        ButterKnife.bind(this, view);
        // Injection happens before onViewCreated, so apiClient and authManager are ready when it
        // runs.
        getApplication().getComponent().inject(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        super.transitionFragmentTheme(TransitionManager.ThemeColor.WHITE);
        trackScreenView("Product Details Screen");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        user = authManager.getUser();

        // The request sends only the product id, and the reply comes back through
        // onProductDetailReceived or onProductDetailResponseFailed because this fragment is the
        // listener.
        addResponseHandler(apiClient.getProductDetails(product.getId(), this));

        //Populate with data, will update in success callback
        populateProduct();
    }

    /**
     * Sets product.
     * @param product
     */
    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Populates the view with data from the {@link com.pelvotor.app.model.Product} model.
     */
    private void populateProduct() {
        // Unavailability is checked before funds, so an unavailable product shows the unavailable
        // button even when the user could not afford it, and the purchase button stays visible
        // only when neither case holds. For example, 40 available Zeta against a cost of 50 hides
        // purchase and shows the insufficient-funds button.
        if(!product.isAvailable()) {
            unavailableButton.setVisibility(View.VISIBLE);
            purchaseButton.setVisibility(View.GONE);
        } else if(user != null && user.getAvailableZeta() < product.getCost()) {
            insufficientButton.setVisibility(View.VISIBLE);
            purchaseButton.setVisibility(View.GONE);
        }

        //Update image
        if (!product.getImages().getMedium().isEmpty()) {
            // Picasso loads the medium image into imageView; an empty medium path skips this and
            // leaves the image view as it was.
            Picasso.with(getBaseActivity())
                    .load(product.getImages().getMedium())
                    .into(imageView);
        }

        manufacturerTextView.setText(product.getVendor().getName());
        nameTextView.setText(product.getName());
        // The cost is formatted with the default locale's digit grouping, so 12500 shows as 12,500
        // in an English locale.
        priceTextView.setText(NumberFormat.getInstance().format(product.getCost()));
        // The summary is HTML and is parsed into styled text; the vendor details below are handled
        // the same way.
        descriptionTextView.setText(Html.fromHtml(product.getSummary()));

        //The manufacturer string
        manufacturerTitleTextView.setText(String.format(getString(R.string.title_about_manufacturer), product.getVendor().getName()));

        //The manufacturer description
        manufacturerDescTextView.setText(Html.fromHtml(product.getVendor().getDetails()));

        //The manufacturer link
        manufacturerLinkTextView.setText(String.format(getString(R.string.action_manufacturer_link), product.getVendor().getName()));
    }

    /**
     * Handles user click on the purchase button.
     */
    @OnClick(R.id.purchase_button)
    void onPurchaseClick() {
        Log.d(ProductDetailFragment.class.getName(), "Purchase Click.");

        // The terms screen gets the current product object, which it reads in its own
        // onViewCreated; if newInstance returns null, the click does nothing.
        ProductTermsFragment fragment = newInstance(ProductTermsFragment.class);
        if(fragment != null) {
            fragment.setProduct(product);
            getBaseActivity().setFragment(fragment, true, false);
        }
    }

    /**
     * Handles click of about product link.
     */
    @OnClick(R.id.about_product_link)
    void onAboutProductClick() {
        Log.d(ProductDetailFragment.class.getName(), "About Product Click.");

        //Record analytics
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("Store Links")
                .setAction("Product")
                .setLabel(String.valueOf(product.getId()))
                .setValue(1)
                .build());

        // After the analytics event, which carries the product id as its label, the product URL
        // opens in whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(product.getUrl()));
        startActivity(intent);
    }

    /**
     * Handles click of manufacturer link.
     */
    @OnClick(R.id.manufacturer_link_textView)
    void onManufacturerLinkClick() {
        Log.d(ProductDetailFragment.class.getName(), "Manufacturer Link Click.");

        //Record analytics
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("Store Links")
                .setAction("Brand")
                .setLabel(product.getVendor().getName())
                .setValue(1)
                .build());

        // This sends the same event shape as the product link, with the vendor name as the label,
        // and then opens the vendor URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(product.getVendor().getUrl()));
        startActivity(intent);
    }

    @Override
    public void onProductDetailReceived(ProductDetailResponse response) {
        ProductDetailResponse.Data data = response.getData();

        //Only update the view when the response carries data
        if(data != null) {
            // The detailed product replaces the one from setProduct, so later clicks and
            // repopulating use its fields; a reply without data leaves the old product on screen.
            this.product = data.getProduct();
            populateProduct();
        }
    }

    @Override
    public void onProductDetailResponseFailed(RetrofitError error) {
        // On failure the product passed in stays on screen, and only a short toast is shown.
        Toast.makeText(getBaseActivity(), "Unable to load product details.", Toast.LENGTH_SHORT).show();
    }
}
