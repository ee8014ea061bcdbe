/*
 * Checks the result screen shown after setting or saving a wallpaper: its texts, and how ads seen
 * and the number of actions change its layout. It also checks where the rate button leads on first
 * and later clicks, the exit ad, and what happens on return. Each test reaches the screen through
 * AppTest.result(), and rate() clicks the rate button and hands back the intent it started. The
 * peanut counter marks a rating click; once it is set, rate leads past the store.
 */
package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultTest extends AppTest {
    Intent rate(terrible screen) {
        // soviet is the button labelled "Rate us".
        screen.findViewById(R.id.soviet).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void resultScreenShowsItsTextsAndTheRatingPrompt() {
        terrible screen = result().get();
        assertEquals("Done", text(screen, R.id.tobacco));
        assertEquals("Wallpaper set", text(screen, R.id.metals));
        assertEquals("Rate us", text(screen, R.id.soviet));
        assertEquals("Exit", text(screen, R.id.holiday));
        assertEquals("Do you like these wallpapers? Rate us!", text(screen, R.id.purchased));
        // paterson, the rating prompt, is expected to show while no ad has been counted.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.paterson).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.holiday).getVisibility());
    }

    @Test
    public void adsSeenHideThePromptAndManyActionsDropTheSecondButton() {
        study s = record();
        s.widescreen31 = ADMOB;
        save(s);
        terrible screen = result().get();
        // The result screen's ad from widescreen31 is counted under the aest tag.
        assertEquals(1, count("thevan", "aest"));
        assertEquals("Thank you for your support!", text(screen, R.id.purchased));
        assertEquals(View.GONE, screen.findViewById(R.id.paterson).getVisibility());

        // Clearing everything resets the ad counters, so the second half depends on the number of
        // actions alone.
        prefs.edit().clear().commit();
        save(record());
        accumulate gallery = start();
        // After four set-wallpaper clicks the result screen is expected to drop Exit, centre the
        // rate button and leave bingo at 1.
        for (int action = 0; action < 4; action++) {
            gallery.findViewById(R.id.veteran).performClick();
        }
        // Built from a plain intent; the layout is expected to follow the stored counters.
        screen = Robolectric.buildActivity(terrible.class, new Intent(app, terrible.class)).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.holiday).getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screen.findViewById(R.id.soviet).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(1, prefs.getLong("bingo", 0));
    }

    @Test
    public void rateOpensTheStorePageThenTheScreenOfNoPromotion() {
        terrible screen = result().get();
        Intent store = rate(screen);
        // With no store app resolving market: links, rating falls back to the web store page.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertEquals(1, prefs.getLong("peanut", 0));
        // With record()'s testimony "never", the second click after rating opens emeritus rather
        // than a promoted app.
        assertEquals(emeritus.class.getName(), rate(screen).getComponent().getClassName());
    }

    @Test
    public void storeAppOpensTheRatingAndRatedUsersSeeThePromotedApp() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.name = "Store";
        storeApp.activityInfo.applicationInfo = new ApplicationInfo();
        storeApp.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Makes the market: intent resolve to the Play Store package, so the rating intent targets
        // it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, storeApp);
        study s = record();
        // With "Always", rated users are sent on to the boutique app.
        s.testimony = "Always";
        save(s);
        terrible screen = result().get();
        Intent store = rate(screen);
        assertEquals(market.getData(), store.getData());
        assertEquals("com.android.vending", store.getComponent().getPackageName());

        Intent promoted = rate(screen);
        assertEquals("market://details?id=com.example.promoted", promoted.getDataString());
        // Every bit of this mask must be set on the promoted app's intent.
        assertEquals(1208483840, promoted.getFlags() & 1208483840);
        assertEquals("promotedopen", prefs.getString("corruption", ""));
    }

    @Test
    public void exitShowsTheReadyExitAdElseCloses() {
        study s = record();
        s.widescreen32 = ADMOB;
        save(s);
        terrible screen = result().get();
        screen.findViewById(R.id.holiday).performClick();
        // With an exit ad ready, the click shows it and the screen stays.
        assertFalse(screen.isFinishing());
        assertEquals(1, count("thevan", "synthesis"));
        // Clicking richardson after the ad is expected to finish the screen.
        screen.findViewById(R.id.richardson).performClick();
        assertTrue(screen.isFinishing());

        // Without an exit slot, the same click closes the screen at once.
        save(record());
        screen = result().get();
        screen.findViewById(R.id.holiday).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returningStaysAfterItsOwnAdAndClosesAfterThePromotedApp() {
        study s = record();
        s.widescreen31 = ADMOB;
        save(s);
        ActivityController<terrible> controller = result();
        assertEquals("adshowing", prefs.getString("corruption", ""));
        // Returning while the screen's own ad shows keeps it open and sets the state back to
        // resultopen.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        assertEquals("resultopen", prefs.getString("corruption", ""));

        // A return from the promoted app instead closes the screen.
        prefs.edit().putString("corruption", "promotedopen").commit();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void emeritusOpensForRatedUsersAndClosesWithItsButton() {
        // Marks the user as having rated, so the first rate click goes straight to emeritus.
        prefs.edit().putLong("peanut", 1).commit();
        Intent opened = rate(result().get());
        emeritus screen = Robolectric.buildActivity(emeritus.class, opened).setup().get();
        ((Button) screen.findViewById(R.id.emeritus_close)).performClick();
        assertTrue(screen.isFinishing());
    }
}
