package com.pelvotor.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvotor.app.config.Preferences;
import com.pelvotor.app.start.Driver;
import com.pelvotor.app.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * What the tests read off the screens, on top of Driver.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Signs in as a user who has seen the tutorial on this device, so the overview shows.
     */
    public static MainActivity signInPastTutorial(String user, String password) throws Exception {
        new Preferences(RuntimeEnvironment.getApplication()).setFirstTime(user, false);
        return Driver.signIn(user, password);
    }

    /**
     * Waits until the main screen shows a resumed fragment of the given type with no loader.
     */
    public static <T> T awaitScreen(MainActivity main, Class<T> type) {
        Driver.await(() -> type.isInstance(main.getCurrentFragment()) && main.getCurrentFragment().isResumed()
                && main.findViewById(R.id.loader_view).getVisibility() != View.VISIBLE);
        return type.cast(main.getCurrentFragment());
    }

    /**
     * Lets 100 ms pass: enough for a layout pass and a few timer ticks.
     */
    public static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Lets slides (the drawers') finish: they advance while the window is drawn.
     */
    public static void settle(MainActivity main) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The amount in a ZetaTextView, after its icon placeholder "Z ".
     */
    public static String balance(View root, int id) {
        return text(root, id).substring(2);
    }

    /**
     * Whether the app's request log shows a call ending in the given path that the API accepted.
     */
    public static boolean answered(String path) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("REQUEST")) {
            if (item.msg.startsWith("<--- HTTP 200") && item.msg.split(" ")[3].endsWith(path)) {
                return true;
            }
        }
        return false;
    }
}
