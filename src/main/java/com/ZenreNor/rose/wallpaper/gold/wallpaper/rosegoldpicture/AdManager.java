/*
 * Loads and shows full-screen interstitial ads from AdMob, Facebook Audience Network or Unity Ads,
 * all through static state shared by the whole process. The network is chosen by comparing adType
 * against three type strings that init() reads from the "fritz" preferences, so setAdType() and
 * init() must run before any load. Each network has two slots. loadAd() shows its ad as soon as it
 * loads, through showLoadedAd(). loadAdWithKey() keeps its ad for a later isAdReady() and showAd()
 * pair. Both show paths add one to per-day impression counters, then either call showPendingAd()
 * directly or start the pathetic activity and wait for handleResult(). Ad callbacks add one to
 * per-day click counters whose keys are built from the date and a slot tag.
 */
package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdManager {

    /**
     * Activity passed to the most recent loadAd() or loadAdWithKey() call. Ad callbacks,
     * showPendingAd() and the class-name checks in isAdReady() and showAd() all read it, so a
     * newer load call changes the activity that earlier callbacks use.
     */
    private static Activity currentActivity;
    /**
     * Context for toasts raised by load callbacks and by showLoadedAd(). Each load call sets it to
     * the same activity as currentActivity.
     */
    private static Context toastContext;

    /**
     * AdMob ad of the auto-show slot. Each loadAd() call replaces it, and its listener shows it as
     * soon as it loads.
     */
    private static com.google.android.gms.ads.InterstitialAd admobAutoShowAd;
    /**
     * AdMob ad of the preloaded slot. Each loadAdWithKey() call replaces it; it is shown only
     * through showAd() and showPendingAd().
     */
    public static com.google.android.gms.ads.InterstitialAd admobPreloadedAd;
    private static InterstitialAd facebookPreloadedAd;
    private static InterstitialAd facebookAutoShowAd;
    /**
     * One request object shared by both AdMob slots, rebuilt on every AdMob load.
     */
    private static AdRequest adRequest;

    private static Activity launcherActivity;
    /**
     * Set true by showLoadedAd() and false by showAd(). showPendingAd() uses it to choose the
     * auto-show slot or the preloaded slot, so the last show call decides which ad appears.
     */
    private static boolean autoShow;
    /**
     * Application context of the activity last passed to showAd(). It stays null until showAd()
     * has run once, yet isAdReady() and showPendingAd() use it for their toasts.
     */
    private static Context appContext;
    /**
     * Request code for startActivityForResult(); handleResult() only acts on a matching code.
     * init() parses it from the preferences.
     */
    private static int requestCode;
    public static String unityPreloadedGameId = "";
    private static String adType;
    /**
     * Along with admobType and unityType, compared verbatim with the lowercased adType. A stored
     * type containing capitals can therefore never match. Its being non-null also marks that
     * init() has already run.
     */
    private static String facebookType;
    private static String admobType;
    private static String unityType;
    public static String unityPreloadedPlacementId = "";
    public static String unityAutoShowGameId = "";
    public static String unityAutoShowPlacementId = "";
    /**
     * Appended to AdMob error codes and to several log lines.
     */
    private static String errorSuffix;
    /**
     * Fallback text used when the "arnesh" key is absent while requestCode is parsed.
     */
    private static String defaultRequestCode;
    /**
     * Number of load calls since init(). isAdReady() reports false while it is 0.
     */
    private static int adLoadCount;
    /**
     * Shared preferences handle that almost every method reassigns. Callbacks read whichever value
     * it holds when they fire.
     */
    private static SharedPreferences prefs;
    /**
     * Removed from the date string when counter keys are built. It is null until init() runs, and
     * String.replace() throws NullPointerException on a null target.
     */
    private static String dateSeparator;
    public static String autoShowTag;
    public static String preloadedTag;
    public static String lastLoadedTag;
    public static String lastShownTag;

    public static void setAdType(String type) {
        // A null type throws NullPointerException here. The lowercase result is what every later
        // equals() check compares.
        adType = type.toLowerCase();
    }

    /**
     *
     * Reads the ad settings from the preferences once.
     *
     * @param currentActivity                   The activity used to read the preferences.
     */
    public static void init(Activity currentActivity  )  {

        // getString() with a "" default never returns null, so after the first pass every later
        // call skips this block. That includes the reset of adLoadCount.
        if(AdManager.facebookType == null) {

            prefs = currentActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);

            adLoadCount = 0;

            errorSuffix = prefs.getString("matrix", "");

            defaultRequestCode = prefs.getString("inter", "");

            facebookType = prefs.getString("accession", "");
            admobType = prefs.getString("anna", "");
            unityType = prefs.getString("possibly", "");
            // The stored text, or the fallback from "inter", must be a decimal integer. Otherwise
            // NumberFormatException leaves init() uncaught, after the type strings have already
            // been set.
            requestCode = Integer.parseInt
                    (prefs.getString("arnesh", defaultRequestCode));

            dateSeparator = "-";

        }

    }

    /**
     * Returns today's impression count for a slot, the same counter that showAd() and
     * showLoadedAd() increase. java.sql.Date.toString() gives yyyy-mm-dd, so for tag "home" the
     * key is "thevan" + yyyymmdd + "home". A new key, starting again at 0, is used each calendar
     * day.
     */
    public static long getImpressionCount(Activity currentActivity, String slotTag) {

        String counterName = "thevan";

        Date date = new Date(System.currentTimeMillis());
        String dateString = date.toString();
        String noSeparator = "";
        String counterKey = counterName +
                dateString.replace(dateSeparator, noSeparator) + slotTag;
        // Reassigns the shared prefs field as a side effect. The file name matches every other
        // use, so the data is the same.
        prefs = currentActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);
        return prefs.getLong(counterKey, 0);

    }

    /**
     * Returns today's click count for a slot. The key is built like the impression key but with
     * the "waterways" prefix, which is what the ad click and finish callbacks increase.
     */
    public static long getClickCount(Activity currentActivity, String slotTag) {

        String counterName = "waterways";

        Date date = new Date(System.currentTimeMillis());
        String dateString = date.toString();
        String noSeparator = "";
        String counterKey = counterName +
                dateString.replace(dateSeparator, noSeparator) + slotTag;
        prefs = currentActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);
        return prefs.getLong(counterKey, 0);

    }

    /**
     * Counts a view of the given tag and decides whether an ad should be shown for it.
     *
     * @param currentActivity                   The activity used to read the preferences.
     *
     * @param slotTag                           Tag under which the views are counted.
     *
     * @param skipImpressions                   Number of first views without an ad.
     *
     * @param activateAdEvery                   After the skipped views, an ad is allowed
     *                                          every this many views.
     *
     * @param maxAdTimesToShow                  An ad is allowed only while the stored "usage"
     *                                          count of the tag is below this value.
     *
     * @return true if an ad should be shown.
     * ---------------------------------------------------------------------------------------
     */
    public static Boolean shouldShowAd(Activity currentActivity, String slotTag, Long skipImpressions,
                                       Long activateAdEvery, Long maxAdTimesToShow) {

        // Every call counts as one view before the decision is made, so simply asking changes the
        // result of the next call.
        prefs = currentActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        String viewCountKey = "limerick" + slotTag;
        // The stored view count starts at 0 when absent, so the first call sees viewCount 1.
        Long viewCount = prefs.getLong(viewCountKey, 0) + 1;
        edit.putLong(viewCountKey, viewCount);
        edit.apply();

        prefs = currentActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);
        Long shownCount = prefs.getLong("usage" + slotTag, 0);
        // Zero-based index of this view after the skipped ones. With skipImpressions 2, views 1
        // and 2 are skipped and view 3 gets index 0.
        Long viewsAfterSkip = viewCount - skipImpressions - 1;

        // Example with skipImpressions 2 and activateAdEvery 3: views 3, 6 and 9 give indexes 0, 3
        // and 6, so those return true while views 4 and 5 return false, provided the "usage" count
        // is still below maxAdTimesToShow. activateAdEvery 0 throws ArithmeticException, and any
        // null Long argument throws NullPointerException on unboxing.
        return viewCount > skipImpressions && viewsAfterSkip % activateAdEvery == 0
                && shownCount < maxAdTimesToShow;
    }

    /**
     * Loads an interstitial ad of the configured type and shows it as soon as it is loaded.
     *
     * @param unitId                            The ad unit id ("gameId#placementId" for Unity).
     *
     * @param currentActivity                   The activity in which the ad is loaded.
     *
     * @param delay                             Passed on to showLoadedAd() when the AdMob ad is loaded.
     *
     * @param slotTag                           Tag under which impressions and clicks are counted.
     * ---------------------------------------------------------------------------------------
     */
    public static void loadAd(String unitId, Activity currentActivity, Long delay,
                              String slotTag)  {

        // Runs before the try block, so a null activity throws out of this method instead of
        // reaching the catch.
        prefs = currentActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);

        try {
            // The shared fields are set before loading because the callbacks read currentActivity,
            // toastContext and autoShowTag when they fire, not when they are created.
            AdManager.currentActivity = currentActivity;
            toastContext = currentActivity;
            AdManager.autoShowTag = slotTag;

            AdManager.lastLoadedTag = slotTag;

            // Each attempt counts, whether or not the ad later loads.
            adLoadCount++;

            // If setAdType() was never called, adType is null and the resulting
            // NullPointerException is handled by the catch below.
            if (adType.equals(admobType)) {

                admobAutoShowAd = new com.google.android.gms.ads.InterstitialAd(currentActivity);
                admobAutoShowAd.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder().build();

                admobAutoShowAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // Showing goes through showLoadedAd(), which counts an impression and may
                        // start the pathetic activity first, depending on the delay given to
                        // loadAd().
                        if(admobAutoShowAd != null) {
                            showLoadedAd(AdManager.currentActivity, delay, slotTag);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                        System.out.println(i + AdManager.errorSuffix);

                        // The "retrieved" flag decides whether errors become user-visible toasts.
                        // When it is false, errors are only printed or logged.
                        if(prefs.getBoolean("retrieved", false)) {
                            Toast.makeText(toastContext, i + AdManager.errorSuffix,
                                    Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                        // A click is recorded when the user leaves the app through the ad. Two
                        // counters are raised: one under the current autoShowTag and one under the
                        // tag stored at "colours". If both tags are the same, the second getLong()
                        // still reads the stored value rather than the pending edit, so that key
                        // rises by one, not two.
                        SharedPreferences.Editor edit = prefs.edit();
                        String counterName = "waterways";

                        Date date = new Date(System.currentTimeMillis());
                        String dateString = date.toString();
                        String noSeparator = "";
                        String counterKey = counterName +
                                dateString.replace(dateSeparator, noSeparator) +
                                AdManager.autoShowTag;

                        edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));

                        counterKey = counterName +
                                dateString.replace(dateSeparator, noSeparator) +
                                prefs.getString("colours", "");

                        edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));
                        edit.apply();

                        // Reopens the same "fritz" file through the current activity, so later
                        // callbacks keep reading the same data.
                        prefs = AdManager.currentActivity.getSharedPreferences(
                                "fritz", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                admobAutoShowAd.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {

                // The listener below shows this ad directly in onAdLoaded. Unlike the AdMob path
                // it does not pass through showLoadedAd(), so no impression counter is raised and
                // autoShow is not changed.
                facebookAutoShowAd = new InterstitialAd(currentActivity, unitId);
                facebookAutoShowAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());

                        if(prefs.getBoolean("retrieved", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if(facebookAutoShowAd != null) {
                            facebookAutoShowAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        // Facebook reports clicks directly. Counting follows the same two-key rule
                        // as the AdMob leave-application callback.
                        SharedPreferences.Editor edit = prefs.edit();
                        String counterName = "waterways";

                        Date date = new Date(System.currentTimeMillis());
                        String dateString = date.toString();
                        String noSeparator = "";
                        String counterKey = counterName +
                                dateString.replace(dateSeparator, noSeparator) +
                                AdManager.autoShowTag;

                        edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));

                        counterKey = counterName +
                                dateString.replace(dateSeparator, noSeparator) +
                                prefs.getString("colours", "");

                        edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));
                        edit.apply();

                        prefs = AdManager.currentActivity.getSharedPreferences(
                                "fritz", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookAutoShowAd.loadAd();

            } else if (adType.equals(unityType)) {

                // For Unity the unit id holds two values, as in "123#video", which gives game
                // "123" and placement "video". "123", "a#b#c" and "123#" all fail the length
                // check; split() drops the trailing empty string in the last case, leaving one
                // element.
                String []gameAndPlacement = unitId.split("#");

                // Cleared first so that a malformed id leaves no ids from an earlier call.
                unityAutoShowGameId = "";
                unityAutoShowPlacementId = "";

                if(gameAndPlacement.length == 2) {

                    unityAutoShowGameId = gameAndPlacement[0];
                    unityAutoShowPlacementId = gameAndPlacement[1];

                    // When the placement is already ready, neither initialize nor show is called
                    // in this method.
                    if(!UnityAds.isReady(unityAutoShowPlacementId)) {

                        // The last argument passes the "retrieved" flag as Unity's test-mode
                        // switch.
                        UnityAds.initialize(currentActivity, unityAutoShowGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Readiness events for other placements of the same game are
                                // ignored.
                                if(s.equals(unityAutoShowPlacementId)) {
                                    UnityAds.show(AdManager.currentActivity, unityAutoShowPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s,
                                                         UnityAds.FinishState finishState) {

                                // A completed view and an errored view both raise the two
                                // "waterways" counters; a skipped view raises neither.
                                if(finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String counterName = "waterways";

                                    Date date = new Date(System.currentTimeMillis());
                                    String dateString = date.toString();
                                    String noSeparator = "";
                                    String counterKey = counterName +
                                            dateString.replace(dateSeparator,
                                                    noSeparator) + AdManager.autoShowTag;

                                    edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));

                                    counterKey = counterName +
                                            dateString.replace(dateSeparator,
                                                    noSeparator) +
                                            prefs.getString("colours", "");

                                    edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));
                                    edit.apply();

                                    prefs = AdManager.currentActivity.getSharedPreferences(
                                            "fritz", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                    // skipped ads are not counted

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor edit = prefs.edit();
                                    String counterName = "waterways";

                                    Date date = new Date(System.currentTimeMillis());
                                    String dateString = date.toString();
                                    String noSeparator = "";
                                    String counterKey = counterName +
                                            dateString.replace(dateSeparator,
                                                    noSeparator) + AdManager.autoShowTag;

                                    edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));

                                    counterKey = counterName +
                                            dateString.replace(dateSeparator,
                                                    noSeparator) +
                                            prefs.getString("colours", "");

                                    edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));
                                    edit.apply();

                                    prefs = AdManager.currentActivity.getSharedPreferences(
                                            "fritz", Context.MODE_PRIVATE);

                                }

                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError,
                                                        String s) {

                                System.out.println(s);

                                if(prefs.getBoolean("retrieved", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }

                            }
                        }, prefs.getBoolean("retrieved", false));

                    }

                } else {

                    // Reached when the unit id does not split into exactly two parts. The message
                    // shown is the text stored under "lambda".
                    if(prefs.getBoolean("retrieved", false)) {
                        Toast.makeText(toastContext,
                                prefs.getString("lambda", ""),
                                Toast.LENGTH_LONG).show();
                    }

                }

            }

        } catch (Exception e) {

            // Catches only failures during setup. Exceptions thrown later inside ad callbacks do
            // not pass through here.
            System.out.println(e.getMessage());

            if(prefs.getBoolean("retrieved", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads an interstitial ad of the configured type to be shown later by showAd().
     *
     * @param unitId                            The ad unit id ("gameId#placementId" for Unity).
     *
     * @param currentActivity                   The activity in which the ad is loaded.
     *
     * @param slotTag                           Tag under which clicks are counted.
     * ---------------------------------------------------------------------------------------
     */
    public static void loadAdWithKey(String unitId, Activity currentActivity, String slotTag) {

        prefs = currentActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);

        try {
            AdManager.currentActivity = currentActivity;
            toastContext = currentActivity;

            // Read at click or finish time by this slot's callbacks, so a later loadAdWithKey()
            // call relabels clicks on an older preloaded ad.
            AdManager.preloadedTag = slotTag;

            lastLoadedTag = slotTag;

            adLoadCount++;

            if (adType.equals(admobType)) {

                // Replaces any earlier preloaded AdMob ad. Nothing here shows it; that waits for
                // showAd().
                admobPreloadedAd = new com.google.android.gms.ads.InterstitialAd(currentActivity);
                admobPreloadedAd.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder().build();

                admobPreloadedAd.setAdListener(new AdListener() {

                    // Left empty so that the loaded ad stays pending until isAdReady() and
                    // showAd() are called.
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                        Log.e("tomtom", i + AdManager.errorSuffix);

                        if(prefs.getBoolean("retrieved", false)) {
                            Toast.makeText(toastContext, i + AdManager.errorSuffix,
                                    Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                        // Counts the click under preloadedTag plus the shared "colours" tag, as
                        // the auto-show slot does.
                        SharedPreferences.Editor edit = prefs.edit();
                        String counterName = "waterways";

                        Date date = new Date(System.currentTimeMillis());
                        String dateString = date.toString();
                        String noSeparator = "";
                        String counterKey = counterName +
                                dateString.replace(dateSeparator, noSeparator) +
                                preloadedTag;

                        edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));

                        counterKey = counterName +
                                dateString.replace(dateSeparator, noSeparator) +
                                prefs.getString("colours", "");

                        edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));
                        edit.apply();

                        prefs = AdManager.currentActivity.getSharedPreferences(
                                "fritz", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {

                    }


                });

                admobPreloadedAd.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {

                facebookPreloadedAd = new InterstitialAd(currentActivity, unitId);
                facebookPreloadedAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        Log.e("tomtom", adError.getErrorMessage() + AdManager.errorSuffix);

                        if(prefs.getBoolean("retrieved", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    // Empty so that the ad waits for showAd() instead of appearing at once.
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor edit = prefs.edit();
                        String counterName = "waterways";

                        Date date = new Date(System.currentTimeMillis());
                        String dateString = date.toString();
                        String noSeparator = "";
                        String counterKey = counterName +
                                dateString.replace(dateSeparator, noSeparator) +
                                preloadedTag;

                        edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));

                        counterKey = counterName +
                                dateString.replace(dateSeparator, noSeparator) +
                                prefs.getString("colours", "");

                        edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));
                        edit.apply();

                        prefs = AdManager.currentActivity.getSharedPreferences(
                                "fritz", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookPreloadedAd.loadAd();

            } else if (adType.equals(unityType)) {

                // Same "gameId#placementId" format as in loadAd(). A malformed id here only leaves
                // both preloaded ids empty, with no toast.
                String []gameAndPlacement = unitId.split("#");

                unityPreloadedGameId = "";
                unityPreloadedPlacementId = "";

                if(gameAndPlacement.length == 2) {

                    unityPreloadedGameId = gameAndPlacement[0];
                    unityPreloadedPlacementId = gameAndPlacement[1];

                    // An already ready placement needs no initialize call; showPendingAd() later
                    // shows it by placement id.
                    if(!UnityAds.isReady(unityPreloadedPlacementId)) {

                        UnityAds.initialize(currentActivity, unityPreloadedGameId, new IUnityAdsListener() {
                            // Unlike the auto-show listener, readiness does not trigger a show.
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s,
                                                         UnityAds.FinishState finishState) {

                                if(finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String counterName = "waterways";

                                    Date date = new Date(System.currentTimeMillis());
                                    String dateString = date.toString();
                                    String noSeparator = "";
                                    String counterKey = counterName +
                                            dateString.replace(dateSeparator,
                                                    noSeparator) + preloadedTag;

                                    edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));

                                    counterKey = counterName +
                                            dateString.replace(dateSeparator,
                                                    noSeparator) +
                                            prefs.getString("colours", "");

                                    edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));
                                    edit.apply();

                                    prefs = AdManager.currentActivity.getSharedPreferences(
                                            "fritz", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                    // skipped ads are not counted

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor edit = prefs.edit();
                                    String counterName = "waterways";

                                    Date date = new Date(System.currentTimeMillis());
                                    String dateString = date.toString();
                                    String noSeparator = "";
                                    String counterKey = counterName +
                                            dateString.replace(dateSeparator,
                                                    noSeparator) + preloadedTag;

                                    edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));

                                    counterKey = counterName +
                                            dateString.replace(dateSeparator,
                                                    noSeparator) +
                                            prefs.getString("colours", "");

                                    edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));
                                    edit.apply();

                                    prefs = AdManager.currentActivity.getSharedPreferences(
                                            "fritz", Context.MODE_PRIVATE);

                                }

                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError,
                                                        String s) {

                                System.out.println(s);

                                if(prefs.getBoolean("retrieved", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }

                            }
                        }, prefs.getBoolean("retrieved", false));

                    }

                }

            } else {

                // Reached only when adType matches none of the three network types. The message
                // comes from the "lambda" key.
                if(prefs.getBoolean("retrieved", false)) {
                    Toast.makeText(toastContext, toastContext.
                            getSharedPreferences("fritz",
                                    Context.MODE_PRIVATE).getString(
                                            "lambda", ""), Toast.LENGTH_LONG).show();

                }

            }

        } catch (Exception e) {

            System.out.println(e.getMessage());
            Log.e("tomtom", e.getMessage() + AdManager.errorSuffix);

            if(prefs.getBoolean("retrieved", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     *
     * Returns whether the ad loaded by loadAdWithKey() is ready to be shown.
     *
     * @param currentActivity The activity from which the ad will be shown.
     * @return true if the ad is loaded and was loaded from the same activity.
     * ---------------------------------------------------------------------------------------
     */
    public static boolean isAdReady(Activity currentActivity)  {

        // False until some load call has set the loading activity.
        if (AdManager.currentActivity == null) {
            return false;
        }

        if(currentActivity == null) {
            return false;
        }


        prefs = currentActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);

        // Activities are compared by class name, not by instance. A new instance of the same
        // activity class passes, while any other class gets false.
        if(!AdManager.currentActivity.getLocalClassName().
                equals(currentActivity.getLocalClassName())) {
            return false;
        }

        try {

            // No load call has been made since init().
            if( adLoadCount == 0) {
                return false;
            }

            if (adType.equals(admobType)) {

                if(admobPreloadedAd == null) {
                    return false;
                }
                // isLoaded() is the AdMob ad's own ready state, so this is false while the request
                // is still pending or has failed.
                return admobPreloadedAd.isLoaded();

            } else if(adType.equals(facebookType)) {

                if(facebookPreloadedAd == null) {
                    return false;
                }

                return  facebookPreloadedAd.isAdLoaded();

            } else if (adType.equals(unityType)) {

                // Clears the auto-show Unity ids as a side effect; only the preloaded placement is
                // checked.
                unityAutoShowGameId = "";
                unityAutoShowPlacementId = "";

                // The preloaded placement is "" when no well-formed Unity id has been loaded.
                return UnityAds.isReady(unityPreloadedPlacementId);

            } else {

                if(prefs.getBoolean("retrieved", false)) {
                    Toast.makeText(AdManager.appContext,
                            prefs.getString("lambda", ""),
                            Toast.LENGTH_LONG).show();
                }

                return false;

            }

        } catch (Exception e) {

            Log.e("tomtom", e.getMessage() + AdManager.errorSuffix);

            if(prefs.getBoolean("retrieved", false)) {
                Toast.makeText(AdManager.appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            return false;
        }
    }


    /**
     *
     * Counts the impression and shows the ad loaded by loadAdWithKey().
     *
     * @param launcherActivity                  The activity from which the ad is shown; it must be
     *                                          the activity that loaded the ad.
     *
     * @param delay                             When not 0, the pathetic activity is started first
     *                                          with this value; otherwise the ad is shown directly.
     *
     * @param slotTag                           Tag under which the impression is counted.
     * ---------------------------------------------------------------------------------------
     */
    public static void showAd(Activity launcherActivity, long delay, String slotTag ) {

        prefs = launcherActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);

        // Set before any check, so even the early return below leaves showPendingAd() aimed at the
        // preloaded slot.
        AdManager.autoShow = false;

        try {
            AdManager.launcherActivity = launcherActivity;

            appContext = launcherActivity.getApplicationContext();

            // With no earlier load call, currentActivity is null and the exception goes to the
            // catch block. A different activity class gets the "minimize" message and nothing is
            // shown or counted.
            if(!AdManager.currentActivity.getLocalClassName().
                    equals(AdManager.launcherActivity.getLocalClassName())) {

                if(prefs.getBoolean("retrieved", false)) {
                    Toast.makeText(appContext,
                            prefs.getString("minimize", ""), Toast.LENGTH_LONG).show();
                }

                return;
            }

            AdManager.lastShownTag = slotTag;

            // The impression is counted here, before showing and without checking that the ad has
            // loaded. Both the slot key and the "colours" key are raised, with the same
            // single-increment rule when the two tags match.
            SharedPreferences.Editor edit = prefs.edit();
            String counterName = "thevan";

            Date date = new Date(System.currentTimeMillis());
            String dateString = date.toString();
            String noSeparator = "";
            String counterKey = counterName +
                    dateString.replace(dateSeparator, noSeparator) +
                    slotTag;

            edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));

            counterKey = counterName +
                    dateString.replace(dateSeparator, noSeparator) +
                    prefs.getString("colours", "");

            edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));
            edit.apply();

            prefs = launcherActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);

            // A non-zero delay starts the pathetic activity with the delay as "giclee" and the
            // stored "blamed" text. The ad then appears only when handleResult() receives this
            // requestCode with RESULT_OK.
            if (delay != 0) {
                Intent intent = new Intent(appContext, pathetic.class);
                intent.putExtra("giclee", delay);
                intent.putExtra("blamed",
                        prefs.getString("blamed", ""));
                AdManager.launcherActivity.startActivityForResult(intent, requestCode);

            } else {
                // With delay 0 the ad is shown at once from the slot chosen by autoShow.
                showPendingAd();
            }

        } catch (Exception e) {

            Log.e("tomtom", e.getMessage() + AdManager.errorSuffix);

            if(prefs.getBoolean("retrieved", false)) {
                Toast.makeText(AdManager.appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     *
     * Counts the impression and shows the ad loaded by loadAd().
     *
     * @param currentActivity                   The activity used to read the preferences.
     *
     * @param delay                             When not 0, the pathetic activity is started first
     *                                          with this value; otherwise the ad is shown directly.
     *
     * @param slotTag                           Tag under which the impression is counted.
     * ---------------------------------------------------------------------------------------
     */
    public static void showLoadedAd(Activity currentActivity, long delay, String slotTag) {

        prefs = currentActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);

        // Makes showPendingAd() use the auto-show slot filled by loadAd().
        AdManager.autoShow = true;
        try {

            AdManager.lastShownTag = slotTag;

            SharedPreferences.Editor edit = prefs.edit();
            String counterName = "thevan";

            Date date = new Date(System.currentTimeMillis());
            String dateString = date.toString();
            String noSeparator = "";
            String counterKey = counterName +
                    dateString.replace(dateSeparator, noSeparator) +
                    slotTag;

            // Same two-counter impression rule as showAd(), using the "thevan" prefix.
            edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));

            counterKey = counterName +
                    dateString.replace(dateSeparator, noSeparator) +
                    prefs.getString("colours", "");

            edit.putLong(counterKey, (prefs.getLong(counterKey, 0) + 1));
            edit.apply();

            prefs = currentActivity.getSharedPreferences("fritz", Context.MODE_PRIVATE);

            if (delay != 0) {
                // Copies the "mikes" value to "corruption" before the pathetic activity starts.
                // showPendingAd() later overwrites that key with the "tend" value.
                prefs.edit().putString("corruption",
                        prefs.getString("mikes", "")).apply();
                // Starts from the activity that loaded the ad, not from the currentActivity
                // parameter, which is used only to reach the preferences.
                Intent intent = new Intent(toastContext, pathetic.class);
                intent.putExtra("giclee", delay);
                intent.putExtra("blamed",
                        prefs.getString("blamed", ""));
                AdManager.currentActivity.startActivityForResult(intent, requestCode);

            } else {
                showPendingAd();
            }

        } catch (Exception e) {

            // Unlike the other methods, failures here are not logged; they only appear as a toast
            // when "retrieved" is set.
            if(prefs.getBoolean("retrieved", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     *
     * Releases the loaded ads.
     *
     * @param currentActivity                   The activity used for error toasts.
     * ---------------------------------------------------------------------------------------
     */
    public static void destroyAds(Activity currentActivity) {

        try {

            // Nothing is released when setAdType() was never called.
            if (adType != null) {

                if(adType.equals(admobType)) {

                    // AdMob objects are only dropped, so later isAdReady() and showPendingAd()
                    // calls treat that slot as empty.
                    if (admobPreloadedAd != null) {
                        admobPreloadedAd = null;
                    }
                    if (admobAutoShowAd != null) {
                        admobAutoShowAd = null;
                    }

                } else if(adType.equals(facebookType)) {

                    // Facebook ads get destroy() but their fields keep the references, so the null
                    // checks elsewhere still pass afterwards.
                    if(facebookPreloadedAd != null) {
                        facebookPreloadedAd.destroy();
                    }

                    if(facebookAutoShowAd != null) {
                        facebookAutoShowAd.destroy();
                    }

                } else if(adType.equals(unityType)) {

                    //
                    //   nothing is released for Unity ads
                    //

                } else {

                    // The message comes from the "lambda" key.
                    if(prefs.getBoolean("retrieved", false)) {
                        Toast.makeText(currentActivity,
                                prefs.getString("lambda", ""),
                                Toast.LENGTH_LONG).show();
                    }

                }

            }

        } catch (Exception e) {

            Log.e("tomtom", e.getMessage());

            if(prefs.getBoolean("retrieved", false)) {
                Toast.makeText(currentActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     *
     * Called with the result of the pathetic activity started by showAd() or showLoadedAd().
     *
     * @param resultCodeRequest                 The request code of the finished activity.
     *
     * @param resultCode                        The result code; the ad is shown on
     *                                          {@link Activity#RESULT_OK}.
     *
     * @param data                              The returned data (unused).
     * ---------------------------------------------------------------------------------------
     */
    static void handleResult(int resultCodeRequest, int resultCode, Intent data) {

        // Both codes must match. A different request code, or any result other than RESULT_OK such
        // as RESULT_CANCELED, leaves the pending ad unshown.
        if (requestCode == resultCodeRequest) {
            if (resultCode == Activity.RESULT_OK) {
                showPendingAd();
            }
        }
    }

    /**
     *
     * Shows the ad belonging to the last showAd() or showLoadedAd() call.
     * ---------------------------------------------------------------------------------------
     */
    static void showPendingAd() {

        try {

            // Read once and written to "corruption" just before each show call below.
            String adShowingState = prefs.getString("tend", "");

            if (adType.equals(admobType)) {

                // true after showLoadedAd(), false after showAd(). If neither has run, autoShow is
                // false and the preloaded slot is used.
                if (autoShow) {

                    //
                    //  start showing the awaiting AdMob ads
                    //

                    if(admobAutoShowAd != null) {
                        // The write happens only when there is an ad to show, so an empty slot
                        // leaves "corruption" unchanged.
                        prefs.edit().putString("corruption", adShowingState).apply();
                        admobAutoShowAd.show();
                    }

                } else {
                    if(admobPreloadedAd != null) {
                        prefs.edit().putString("corruption", adShowingState).apply();
                        admobPreloadedAd.show();
                    }
                }

            } else if (adType.equals(facebookType)) {

                if (autoShow) {

                    if(facebookAutoShowAd != null) {
                        prefs.edit().putString("corruption", adShowingState).apply();
                        facebookAutoShowAd.show();
                    }

                } else {
                    if(facebookPreloadedAd != null) {
                        prefs.edit().putString("corruption", adShowingState).apply();
                        facebookPreloadedAd.show();
                    }
                }

            } else if(adType.equals(unityType)) {

                if (autoShow) {

                    // Unity has no object to null-check, so the key is written and show is called
                    // even when the placement id is "" or not ready.
                    prefs.edit().putString("corruption", adShowingState).apply();
                    UnityAds.show(AdManager.currentActivity, unityAutoShowPlacementId);
                } else {
                    prefs.edit().putString("corruption", adShowingState).apply();
                    UnityAds.show(AdManager.currentActivity, unityPreloadedPlacementId);
                }


            } else {

                // Reached only when adType matches no network. appContext is null here unless
                // showAd() has run before.
                if(prefs.getBoolean("retrieved", false)) {
                    Toast.makeText(AdManager.appContext,
                            prefs.getString("lambda", ""),
                            Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception e) {

            // Failures such as a null adType or null prefs end here. The toast below uses
            // appContext, like the rest of this method.
            Log.e("tomtom", e.getMessage());

            if(prefs.getBoolean("retrieved", false)) {
                Toast.makeText(AdManager.appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

}
