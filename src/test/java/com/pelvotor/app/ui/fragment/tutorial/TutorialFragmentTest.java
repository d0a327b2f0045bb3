/*
 * Robolectric test that walks a first-time user through the tutorial's mock alpha, beta and zeta
 * screens, which sit in the tutorial's child container. At each step it checks which tooltip
 * popups are showing, that the navigation drawer stays shut until the tutorial ends, and that
 * submitting lands on the overview and clears the first-time flag. It then reopens the tutorial
 * from the drawer and checks that its steps show again. tooltipTexts reads every showing popup
 * window through WindowManagerGlobal and collects its visible texts.
 */
package com.pelvotor.app.ui.fragment.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvotor.app.R;
import com.pelvotor.app.Screens;
import com.pelvotor.app.config.Preferences;
import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.activity.MainActivity;

import com.pelvotor.app.ui.fragment.OverviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TutorialFragmentTest {

    @Test
    public void theTutorialRunsItsMockScreensToTheOverview() throws Exception {
        MainActivity main = Driver.signIn("cleo", "cleo-pass");
        // A first sign-in goes to the tutorial, not the overview.
        assertTrue(main.getCurrentFragment() instanceof TutorialFragment);
        MockAlphaFragment alpha = (MockAlphaFragment) screen(main);
        assertEquals("Which is best?", ((TextView) alpha.getView().findViewById(R.id.question_textView)).getText().toString());
        assertTrue(tooltipTexts().contains("Step 1:"));
        assertTrue(tooltipTexts().contains("QUESTIONS MAY ALSO BE SKIPPED"));
        DrawerLayout drawers = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // The drawer button does nothing while the tutorial runs.
        Driver.click(main.findViewById(R.id.nav_toolbar_button));
        Screens.settle(main);
        assertFalse(drawers.isDrawerOpen(GravityCompat.START));

        // Answering alpha moves on to beta and swaps the first step's tooltip for the second.
        answers(alpha).performItemClick(null, 0, 0);
        Driver.idle();
        MockBetaFragment beta = (MockBetaFragment) screen(main);
        assertTrue(tooltipTexts().contains("Step 2:"));
        assertFalse(tooltipTexts().contains("Step 1:"));

        answers(beta).performItemClick(null, 1, 1);
        // Runs the main-thread tasks due within the next 100 ms, which brings up zeta.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MockZetaFragment zeta = (MockZetaFragment) screen(main);
        // Submitting is disabled until the slider is moved.
        assertFalse(zeta.submitButton.isEnabled());
        assertTrue(tooltipTexts().contains("Step 3:"));

        // Robolectric's getCurrentFocus answers only what a test sets; on a device it is the view
        // that holds the window's focus.
        shadowOf(main).setCurrentFocus(main.getWindow().getDecorView().findFocus());
        assertTrue(main.getCurrentFocus() != null);
        View circle = zeta.getView().findViewById(R.id.circle_view);
        long now = SystemClock.uptimeMillis();
        // Dragging the circle 100 pixels up enables submit and swaps the third step's tooltip for
        // the fourth, together with the three custom tooltips.
        circle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 200, 0));
        circle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, 100, 0));
        Driver.idle();
        assertTrue(zeta.submitButton.isEnabled());
        List<String> texts = tooltipTexts();
        assertTrue(texts.contains("Step 4:"));
        assertFalse(texts.contains("Step 3:"));
        for (int layout : new int[] {R.layout.view_tooltip_custom_zeta, R.layout.view_tooltip_custom_sort, R.layout.view_tooltip_custom_menu}) {
            // Inflating each custom tooltip layout on its own gives the text that the showing
            // tooltip should carry.
            TextView custom = (TextView) View.inflate(main, layout, null);
            assertTrue(texts.contains(custom.getText().toString()));
        }

        Driver.click(zeta.submitButton);
        // Submitting dismisses every tooltip, replaces the tutorial with the overview and removes
        // the mock screen container.
        assertTrue(tooltipTexts().isEmpty());
        assertTrue(main.getCurrentFragment() instanceof OverviewFragment);
        assertNull(main.getFragmentManager().findFragmentById(R.id.screen_container));
        assertFalse(new Preferences(RuntimeEnvironment.getApplication()).isFirstTime("cleo"));
        Driver.click(main.findViewById(R.id.nav_toolbar_button));
        Screens.settle(main);
        assertTrue(drawers.isDrawerOpen(GravityCompat.START));

        // Reopened from the drawer, the tutorial's first tooltips go once alpha is answered.
        ((ListView) main.findViewById(R.id.main_nav_listView)).performItemClick(null, 3, 3);
        Driver.idle();
        assertTrue(tooltipTexts().contains("Step 1:"));
        answers(screen(main)).performItemClick(null, 0, 0);
        Driver.idle();
        assertTrue(tooltipTexts().contains("Step 2:"));
        assertFalse(tooltipTexts().contains("Step 1:"));
    }

    private static ListView answers(Fragment screen) {
        return (ListView) screen.getView().findViewById(R.id.answer_listView);
    }

    private static Fragment screen(MainActivity main) {
        // The mock screen is a child fragment of the tutorial, not of the activity.
        return main.getCurrentFragment().getChildFragmentManager().findFragmentById(R.id.screen_container);
    }

    /**
     * The texts of every tooltip window now showing. A dismissed one that is still fading out
     * (its window stays until its exit transition ends) counts as gone.
     */
    static List<String> tooltipTexts() throws Exception {
        List<String> texts = new ArrayList<>();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Every root view in the process is visited, and popup windows are told apart by their
        // decor view's class name.
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.getClass().getName().equals("android.widget.PopupWindow$PopupDecorView")) {
                // this$0 is the inner class's reference to its enclosing PopupWindow, which is
                // read here to ask whether the popup is still showing.
                Field owner = root.getClass().getDeclaredField("this$0");
                owner.setAccessible(true);
                if (((PopupWindow) owner.get(root)).isShowing()) {
                    collect(root, texts);
                }
            }
        }
        return texts;
    }

    /**
     * Searches depth first and keeps only visible TextViews, but it still descends into view
     * groups whatever their own visibility.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
