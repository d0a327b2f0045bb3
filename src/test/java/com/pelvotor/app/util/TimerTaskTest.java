/*
 * Checks TimerTask against Robolectric's paused main looper. pass() moves the looper clock forward
 * and runs the posted ticks, while the listener records every reported remaining time and counts
 * completions.
 */
package com.pelvotor.app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerTaskTest {

    private final List<Long> updates = new ArrayList<>();
    private int completions;

    private final TimerTask.TimerListener listener = new TimerTask.TimerListener() {
        @Override
        public void onTimerUpdate(long timer) {
            updates.add(timer);
        }

        @Override
        public void onTimerComplete() {
            completions++;
        }
    };

    /**
     * Moves the main looper's clock forward and runs every task due within that span.
     */
    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void countsDownByItsIntervalAndCompletesOnceAtZero() {
        // 250 ms with 100 ms steps reports 150, then 50, then 0 instead of -50, and completion
        // happens once. Ticks after that add nothing.
        TimerTask timer = new TimerTask(250, 100, listener);
        timer.start();
        pass(1000);
        assertEquals(java.util.Arrays.asList(150L, 50L, 0L), updates);
        assertEquals(1, completions);
    }

    @Test
    public void resetStartsOverAndStopEndsTheTicks() {
        TimerTask timer = new TimerTask(300, 100, listener);
        timer.start();
        pass(200);
        // After ticks at 200 and 100, reset starts again from 300, so the next tick reports 200
        // again.
        timer.reset();
        pass(100);
        assertEquals(200L, (long) updates.get(updates.size() - 1));
        timer.stop();
        pass(1000);
        // Three updates in total show that stop ends the ticks, and the count never reached zero,
        // so nothing completed.
        assertEquals(3, updates.size());
        assertEquals(0, completions);
    }
}
