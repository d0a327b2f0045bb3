/*
 * Checks two parts of the tooltip code: how TooltipManager tracks and dismisses TutorialTooltip
 * instances, and how a tooltip shows its arrows and title. Tooltips are shown against the launched
 * activity's content view before they are tracked.
 */
package com.pelvotor.app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelvotor.app.start.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TooltipTest {

    @Test
    public void clearingDismissesEveryTrackedTooltipButRemovingOnlyStopsTracking() throws Exception {
        Activity activity = Driver.launch();
        View anchor = activity.findViewById(android.R.id.content);
        TooltipManager manager = new TooltipManager();
        TutorialTooltip tracked = new TutorialTooltip(activity);
        TutorialTooltip removed = new TutorialTooltip(activity);
        // Both tooltips are shown and the looper idled so they are showing before the manager
        // tracks them.
        tracked.showWithTarget(anchor);
        removed.showWithTarget(anchor);
        Driver.idle();
        manager.addTooltip(tracked);
        manager.addTooltip(removed);

        // Removing drops tracking without dismissing, so clearing dismisses only the tracked
        // tooltip, and a second clear still leaves the removed one showing.
        manager.removeTooltip(removed);
        manager.clearTooltips();
        assertFalse(tracked.isShowing());
        assertTrue(removed.isShowing());
        manager.clearTooltips();
        assertTrue(removed.isShowing());
    }

    @Test
    public void arrowsOnlyEverAppearAndTheTitleWaitsForSetTitle() throws Exception {
        TutorialTooltip tooltip = new TutorialTooltip(Driver.launch());
        // A new tooltip starts with its title and top arrow hidden.
        assertEquals(View.GONE, tooltip.titleTextView.getVisibility());
        assertEquals(View.GONE, tooltip.topArrow.getVisibility());

        // TOP_OVERLAP shows both the top arrow and its overlap view, and a later BOTTOM_RIGHT adds
        // its own arrow without hiding those or showing the plain bottom arrow.
        tooltip.showArrow(TutorialTooltip.Arrow.TOP_OVERLAP);
        assertEquals(View.VISIBLE, tooltip.topArrow.getVisibility());
        assertEquals(View.VISIBLE, tooltip.topArrowOverlap.getVisibility());
        tooltip.showArrow(TutorialTooltip.Arrow.BOTTOM_RIGHT);
        assertEquals(View.VISIBLE, tooltip.topArrow.getVisibility());
        assertEquals(View.VISIBLE, tooltip.bottomRightArrow.getVisibility());
        assertEquals(View.GONE, tooltip.bottomArrow.getVisibility());

        // The title is rendered as HTML, so the bold tags drop out of the text, and setting it
        // makes the title visible.
        tooltip.setTitle("Step <b>1</b>:");
        assertEquals("Step 1:", tooltip.titleTextView.getText().toString());
        assertEquals(View.VISIBLE, tooltip.titleTextView.getVisibility());
    }
}
