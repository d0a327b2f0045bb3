/*
 * Robolectric tests of the store against the served API, where each signed-in user's balance and
 * credentials decide the outcome: paging the product grid when the window scrolls to its end,
 * sorting, the grid's span layout and image shapes, a product's detail and links, buying a prize
 * through the terms and exit screens, and a refused purchase. openStore and openProduct bring a
 * test to a screen and wait for it to load, and they are package-visible for other tests.
 * scrollToEnd and dispatchScroll fire the window scroll that triggers paging. row, price and
 * imageRatio bind a fresh row outside the list to read it.
 */
package com.pelvotor.app.ui.fragment.store;

import static com.pelvotor.app.Screens.awaitScreen;
import static com.pelvotor.app.Screens.balance;
import static com.pelvotor.app.Screens.signInPastTutorial;
import static com.pelvotor.app.Screens.text;
import static com.pelvotor.app.Screens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.pelvotor.app.R;
import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.activity.LoginActivity;
import com.pelvotor.app.ui.activity.MainActivity;
import com.pelvotor.app.ui.fragment.AccountFragment;
import com.pelvotor.app.ui.fragment.BaseFragment;
import com.pelvotor.app.ui.fragment.ExitFragment;
import com.pelvotor.app.ui.fragment.LegalFragmentTest;
import com.pelvotor.app.ui.fragment.OverviewFragment;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void theStoreLoadsPagesAtTheEndOfTheListAndSorts() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        StoreFragment store = openStore(main);
        // The first page holds 25 products in a grid of two columns.
        assertEquals(25, store.productRecyclerView.getAdapter().getItemCount());
        GridLayoutManager grid = (GridLayoutManager) store.productRecyclerView.getLayoutManager();
        assertEquals(2, grid.getSpanCount());

        // A page that fails is asked for again at the next scroll to the end.
        LegalFragmentTest.authManager(main).setCredentials("ana", "wrong");
        scrollToEnd(main, store);
        Driver.await(() -> "Unable to load store.".equals(ShadowToast.getTextOfLatestToast()));
        LegalFragmentTest.authManager(main).setCredentials("ana", "secret12");
        scrollToEnd(main, store);
        Driver.await(() -> store.productRecyclerView.getAdapter().getItemCount() == 30);
        // The latest toast is the one shown while the successful page was loading.
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        // A third scroll to the end adds nothing, so 30 is the whole list.
        scrollToEnd(main, store);
        tick();
        assertEquals(30, store.productRecyclerView.getAdapter().getItemCount());

        // The first row's image is 0.625 as high as it is wide (250 of 400 pixels), while the
        // fifth row's image is square.
        assertEquals(0.625f, imageRatio(store, 0), 0.01f);
        assertEquals(1f, imageRatio(store, 4), 0.01f);

        // Choosing the second sort option reloads from the first page, so the count drops back to
        // 25.
        store.sortSpinner.setSelection(1);
        tick();
        Driver.await(() -> store.productRecyclerView.getAdapter().getItemCount() == 25);
        for (int i = 1; i < 25; i++) {
            // Prices must never rise down the sorted list, and every row after the first takes a
            // single column.
            assertTrue(price(store, i - 1) >= price(store, i));
            assertEquals(1, grid.getSpanSizeLookup().getSpanSize(i));
        }
        assertEquals(1f, imageRatio(store, 0), 0.01f);
    }

    @Test
    public void aStoreLeftBehindNoLongerPagesWhenTheWindowScrolls() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        StoreFragment store = openStore(main);
        // Position 24 is the last row of the first page, so a scroll event would ask for more if
        // the store still listened.
        store.productRecyclerView.scrollToPosition(24);
        tick();
        main.setFragment(BaseFragment.newInstance(AccountFragment.class));
        awaitScreen(main, AccountFragment.class);
        // Fired after the store has been replaced; the count staying at 25 shows that no page was
        // requested.
        dispatchScroll(main);
        assertEquals(25, store.productRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theTermsScreenRecreatedOnRotationStartsOverAtTheOverview() throws Exception {
        MainActivity main = signInPastTutorial("dev", "dev-pass");
        Driver.click(openProduct(main, openStore(main), 5).purchaseButton);
        awaitScreen(main, ProductTermsFragment.class);
        // Recreating stands in for a rotation, and the old activity instance is no longer the one
        // on screen.
        main.recreate();
        Driver.idle();
        // The recreated activity is a new instance, so it is looked up among the resumed
        // activities.
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity instanceof MainActivity) {
                awaitScreen((MainActivity) activity, OverviewFragment.class);
                return;
            }
        }
        throw new AssertionError("No main screen after the rotation");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowShowsTheImageThatTheApiServesForItsProduct() throws Exception {
        StoreFragment store = openStore(signInPastTutorial("ana", "secret12"));
        ImageView image = (ImageView) store.productRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.imageView);
        // Picasso hands a finished image to the main thread after a delay.
        Driver.await(() -> {
            tick();
            return image.getDrawable() != null;
        });
        // The image file is resolved against the API base URL from the system property and
        // decoded, and then compared pixel by pixel with the row's image.
        URL served = new URL(new URL(System.getProperty("pelvotor.api.url")), "/images/1/medium.png");
        try (InputStream in = served.openStream()) {
            assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(in)));
        }
    }

    @Test
    public void aProductShowsItsDetailsAndTheButtonThatFitsIt() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        StoreFragment store = openStore(main);
        GridLayoutManager grid = (GridLayoutManager) store.productRecyclerView.getLayoutManager();
        // The first product spans both columns and the last one of the page takes one.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(24));

        ProductDetailFragment detail = openProduct(main, store, 0);
        assertEquals("Blue Harbor", detail.manufacturerTextView.getText().toString());
        assertEquals("Blue Harbor Coffee Maker", detail.nameTextView.getText().toString());
        assertEquals("Z 30,000", detail.priceTextView.getText().toString());
        assertEquals("A coffee maker from Blue Harbor. Model 101.", detail.descriptionTextView.getText().toString().trim());
        assertEquals("About Blue Harbor", detail.manufacturerTitleTextView.getText().toString());
        assertEquals("Blue Harbor makes everyday goods that last.", detail.manufacturerDescTextView.getText().toString().trim());
        assertEquals("Visit Blue Harbor", detail.manufacturerLinkTextView.getText().toString());
        // This user cannot afford the product, so the insufficient-funds button replaces the
        // purchase button.
        assertEquals(View.VISIBLE, detail.insufficientButton.getVisibility());
        assertEquals(View.GONE, detail.purchaseButton.getVisibility());

        Driver.click(detail.getView().findViewById(R.id.about_product_link));
        // Each link opens a view intent, and the next started activity is read from the shadow in
        // the order the links were clicked.
        assertEquals("https://store.example/products/1", shadowOf(main).getNextStartedActivity().getDataString());
        Driver.click(detail.manufacturerLinkTextView);
        assertEquals("https://blue-harbor.example/", shadowOf(main).getNextStartedActivity().getDataString());
        // Both link clicks must have sent analytics events that end with these parameters.
        assertTrue(tracked("ea=Product,ec=Store Links"));
        assertTrue(tracked("el=Blue Harbor,ea=Brand,ec=Store Links"));
    }

    @Test
    public void aPurchaseTakesTheCostAndLeavesForThePrizePageLoggedOut() throws Exception {
        MainActivity main = signInPastTutorial("finn", "finn-pass");
        ProductDetailFragment detail = openProduct(main, openStore(main), 5);
        assertEquals("Quartz & Co Desk Lamp", detail.nameTextView.getText().toString());
        assertEquals(View.VISIBLE, detail.purchaseButton.getVisibility());

        Driver.click(detail.purchaseButton);
        ProductTermsFragment terms = awaitScreen(main, ProductTermsFragment.class);
        Driver.await(() -> terms.contentView.getVisibility() == View.VISIBLE);
        assertTrue(terms.termsTextView.getText().toString().startsWith("Prize terms"));
        assertEquals("Quartz & Co Desk Lamp", terms.productNameTextView.getText().toString());

        Driver.click(terms.getView().findViewById(R.id.accept_button));
        ExitFragment exit = awaitScreen(main, ExitFragment.class);
        Driver.click(exit.getView().findViewById(R.id.accept_button));
        // Accepting on the exit screen finishes the main activity and starts two activities: first
        // the prize page, then the login screen.
        assertTrue(main.isFinishing());
        Intent prize = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, prize.getAction());
        // The prize link has to be https, with a fragment path ending in a key of 32 lowercase hex
        // digits.
        assertTrue(prize.getDataString().matches("https://.*#!/prize/legal/\\?key=[0-9a-f]{32}"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!LegalFragmentTest.authManager(main).isLoggedIn());

        MainActivity again = signInPastTutorial("finn", "finn-pass");
        // Signing in again shows the balance left after the purchase.
        assertEquals("7,800", balance(again.getWindow().getDecorView(), R.id.available_zeta_textView));
    }

    @Test
    public void aRefusedPurchaseShowsWhyAndGoesBack() throws Exception {
        MainActivity main = signInPastTutorial("hugo", "hugo-pass");
        StoreFragment store = openStore(main);
        // This product is shown as unavailable to this user.
        assertEquals(View.VISIBLE, openProduct(main, store, 8).unavailableButton.getVisibility());
        main.onBackPressed();

        // The balance shown is out of date: the app thinks the prize is affordable.
        LegalFragmentTest.authManager(main).getUser().setAvailableZeta(5000);
        ProductDetailFragment detail = openProduct(main, awaitScreen(main, StoreFragment.class), 5);
        Driver.click(detail.purchaseButton);
        Driver.await(() -> "You don't have enough zeta for this prize.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the app goes back to the product detail.
        assertTrue(awaitScreen(main, ProductDetailFragment.class) != null);
    }

    /**
     * Opens a fresh store and waits until the loader is hidden and at least one product is listed,
     * so callers can use the list at once.
     */
    static StoreFragment openStore(MainActivity main) {
        main.setFragment(BaseFragment.newInstance(StoreFragment.class));
        StoreFragment store = awaitScreen(main, StoreFragment.class);
        Driver.await(() -> store.loaderView.getVisibility() == View.GONE && store.productRecyclerView.getAdapter().getItemCount() > 0);
        return store;
    }

    static ProductDetailFragment openProduct(MainActivity main, StoreFragment store, int position) {
        // The row has to be scrolled in and laid out before findViewByPosition can return it for
        // the click.
        store.productRecyclerView.scrollToPosition(position);
        tick();
        Driver.click(store.productRecyclerView.getLayoutManager().findViewByPosition(position));
        return awaitScreen(main, ProductDetailFragment.class);
    }

    private static void scrollToEnd(MainActivity main, StoreFragment store) throws Exception {
        RecyclerView list = store.productRecyclerView;
        // Aims at the last item that is currently loaded, so each call reaches the end of the list
        // as it stands.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        tick();
        dispatchScroll(main);
    }

    /**
     * The platform tells the window's scroll listeners when it draws the next frame, which
     * Robolectric's window skips.
     */
    private static void dispatchScroll(MainActivity main) throws Exception {
        // dispatchOnScrollChanged is not public, so it is reached through reflection on the decor
        // view's observer.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(main.getWindow().getDecorView().getViewTreeObserver());
        Driver.idle();
    }

    /**
     * Whether Google Analytics took an event hit with these parameters. With no tracking id set
     * here it logs each hit as it drops it.
     */
    private static boolean tracked(String parameters) {
        // The match uses endsWith, so the parameters have to be the tail of the logged hit, in the
        // same order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            if (item.msg.contains("t=event") && item.msg.endsWith(parameters)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The row that the store's list shows at the position, bound as the list binds it.
     */
    private static View row(StoreFragment store, int position) {
        RecyclerView list = store.productRecyclerView;
        // A new holder is created and bound instead of looking up an attached child, so this works
        // for positions that are off screen.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static long price(StoreFragment store, int position) {
        // substring(2) drops the two-character currency prefix and the commas are removed, so "Z
        // 30,000" becomes 30000.
        return Long.parseLong(text(row(store, position), R.id.price_textView).substring(2).replace(",", ""));
    }

    /**
     * The height of the row's image over its width, laid out 400 pixels wide.
     */
    private static float imageRatio(StoreFragment store, int position) {
        View row = row(store, position);
        // The width is fixed at 400 and the height left unspecified, so the image picks its own
        // height for that width.
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        View image = row.findViewById(R.id.imageView);
        return image.getMeasuredHeight() / (float) image.getMeasuredWidth();
    }
}
