/*
 * Base for the app's Robolectric tests. Before each test it opens the "fritz" preferences, makes
 * AsyncTask work run inline and clears the remote "apps" records. Tests then save a settings
 * record as JSON and start the launcher activity with launch() or start(). They reach the result
 * screen through result() and read per-day counters with count().
 */
package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.sql.Date;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the app started from its launcher, its preferences and ad slots. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Slot strings: network,unit,max impressions,max clicks,skip,every,max,delay. */
    static final String ADMOB = "admob,ca-app-pub-1/2,5,2,0,1,1000,0";
    /**
     * Today as java.sql.Date prints it, yyyy-mm-dd, with the dashes removed; the daily counter
     * keys embed the same eight digits.
     */
    static final String TODAY = new Date(System.currentTimeMillis()).toString().replace("-", "");

    Application app;
    SharedPreferences prefs;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("fritz", Activity.MODE_PRIVATE);
        // Runs each AsyncTask on the calling thread, so its result is in place when the launch
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Removes any record an earlier test published, so each test starts with no remote
        // settings.
        FirebaseDatabase.getInstance().getReference("apps").setValue(null);
    }

    /** The settings record as the start writes it by default. */
    static study record() {
        study s = new study();
        s.nabarun = 100;
        s.vismay = 10;
        s.growing = 20;
        s.strokes = 3;
        s.wallpapers = "on";
        s.testimony = "never";
        s.boutique = "com.example.promoted";
        s.cobra = "release";
        // Each empty slot splits into one value rather than eight, so happening reads it as no ad.
        s.widescreen21 = s.widescreen22 = s.widescreen31 = s.widescreen32 = "";
        return s;
    }

    /** Stores the record as an earlier launch or sync left it. */
    void save(study s) {
        // Version 100 is stored with the record; a remote record with the same version leaves
        // these settings in place.
        prefs.edit().putString("screwed", new Gson().toJson(s)).putLong("happiness", 100).commit();
    }

    ActivityController<accumulate> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<accumulate> controller = Robolectric.buildActivity(accumulate.class, intent).setup();
        // Runs what the activity posted during setup, such as ad loads, before the caller asserts.
        idle();
        return controller;
    }

    accumulate start() {
        return launch().get();
    }

    /** The result screen as the gallery opens it after setting a wallpaper. */
    ActivityController<terrible> result() {
        accumulate gallery = start();
        // The set-wallpaper button; the result screen is then built from the intent it started.
        gallery.findViewById(R.id.veteran).performClick();
        ActivityController<terrible> controller =
                Robolectric.buildActivity(terrible.class, shadowOf(gallery).getNextStartedActivity()).setup();
        idle();
        return controller;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    long count(String counter, String tag) {
        // The key is the counter name, then today's digits, then the tag stored under the given
        // preference name; 0 when absent.
        return prefs.getLong(counter + TODAY + prefs.getString(tag, ""), 0);
    }
}
