/*
 * Runs once at process start to prepare app-wide state: it installs a default font for
 * Calligraphy-aware widgets, builds the Dagger component, injects itself into it, and configures
 * Google Analytics. Objects such as the API clients later pull their dependencies from this
 * component, so it must exist before they are constructed.
 */
package com.pelvotor.app;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.pelvotor.app.dagger.DaggerPelvotorComponent;
import com.pelvotor.app.dagger.PelvotorComponent;
import com.pelvotor.app.dagger.PelvotorModule;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class PelvotorApplication extends Application {

    /**
     * Assigned in onCreate; getComponent returns null if called before that.
     */
    private PelvotorComponent component;

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();

        /*
         * Default font set up for all calligraphy compatible widgets
         */
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Lato-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        /*
         * Initialize the dagger component and inject this object into it
         */
        component = DaggerPelvotorComponent.builder().pelvotorModule(new PelvotorModule(this))
                .build();
        component.inject(this);

        initGoogleAnalytics();
    }

    private void initGoogleAnalytics() {
        GoogleAnalytics ga = GoogleAnalytics.getInstance(this);
        ga.getLogger().setLogLevel(0);
        // Turns on automatic reporting of activity views for this application.
        ga.enableAutoActivityReports(this);
    }

    public PelvotorComponent getComponent() {
        return component;
    }

    /**
     * Synchronized so concurrent first calls cannot build two trackers; the first call creates the
     * tracker and every later call returns that same instance.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.app_tracker);
        }

        return tracker;
    }
}
