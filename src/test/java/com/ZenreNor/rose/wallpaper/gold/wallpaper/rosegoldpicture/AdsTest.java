/*
 * Checks when the ad slots of the settings record lead to an ad. Each test saves a record with one
 * widescreen slot filled, launches the gallery through AppTest, then reads the daily counters and
 * the "corruption" state from the shared preferences. Ads load through posts to the main looper,
 * so launch() idles it before any assert runs. The pre-ad screen is driven by moving that looper's
 * clock forward.
 */
package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTest {
    /**
     * The app's last recorded step, such as "galleryopen", "preadopen" or "adshowing"; empty
     * before the first launch.
     */
    String state() {
        return prefs.getString("corruption", "");
    }

    @Test
    public void galleryStartAdLoadsShowsAndIsCounted() {
        study s = record();
        s.widescreen21 = ADMOB;
        save(s);
        start();
        assertEquals(1, count("thevan", "spectral"));
        assertEquals(1, count("thevan", "colours"));
        assertEquals("gallerystart", AdManager.lastShownTag);
        assertEquals("adshowing", state());
    }

    @Test
    public void slotWithDelayShowsThePreAdScreenFirst() {
        study s = record();
        // The last of the eight values is a delay of 1500 ms, so the gallery is expected to open
        // the pre-ad screen first.
        s.widescreen21 = "admob,ca-app-pub-1/2,5,2,0,1,1000,1500";
        save(s);
        accumulate gallery = start();
        assertEquals("preadopen", state());
        Intent preAd = shadowOf(gallery).getNextStartedActivity();
        pathetic screen = Robolectric.buildActivity(pathetic.class, preAd).setup().get();
        assertEquals("Loading ad", text(screen, R.id.blamed));
        // 1400 ms is short of the 1500 ms delay, so the screen stays; 200 ms more makes 1600 and
        // it finishes with RESULT_OK.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertFalse(screen.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Hands that result back to the gallery, which is then expected to show the ad.
        shadowOf(gallery).receiveResult(preAd, Activity.RESULT_OK, null);
        assertEquals("adshowing", state());
    }

    @Test
    public void shouldShowAdSkipsThenAllowsEveryNthViewBelowTheLaunchAllowance() {
        accumulate gallery = start();
        // usagetag holds 5, below the last argument 6 of the calls in the loop, so those views are
        // counted.
        prefs.edit().putLong("usagetag", 5).commit();
        StringBuilder shown = new StringBuilder();
        for (int view = 1; view <= 8; view++) {
            // With arguments 2, 3, 6 the first two views are skipped and then every third shows,
            // so views 3 and 6 give x.
            shown.append(AdManager.shouldShowAd(gallery, "tag", 2L, 3L, 6L) ? 'x' : '-');
        }
        assertEquals("--x--x--", shown.toString());
        // Here the limit is 5, the stored 5 is no longer below it, and even skip 0 with every 1
        // shows nothing.
        assertFalse(AdManager.shouldShowAd(gallery, "tag", 0L, 1L, 5L));
    }

    @Test
    public void launchAllowanceDailyCapsAndRatingStopTheAd() {
        study s = record();
        s.widescreen21 = ADMOB;
        s.nabarun = 0;
        save(s);
        start();
        s.nabarun = 100;
        save(s);
        String tag = TODAY + "gallerystart";
        // Each of the following starts is blocked by one cause alone: nabarun 0 before, today's
        // thevan count equal to the slot's third value 5 here, the waterways count equal to its
        // fourth value 2 next, then peanut 1.
        prefs.edit().putLong("thevan" + tag, 5).commit();
        start();
        prefs.edit().putLong("thevan" + tag, 0).putLong("waterways" + tag, 2).commit();
        start();
        prefs.edit().putLong("waterways" + tag, 0).putLong("peanut", 1).commit();
        start();
        // None of the four blocked starts may count an ad; clearing peanut lets the fifth start
        // count one.
        assertEquals(0, count("thevan", "colours"));
        prefs.edit().putLong("peanut", 0).commit();
        start();
        assertEquals(1, count("thevan", "colours"));
    }

    @Test
    public void slotStringHoldsEightValuesOrMeansNoAd() {
        // The unit "1#2" is kept whole, since only commas split the string.
        happening slot = new happening("unity,1#2,5,2,1,3,7,1500");
        assertEquals("unity 1#2 5 2 1 3 7 1500", slot.network + " " + slot.unitId + " " + slot.maxImpressions + " "
                + slot.maxClicks + " " + slot.skipCount + " " + slot.showEvery + " " + slot.showLimit + " " + slot.delayMillis);
        // An empty string splits into one value and the other into three, so neither reaches eight
        // and both keep the defaults.
        for (String none : new String[] {"", "admob,ca-app-pub-1/2,5"}) {
            happening empty = new happening(none);
            assertEquals("", empty.network + empty.unitId);
            assertEquals(0, empty.maxImpressions + empty.maxClicks);
        }
    }

    @Test
    public void galleryAdAfterItemViewsAndReloadedOnReturn() {
        study s = record();
        s.widescreen22 = "facebook,123_456,5,2,0,1,1000,0";
        save(s);
        ActivityController<accumulate> controller = launch();
        accumulate gallery = controller.get();
        assertTrue(AdManager.isAdReady(gallery));
        Gallery items = gallery.findViewById(R.id.doppler);
        // 16 getView calls cycle over the three positions; the test expects exactly one ad counted
        // under ultra for all of them.
        for (int view = 0; view < 16; view++) {
            items.getAdapter().getView(view % 3, null, items);
        }
        assertEquals(1, count("thevan", "ultra"));
        assertEquals("adshowing", state());
        assertFalse(AdManager.isAdReady(gallery));

        // With the shown ad used up, a pause and resume is expected to load the next one without
        // closing the gallery.
        controller.pause().resume();
        idle();
        assertFalse(gallery.isFinishing());
        assertTrue(AdManager.isAdReady(gallery));
    }

    @Test
    public void unityAdShowsWhenItsPlacementIsReady() {
        study s = record();
        s.widescreen21 = "unity,1234#video,5,2,0,1,1000,0";
        save(s);
        start();
        // For a unity slot the count is expected under waterways, not thevan.
        assertEquals(1, count("waterways", "spectral"));
    }
}
