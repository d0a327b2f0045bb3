package com.pelvotor.app.ui.fragment.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.pelvotor.app.R;
import com.pelvotor.app.api.PelvotorClient;
import com.pelvotor.app.api.handler.ProductListResponseHandler;
import com.pelvotor.app.api.handler.ResponseHandler;
import com.pelvotor.app.api.response.ProductListResponse;
import com.pelvotor.app.model.Product;
import com.pelvotor.app.ui.adapter.ProductRecyclerAdapter;
import com.pelvotor.app.ui.animation.TransitionManager;
import com.pelvotor.app.ui.fragment.BaseFragment;
import com.pelvotor.app.ui.view.LoaderView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Used to display the list of products available in the store.
 */
public class StoreFragment extends BaseFragment implements ProductListResponseHandler.ProductListResponseListener,
        ViewTreeObserver.OnScrollChangedListener, ProductRecyclerAdapter.OnProductClickListener {


    /**
     * Set by the injection in onCreateView. It must be set before onViewCreated, because
     * onViewCreated may call loadProducts.
     */
    @Inject
    PelvotorClient apiClient;

    @Bind(R.id.product_recyclerView)
    RecyclerView productRecyclerView;

    @Bind(R.id.loader_view)
    LoaderView loaderView;

    @Bind(R.id.sort_spinner)
    Spinner sortSpinner;

    /**
     * The page index is zero-based. It resets to 0 on every sort change.
     */
    private int currPage = 0;

    private int productsPerPage = 25;

    /**
     * This is the total the server reports, not the number loaded. It stays 0 until the first
     * response arrives, so loadMoreProducts does nothing before then.
     */
    private int productCount;

    private String sortOption = "";

    /**
     * Non-null while a request is pending. It works as a lock: loadProducts and loadMoreProducts
     * do nothing until it is cleared.
     */
    private ResponseHandler productResponseHandler;

    private ProductRecyclerAdapter productRecyclerAdapter;

    /**
     * This list lives on the fragment, not the view, so it survives view recreation. The adapter
     * shares this same instance, which is why it is cleared and appended in place rather than
     * replaced.
     */
    private List<Product> productList = new ArrayList<>();


    // ------------------------------------------------------------------------
    // Fragment
    // ------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        ButterKnife.bind(this, view);

        // Must run before onViewCreated, which may use apiClient through loadProducts.
        getApplication().getComponent().inject(this);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        super.transitionFragmentTheme(TransitionManager.ThemeColor.GREY);

        trackScreenView("Store Screen");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayAdapter<CharSequence> sortAdapter = ArrayAdapter.createFromResource(getBaseActivity(),
                R.array.product_sort_options, R.layout.spinner_item_sort);

        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sortSpinner.setAdapter(sortAdapter);

        productRecyclerAdapter = new ProductRecyclerAdapter(getBaseActivity(), productList, productRecyclerView, this);

        productRecyclerView.setAdapter(productRecyclerAdapter);

        // An empty list means nothing has loaded yet. A non-empty list is kept when the view is
        // recreated.
        if (productList.size() == 0) {
            // load the first set of products
            loadProducts(currPage, productsPerPage, sortOption);
        } else {
            // products are already loaded, no need to reload them
            loaderView.setVisibility(View.GONE);
        }

        // Scroll events drive paging. onScrollChanged can fire many times at the bottom, and the
        // handler lock allows only one request at a time.
        productRecyclerView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener sits on the window's observer and would outlive this view.
        productRecyclerView.getViewTreeObserver().removeOnScrollChangedListener(this);
    }


    // ------------------------------------------------------------------------
    // OnProductClickListener
    // ------------------------------------------------------------------------

    /**
     * Listener triggered upon clicking on a product in the recycler view.
     */
    @Override
    public void onProductClick(Product product) {
        ProductDetailFragment detailFragment = newInstance(ProductDetailFragment.class);
        if (detailFragment != null) {
            detailFragment.setProduct(product);
        }

        getBaseActivity().setFragment(detailFragment, true, false);
    }


    // ------------------------------------------------------------------------
    // ProductListResponseListener
    // ------------------------------------------------------------------------

    /**
     * Listener triggered upon successful retrieval of products.
     */
    @Override
    public void onProductListRetrieved(ProductListResponse productListResponse) {
        ProductListResponse.Data responseData = productListResponse.getData();

        // remove listener to be able to load more products
        productResponseHandler.removeListener();
        // Clearing the handler releases the lock so the next page can be requested.
        productResponseHandler = null;

        // If the response has no data, the count and list stay unchanged and the loader stays
        // visible.
        if (responseData != null) {
            productCount = responseData.getTotalCount();

            // Pages are appended in the order they arrive. A sort change clears the list before
            // its first page.
            productList.addAll(responseData.getProducts());

            productRecyclerAdapter.notifyDataSetChanged();

            // hide loader
            loaderView.setVisibility(View.GONE);
        }
    }


    /**
     * Listener triggered upon failed retrieval of products.
     */
    @Override
    public void onProductResponseFailure(RetrofitError error) {
        // Releases the lock and steps back to the page that failed, so the next scroll to the end
        // asks for it again.
        productResponseHandler = null;
        if (currPage > 0) currPage--;
        loaderView.setVisibility(View.GONE);

        Toast.makeText(getBaseActivity(), "Unable to load store.", Toast.LENGTH_SHORT).show();
    }


    // ------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------

    /**
     * Load the given page of available products.
     */
    private void loadProducts(int page, int perPage, String sortOption) {
        // While a request is pending, calls here are silently dropped. The caller must clear the
        // handler first to force a new request.
        if (productResponseHandler == null) {
            productResponseHandler = apiClient.getProductList(page, perPage, sortOption, this);

            // register the response handler to the fragment
            addResponseHandler(productResponseHandler);
        }
    }


    /**
     * Triggered when user scrolls down to end of the list.
     */
    private void loadMoreProducts() {
        // Another page is requested only if the total reaches past the pages already fetched. With
        // 25 per page and a total of 60: page 0 needs at least 25 and page 1 needs at least 50,
        // but page 2 would need 75, so loading stops after 25 + 25 + 10 items.
        if (productResponseHandler == null && productCount >= (productsPerPage * (currPage + 1))) {
            currPage++;

            loadProducts(currPage, productsPerPage, sortOption);

            Toast.makeText(getBaseActivity(), "Loading...", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Triggered when user selects a sort option from the spinner.
     */
    @OnItemSelected(R.id.sort_spinner)
    void onSortOptionSelected(int position) {
        // Positions follow the order of R.array.product_sort_options. Position 0 and any unknown
        // position fall back to the empty sort option with featured display.
        switch (position) {
            case 1:
                sortOption = "price_desc";
                productRecyclerAdapter.setDisplayFeatured(false);
                break;
            case 2:
                sortOption = "price_asc";
                productRecyclerAdapter.setDisplayFeatured(false);
                break;
            default:
                sortOption = "";
                productRecyclerAdapter.setDisplayFeatured(true);
                break;
        }

        // Detaching the pending request keeps a late response for the old sort out of the new
        // list. It also releases the lock, so the loadProducts call below is not dropped.
        if (productResponseHandler != null) {
            productResponseHandler.removeListener();
            productResponseHandler = null;
        }

        // clear pre-existing products
        productList.clear();
        productRecyclerAdapter.notifyDataSetChanged();

        // show loader view
        loaderView.setVisibility(View.VISIBLE);

        // reset current page
        currPage = 0;

        // load first set of products using new sort option
        loadProducts(currPage, productsPerPage, sortOption);
    }


    /**
     * Triggered when user scrolls the product recycler view.
     */
    @Override
    public void onScrollChanged() {
        // getChildAt returns null for index -1, so an empty list skips the check. Only attached
        // children are considered.
        View lastItem = productRecyclerView.getChildAt(productRecyclerView.getChildCount() - 1);
        // For example, a bottom of 1800 with a height of 1800 and scrollY 0 gives a diff of 0,
        // which counts as the end of the list.
        if(lastItem != null) {
            //calculate the scroll diff
            int diff = (lastItem.getBottom() - (productRecyclerView.getHeight() + productRecyclerView.getScrollY()));

            // if diff is zero or less, then the bottom has been reached
            if (diff <= 0) {
                // load more products
                loadMoreProducts();
            }
        }
    }
}
