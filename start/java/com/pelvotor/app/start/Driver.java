package com.pelvotor.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelvotor.app.R;
import com.pelvotor.app.ui.activity.MainActivity;
import com.pelvotor.standin.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android would, with Robolectric as the host: starts the API stand-in, launches
 * the manifest's launcher activity and acts on the screen as a user does. Shared by the start
 * command and the tests.
 */
public final class Driver {

    private static ApiServer server;

    private Driver() {
    }

    /**
     * Starts the API stand-in with its seed data once and points the app's pelvotor.api.url
     * setting at it; the app reads the setting when it first builds its API client.
     */
    public static synchronized ApiServer server() throws IOException {
        if (server == null) {
            server = new ApiServer(Paths.get("stubs", "api", "seed.json"));
            System.setProperty("pelvotor.api.url", server.start(0, "/api/v1"));
        }
        return server;
    }

    /**
     * Creates the activity that the manifest names as the launcher, as the home screen would.
     */
    public static Activity launch() throws Exception {
        server();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Types the credentials into the sign-in form, taps sign in and waits for the answer. Returns
     * the MainActivity that the sign-in started, or null when it failed.
     */
    public static MainActivity signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login.findViewById(R.id.sign_in_button));
        final View form = login.findViewById(R.id.login_form);
        await(() -> shadowOf(login).peekNextStartedActivity() != null || form.getVisibility() == View.VISIBLE);
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? null : Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    public static MainActivity signIn(String user, String password) throws Exception {
        return signIn(launch(), user, password);
    }

    /**
     * Taps the view and lets the main thread run what the tap posted.
     */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread, where the API's answers arrive, until the condition holds; fails after
     * 15 seconds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The app did not reach the expected state in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Draws the activity's window into a PNG file. A colour transition starts at its first draw,
     * so the window is drawn once, given a second to finish, then drawn for the file.
     */
    public static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
