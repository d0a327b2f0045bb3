/*
 * Checks OverviewFragment in its two states: the plain overview after sign-in, and the review
 * state for an answered question. In the plain state it reloads the balances from the server,
 * loads the featured products, and opens the store or the first answer screen. Screens.awaitScreen
 * is used after each navigation because the fragments load asynchronously.
 */
package com.pelvotor.app.ui.fragment;

import static com.pelvotor.app.Screens.signInPastTutorial;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvotor.app.R;
import com.pelvotor.app.Screens;
import com.pelvotor.app.model.Question;
import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.activity.MainActivity;
import com.pelvotor.app.ui.fragment.question.AnswerAlphaFragment;
import com.pelvotor.app.ui.fragment.store.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverviewFragmentTest {

    @Test
    public void showsTheRefreshedBalancesTheFeaturedProductsAndStart() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        OverviewFragment overview = Screens.awaitScreen(main, OverviewFragment.class);
        // The balance is set to 1 locally and a fresh overview is opened; the wait for 17,400
        // shows the new fragment refreshes the balance from the server.
        overview.authManager.getUser().setAvailableZeta(1);
        main.setFragment(BaseFragment.newInstance(OverviewFragment.class), false, true);
        OverviewFragment fresh = Screens.awaitScreen(main, OverviewFragment.class);
        Driver.await(() -> Screens.balance(fresh.getView(), R.id.available_zeta_textView).equals("17,400"));

        RecyclerView products = fresh.productRecyclerView;
        Driver.await(() -> products.getAdapter() != null);
        // Once the adapter is set, the loader is hidden and five featured products are listed.
        assertEquals(View.GONE, fresh.productLoaderView.getVisibility());
        assertEquals(5, products.getAdapter().getItemCount());
        // The last product is scrolled into view and the looper ticked so its row is laid out
        // before its store button is found.
        products.scrollToPosition(4);
        Screens.tick();
        View storeButton = products.getLayoutManager().findViewByPosition(4).findViewById(R.id.store_button);
        Driver.click(storeButton);
        assertTrue(main.getCurrentFragment() instanceof StoreFragment);

        // Back returns to an overview, and its start button opens the first answer screen.
        main.onBackPressed();
        OverviewFragment back = Screens.awaitScreen(main, OverviewFragment.class);
        Driver.click(back.startButton);
        assertTrue(main.getCurrentFragment() instanceof AnswerAlphaFragment);
    }

    @Test
    public void reviewShowsTheTimeToCloseAndContinue() throws Exception {
        MainActivity main = signInPastTutorial("ana", "secret12");
        OverviewFragment review = BaseFragment.newInstance(OverviewFragment.class);
        review.setState(OverviewFragment.State.REVIEW);
        // The close time is in epoch seconds, two hours and thirty seconds from now, and shows as
        // 2H 0M because the thirty seconds fall below a whole minute.
        review.setQuestion(new Question("Q", System.currentTimeMillis() / 1000 + 2 * 3600 + 30, 1));
        main.setFragment(review, false, true);
        Driver.idle();
        assertEquals(View.VISIBLE, review.timeContainer.getVisibility());
        assertEquals("2H 0M", review.endTimeTextView.getText().toString());
        assertEquals(main.getString(R.string.action_continue_venturing), review.startButton.getText().toString());
        // In review the close time and the continue label are shown and the time-out notice stays
        // hidden.
        assertEquals(View.GONE, review.timeOutTextView.getVisibility());
    }
}
