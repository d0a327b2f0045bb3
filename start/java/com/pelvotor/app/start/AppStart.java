package com.pelvotor.app.start;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.pelvotor.app.R;
import com.pelvotor.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): starts the app and saves what the screen shows as PNG files in
 * target/screens. Given -Dstart.user and -Dstart.password, it signs in as a user would and saves
 * the screen that follows, then the same screen with the navigation drawer open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        File dir = new File("target", "screens");
        Activity login = Driver.launch();
        save(login, new File(dir, "1-sign-in.png"));

        String user = System.getProperty("start.user");
        if (user != null) {
            MainActivity main = Driver.signIn(login, user, System.getProperty("start.password", ""));
            if (main == null) {
                System.out.println("Sign-in failed.");
                save(login, new File(dir, "2-sign-in-failed.png"));
                return;
            }
            Driver.await(() -> main.getFragmentManager().findFragmentById(R.id.fragment_container) != null);
            save(main, new File(dir, "2-main.png"));
            ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
            Driver.idle();
            save(main, new File(dir, "3-main-menu.png"));
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        Driver.idle();
        Driver.save(activity, file);
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
