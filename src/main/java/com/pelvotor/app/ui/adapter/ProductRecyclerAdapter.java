/*
 * Drives a two-column product grid in a RecyclerView, with an optional store button after the last
 * product. The constructor installs its own GridLayoutManager, whose span lookup consults
 * getItemViewType and the product list. Featured products (while displayFeatured is on) and the
 * store button fill both columns, and other products fill one. Product rows send clicks to the
 * adapter itself, which maps the clicked view back to a position and reports the Product, while
 * the store row reports through OnFullStoreClickListener. The setters for both flags raise no
 * change notification, so the grid reflects them only on a later layout or rebind.
 */
package com.pelvotor.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.pelvotor.app.R;
import com.pelvotor.app.model.Product;
import com.pelvotor.app.ui.view.AspectRatioImageView;

import java.text.NumberFormat;
import java.util.List;

public class ProductRecyclerAdapter extends RecyclerView.Adapter<ProductRecyclerAdapter.BaseViewHolder> implements View.OnClickListener {
    private Context context;
    private List<Product> products;
    /**
     * Controls both the span width and the choice of image and height ratio in onBindViewHolder.
     */
    private boolean displayFeatured = true;
    /**
     * When true, one extra position follows the products and holds the store button.
     */
    private boolean hasFullStoreButton = false;
    private OnProductClickListener productClickListener;
    private OnFullStoreClickListener storeClickListener;

    /**
     * Values returned by getItemViewType; onCreateViewHolder treats any value other than PRODUCT
     * as the store button.
     */
    static class ViewTypes {
        static final int PRODUCT = 1;
        static final int STORE_BUTTON = 2;
    }

    public ProductRecyclerAdapter(Context context, List<Product> products, RecyclerView recyclerView, OnProductClickListener listener) {
        this.context = context;
        this.products = products;
        this.productClickListener = listener;
        // The span count of 2 is the full row width that getSpanSize returns for wide items.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Featured products and the store button take the full row width
                if (getItemViewType(position) == ViewTypes.PRODUCT) {
                    // getItemViewType returns PRODUCT only for positions below products.size(), so
                    // this get stays in range.
                    Product product = ProductRecyclerAdapter.this.products.get(position);
                    if (displayFeatured && product.isFeatured()) return 2;
                    else return 1;
                } else {
                    return 2;
                }
            }
        });
        // Replaces whatever layout manager the RecyclerView had, so this adapter owns the grid
        // layout.
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Optional; it is read when a store row is bound, not when it is clicked.
     */
    public void setStoreClickListener(OnFullStoreClickListener storeClickListener) {
        this.storeClickListener = storeClickListener;
    }

    @Override
    public ProductRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductRecyclerAdapter.BaseViewHolder viewHolder;
        if (viewType == ViewTypes.PRODUCT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product, parent, false);
            // The adapter is the single click listener for every product row; onClick works out
            // the product from the view's position. Store rows get their listener in
            // onBindViewHolder instead.
            view.setOnClickListener(this);
            viewHolder = new ProductViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_store_button, parent, false);
            viewHolder = new StoreButtonViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == ViewTypes.PRODUCT) {
            ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;

            Product product = products.get(position);
            if (displayFeatured && product.isFeatured()) {
                // Both the ratio and the image are set on every bind, because a recycled holder
                // may last have shown the other kind of card.
                productViewHolder.imageView.setHeightRatio(0.625f);
                // An empty image path loads nothing: a null path cancels the row's earlier load and
                // clears the image it showed.
                if (!product.getImages().getMedium().isEmpty())
                    Picasso.with(context).load(product.getImages().getMedium()).into(productViewHolder.imageView);
                else
                    Picasso.with(context).load((String) null).into(productViewHolder.imageView);
            } else {
                // Regular cards use ratio 1.0 with the cropped small image; an empty path falls
                // through to the same null load as featured cards.
                productViewHolder.imageView.setHeightRatio(1.0f);
                if (!product.getImages().getCroppedSmall().isEmpty())
                    Picasso.with(context).load(product.getImages().getCroppedSmall()).into(productViewHolder.imageView);
                else
                    Picasso.with(context).load((String) null).into(productViewHolder.imageView);
            }
            productViewHolder.manufacturerTextView.setText(product.getVendor().getName());
            productViewHolder.nameTextView.setText(product.getName());
            // Formats the cost with the default locale's grouping, for example 1234 as "1,234" in
            // a US locale.
            productViewHolder.priceTextView.setText(NumberFormat.getInstance().format(product.getCost()));
        } else {
            StoreButtonViewHolder storeButtonViewHolder = (StoreButtonViewHolder) viewHolder;
            // Copied into a final local at bind time, so a listener set later reaches an already
            // bound button only after that row is rebound.
            final OnFullStoreClickListener storeClickListener = this.storeClickListener;
            storeButtonViewHolder.storeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeClickListener != null) {
                        storeClickListener.onFullStoreClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 products with the button enabled give 6 items, and position 5 is the
        // store row.
        return hasFullStoreButton ? products.size() + 1 : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are products; any position past them is the store button.
        if (position < products.size()) {
            return ViewTypes.PRODUCT;
        } else {
            return ViewTypes.STORE_BUTTON;
        }
    }

    @Override
    public void onClick(View v) {
        // Relies on the clicked view being a direct child of the RecyclerView, which holds for the
        // item views it attaches.
        RecyclerView recyclerView = (RecyclerView) v.getParent();
        int position = recyclerView.getChildLayoutPosition(v);
        Product product = products.get(position);
        // Skips the callback when no listener is set or the list holds a null entry at that
        // position.
        if (productClickListener != null && product != null) {
            productClickListener.onProductClick(product);
        }
    }

    /**
     * Takes effect only when spans are next computed and rows next bound.
     */
    public void setDisplayFeatured(boolean displayFeatured) {
        this.displayFeatured = displayFeatured;
    }

    /**
     * Changes getItemCount with no notification, so the adapter must be told of the change
     * separately.
     */
    public void setHasFullStoreButton(boolean hasFullStoreButton) {
        this.hasFullStoreButton = hasFullStoreButton;
    }

    public interface OnProductClickListener {
        public void onProductClick(Product product);
    }

    public interface OnFullStoreClickListener {
        public void onFullStoreClick();
    }

    /**
     * Common holder type so the adapter can be declared over a single class while it creates two
     * kinds of rows.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View baseView) {
            super(baseView);
        }
    }

    static class ProductViewHolder extends BaseViewHolder {
        @Bind(R.id.imageView)
        AspectRatioImageView imageView;
        @Bind(R.id.manufacturer_textView)
        TextView manufacturerTextView;
        @Bind(R.id.name_textView)
        TextView nameTextView;
        @Bind(R.id.price_textView)
        TextView priceTextView;

        public ProductViewHolder(View baseView) {
            super(baseView);
            ButterKnife.bind(this, baseView);
        }
    }

    static class StoreButtonViewHolder extends BaseViewHolder {
        @Bind(R.id.store_button)
        Button storeButton;

        public StoreButtonViewHolder(View baseView) {
            super(baseView);
            ButterKnife.bind(this, baseView);
        }
    }
}
