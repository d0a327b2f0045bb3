/*
 * Robolectric check of the venture slider on its own: a fresh slider is put on a launched activity
 * with 1000 available, then dragged past both ends and stepped with its buttons, and after each
 * step the percent label, the ventured amount, which step button shows and the count of listener
 * calls are asserted. The static drag helper is shared, so other tests can set a slider's share
 * before they submit.
 */
package com.pelvotor.app.ui.fragment.question;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelvotor.app.R;
import com.pelvotor.app.Screens;
import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.view.VentureSliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VentureSliderViewTest {

    @Test
    public void theShareIsClampedToTheSliderAndSetsTheAmount() throws Exception {
        Activity activity = Driver.launch();
        VentureSliderView slider = new VentureSliderView(activity);
        activity.setContentView(slider);
        slider.setAvailableZeta(1000);
        // A one-element array lets the lambda bump the count, which a captured local int would not
        // allow.
        int[] updates = {0};
        slider.setOnSliderUpdateListener(() -> updates[0]++);

        // A share of 1.5 reaches past the top, so the amount is clamped to the full 1000 and the
        // up button hides.
        drag(slider, 1.5f);
        assertEquals("100%", Screens.text(slider, R.id.percent_textView));
        assertEquals(1000, slider.getCurrentVenturedZeta());
        assertEquals(View.GONE, slider.findViewById(R.id.increment_up_button).getVisibility());
        assertEquals(View.VISIBLE, slider.findViewById(R.id.increment_down_button).getVisibility());

        // A share of -2 goes far below the bottom, so the amount clamps to 0 and the down button
        // hides instead.
        drag(slider, -2f);
        assertEquals(0, slider.getCurrentVenturedZeta());
        assertEquals(View.GONE, slider.findViewById(R.id.increment_down_button).getVisibility());
        // Tapping the hidden down button at 0 still leaves the label at 0%, and the tap still
        // counts toward the listener total below.
        Driver.click(slider.findViewById(R.id.increment_down_button));
        assertEquals("0%", Screens.text(slider, R.id.percent_textView));
        Driver.click(slider.findViewById(R.id.increment_up_button));
        // One step up from 0 out of 1000 lands on 10.
        assertEquals(10, slider.getCurrentVenturedZeta());
        // Two drags and two taps, each reported to the listener.
        assertEquals(4, updates[0]);
        // The max label shows the available amount with a thousands separator.
        assertEquals("1,000", Screens.balance(slider, R.id.max_zeta_textView));
    }

    /**
     * Drags the slider's circle up from the bottom by the given share of the slider's height.
     */
    public static void drag(VentureSliderView slider, float share) {
        // The tick comes before the container's height is read, so the drag distance is taken from
        // the slider as laid out.
        Screens.tick();
        View circle = slider.findViewById(R.id.circle_view);
        int height = slider.findViewById(R.id.slider_container).getHeight();
        // Only the distance moved matters, so the start y is arbitrary; with a height of 400 and a
        // share of 0.5 the move goes to 1000 - 200 - 0.5 = 799.5, and the extra half pixel carries
        // it just past the exact share.
        float start = 1000;
        long now = SystemClock.uptimeMillis();
        circle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, start, 0));
        circle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, start - height * share - 0.5f, 0));
        // Lets work posted by the touch handling run before the caller asserts.
        Driver.idle();
    }
}
