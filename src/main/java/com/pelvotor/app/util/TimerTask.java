/*
 * Counts down from a starting time in fixed steps on an Android Handler and reports the remaining
 * time to a weakly held listener. start() posts the first tick one interval later. Each tick
 * subtracts the interval and either reposts itself or, at zero, reports the final update and
 * completion and stops. stop() removes the pending tick. reset() stops, restores the starting time
 * and starts again.
 */
package com.pelvotor.app.util;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Used as a timer that needs to request an update periodically based on a given interval
 */

public class TimerTask {

    public interface TimerListener {
        void onTimerUpdate(long timer);
        void onTimerComplete();
    }

    private long initialTime;
    /**
     * The weak reference keeps the timer from holding the listener alive. Once it is collected,
     * the next tick stops the timer.
     */
    private WeakReference<TimerListener> weakListener;
    private Handler handler;
    private long time;
    private long interval;
    private Runnable runnable;

    public TimerTask(long timeMS, long intervalMS, TimerListener listener) {
        this.initialTime = timeMS;
        this.time = timeMS;
        this.interval = intervalMS;
        this.weakListener = new WeakReference<>(listener);

        // The no-argument Handler binds to the calling thread's Looper, so every tick and listener
        // call runs on that thread.
        this.handler = new Handler();
    }

    public void start() {
        runnable = new Runnable() {
            @Override
            public void run() {
                TimerListener listener = weakListener.get();
                if (listener == null) {
                    stop();
                    return;
                }

                // With 2500 ms and a 1000 ms interval, the ticks report 1500, then 500, then -500
                // clamped to 0, followed by completion.
                time -= interval;
                if (time <= 0) {
                    time = 0;
                    listener.onTimerUpdate(time);
                    listener.onTimerComplete();
                } else {
                    listener.onTimerUpdate(time);
                    handler.postDelayed(this, interval);
                }
            }
        };

        // Initial start
        handler.postDelayed(runnable, interval);
    }

    public void stop() {
        // Remove callbacks
        handler.removeCallbacks(runnable);
        runnable = null;
    }

    public void reset() {
        // Reset settings
        stop();
        this.time = this.initialTime;
        // stop() runs first so the old pending tick is removed before a new one is posted.
        start();
    }
}
