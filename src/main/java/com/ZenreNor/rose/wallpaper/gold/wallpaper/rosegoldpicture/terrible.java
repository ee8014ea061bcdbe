/*
 * Runs a rating-and-exit prompt screen whose texts, link prefixes, state markers and ad tags come
 * from the "fritz" SharedPreferences store, plus a config parsed with Gson from the "screwed"
 * entry. onCreate reads that state and decides whether to show the rating bar and the exit button.
 * It may also load a start ad and preload an exit ad through AdManager. The rate button opens the
 * store listing via launchTarget, or else a promoted link or another activity. The exit button
 * shows the exit ad or finishes, and the close button finishes. The "corruption" preference is
 * written before leaving for another screen and read in onResume to decide whether the screen
 * stays or closes.
 */
package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class terrible extends Activity {
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * resultOpenState, preAdOpenState, adShowingState and promotedOpenState are marker values
     * written to or compared with the "corruption" preference; onResume decides to stay or finish
     * by matching that preference against them.
     */
    String resultOpenState;
    /**
     * resultStartTag and resultExitTag key AdManager's impression and click counts for the start
     * and exit slots, and allAdsTag is queried for a count across slots.
     */
    String resultStartTag;
    String resultExitTag;
    String preAdOpenState;
    String adShowingState;
    String promotedOpenState;
    String allAdsTag;
    String alternatePolicy;
    String alwaysPolicy;
    String targetPackage;
    String placeholder;
    String errorSuffix;
    String imageName;
    String extensionDot;
    String ericssonValue;
    String pathSeparator;
    String shareExtension;
    String downloadExtension;
    String rateLinkPrefix;
    String webLinkPrefix;
    /**
     * Counters loaded in onCreate from preference longs; ratedCount mirrors "peanut" and
     * droppedButtonCount mirrors "bingo", and both are raised in memory alongside their stored
     * values so later checks in the same session see the change.
     */
    long launchSetCount;
    long launchDownloadCount;
    long totalSetCount;
    long totalDownloadCount;
    long ratedCount;
    long droppedButtonCount;
    long launchCount;
    String promotedLinkFlags;
    String promotedLinkPrefix;
    String apertureValue;
    int intentFlags;
    String dropButtonMarker;
    Button rateButton;
    Button exitButton;
    /**
     * Counts onResume calls for this instance; it is reset in onCreate so the first resume, which
     * follows creation, skips the stay-or-finish check.
     */
    long resumeCount;
    private InterstitialAd interstitialAd;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        prefs = getSharedPreferences("fritz", Context.MODE_PRIVATE);
        resultOpenState = prefs.getString("registers", "");
        resultStartTag = prefs.getString("aest", "");
        resultExitTag = prefs.getString("synthesis", "");
        preAdOpenState = prefs.getString("mikes", "");
        adShowingState = prefs.getString("tend", "");
        promotedOpenState = prefs.getString("mosque", "");
        allAdsTag = prefs.getString("colours", "");
        alternatePolicy = prefs.getString("daly", "");
        alwaysPolicy = prefs.getString("downward", "");
        targetPackage = prefs.getString("bills", "");
        placeholder = "";
        errorSuffix = prefs.getString("matrix", "");
        imageName = prefs.getString("pocket", "");
        extensionDot = prefs.getString("creditors", "");
        ericssonValue = prefs.getString("ericsson", "");
        pathSeparator = prefs.getString("monaco", "");
        shareExtension = prefs.getString("salons", "");
        downloadExtension = prefs.getString("citations", "");
        rateLinkPrefix = prefs.getString("vedanga", "");
        webLinkPrefix = prefs.getString("unexpected", "");
        promotedLinkPrefix = prefs.getString("dessert", "");
        apertureValue = prefs.getString("aperture", "");
        promotedLinkFlags = prefs.getString("chicken", "");
        dropButtonMarker = prefs.getString("traveled", "");
        // The numeric flags for the promoted-link intent are parsed from "pictures", with the
        // "chicken" string as the fallback when that key is absent.
        intentFlags = Integer.parseInt(prefs.getString("pictures", promotedLinkFlags));
        // Marking "corruption" with the open state here means a later onResume that finds the same
        // value keeps the screen open.
        getSharedPreferences("fritz", Context.MODE_PRIVATE).edit().putString("corruption", resultOpenState).apply();
        Gson gson = new Gson();
        String storedConfig = prefs.getString("screwed", "");
        // The config is parsed from JSON here and again in each listener and in onResume, so each
        // reader works from the value stored under "screwed" at that moment.
        study studyConfig = gson.fromJson(storedConfig, study.class);
        launchSetCount = prefs.getLong("clyde", 0);
        launchDownloadCount = prefs.getLong("oblique", 0);
        totalSetCount = prefs.getLong("nandan", 0);
        totalDownloadCount = prefs.getLong("broad", 0);
        launchCount = prefs.getLong("samgram", 0);
        ratedCount = prefs.getLong("peanut", 0);
        droppedButtonCount = prefs.getLong("bingo", 0);
        setContentView(R.layout.jalendra);


        rateButton = findViewById(R.id.soviet);
        rateButton.setText(prefs.getString("tortured", ""));
        exitButton = findViewById(R.id.holiday);
        exitButton.setText(prefs.getString("trail", ""));
        rateButton.setOnClickListener(new launchListener(this));
        exitButton.setOnClickListener(new exitListener(this));
        Button closeButton = findViewById(R.id.richardson);
        RatingBar ratingBar = findViewById(R.id.paterson);
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new finishListener(this));
        // happening is built from widescreen31 for the start slot, so a null is replaced by an
        // empty string first.
        if (studyConfig.widescreen31 == null) {
            studyConfig.widescreen31 = "";
        }
        AdManager.init(this);
        happening startSlot = new happening(studyConfig.widescreen31);
        boolean showStartAd = false;
        // The start ad is shown only when all five checks hold: the slot's impression cap is not
        // reached, its click cap is not reached, "peanut" is still below 1, "headset" is true, and
        // AdManager.shouldShowAd accepts the slot's skip, every and limit values.
        if (AdManager.getImpressionCount(terrible.this, resultStartTag) < startSlot.maxImpressions && AdManager.getClickCount(terrible.this, resultStartTag) < startSlot.maxClicks) {
            if (prefs.getLong("peanut", 0) < 1) {
                if (prefs.getBoolean("headset", false)) {
                    if (AdManager.shouldShowAd(terrible.this, resultStartTag, startSlot.skipCount, startSlot.showEvery, startSlot.showLimit)) {
                        showStartAd = true;
                    }
                }
            }
        }
        long allImpressions = AdManager.getImpressionCount(terrible.this, allAdsTag);
        // The rating prompt (rating bar and "willie" text) appears only when no impression is
        // counted under allAdsTag, no start ad is due, rating has not been launched and the exit
        // button has been dropped fewer than five times; otherwise the "predictive" text is used.
        if (allImpressions != 0 || showStartAd || ratedCount >= 1 || droppedButtonCount >= 5) {
            ((TextView) findViewById(R.id.purchased)).setText(prefs.getString("predictive", ""));
        } else {
            ((TextView) findViewById(R.id.purchased)).setText(prefs.getString("willie", ""));
            ratingBar.setVisibility(View.VISIBLE);
            gson = new Gson();
            storedConfig = prefs.getString("screwed", "");
            studyConfig = gson.fromJson(storedConfig, study.class);
            if (studyConfig.widescreen32 == null) {
                studyConfig.widescreen32 = "";
            }
            // By Java precedence this reads ((no "headset" or no impressions) and launch actions
            // above strokes and wallpapers equal to the marker) or (totals above 15 and launch
            // actions above 1). For example, totals of 10+6=16 with launch counts 1+1=2 satisfy
            // the second part alone, so the exit button is hidden.
            if ((!prefs.getBoolean("headset", false) || AdManager.getImpressionCount(terrible.this, allAdsTag) == 0) && launchSetCount + launchDownloadCount > studyConfig.strokes && studyConfig.wallpapers.equals(dropButtonMarker) || totalSetCount + totalDownloadCount > 15 && launchSetCount + launchDownloadCount > 1) {
                findViewById(R.id.holiday).setVisibility(View.GONE);
                Button centeredButton = findViewById(R.id.soviet);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centeredButton.getLayoutParams();
                // Clearing ALIGN_PARENT_RIGHT before adding CENTER_IN_PARENT moves the remaining
                // rate button to the middle of the layout.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                centeredButton.setLayoutParams(layoutParams);
                editor = prefs.edit();
                // Each drop of the exit button raises "bingo" by one; at five, the check above
                // stops showing the rating prompt.
                editor.putLong("bingo", prefs.getLong("bingo", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("fritz", Context.MODE_PRIVATE);
                droppedButtonCount = droppedButtonCount + 1;
            }
        }
        ((TextView) findViewById(R.id.tobacco)).setText(prefs.getString("endocrine", ""));
        ((TextView) findViewById(R.id.metals)).setText(prefs.getString("freeze", ""));
        // The start ad loads with the slot's delay under the start tag, so AdManager counts it
        // against that tag's caps.
        if (showStartAd) {
            AdManager.setAdType(startSlot.network);
            AdManager.loadAd(startSlot.unitId, terrible.this, startSlot.delayMillis, resultStartTag);

        }
        if (studyConfig.widescreen32 == null) {
            studyConfig.widescreen32 = "";
        }
        // The exit ad is preloaded with the same caps, "peanut" and "headset" checks as the start
        // ad, but without shouldShowAd; that check is applied later, when the exit button is
        // pressed.
        happening exitSlot = new happening(studyConfig.widescreen32);
        long exitImpressions = AdManager.getImpressionCount(terrible.this, resultExitTag);
        if (exitImpressions < exitSlot.maxImpressions && AdManager.getClickCount(terrible.this, resultExitTag) < exitSlot.maxClicks && prefs.getLong("peanut", 0) < 1) {
            if (prefs.getBoolean("headset", false)) {
                AdManager.setAdType(exitSlot.network);
                AdManager.loadAdWithKey(exitSlot.unitId, terrible.this, resultExitTag);

            }
        }
    }

    /**
     * Closes the screen with no ad and no preference change.
     */
    class finishListener implements View.OnClickListener {
        final terrible activity;

        finishListener(terrible screen) {
            activity = screen;
        }

        @Override public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Handles the rate button; the config is parsed once, when the listener is constructed in
     * onCreate, and reused on every click.
     */
    class launchListener implements View.OnClickListener {
        final terrible activity;
        study studyConfig;
        @Override
        public void onClick(View v) {
            // Alternates with the combined launch count: for 3 set and 2 download actions, 5 % 2
            // is 1, so only the always policy can open the promoted link.
            long actionParity = (launchSetCount + launchDownloadCount) % 2L;
            long allImpressions = AdManager.getImpressionCount(terrible.this, allAdsTag);
            // Same gate as the rating prompt in onCreate, minus the start-ad condition: once an
            // impression, a rating launch or five dropped exit buttons exist, the click goes to
            // the promoted link or the emeritus screen instead of the store.
            if (allImpressions != 0 || activity.ratedCount >= 1 || activity.droppedButtonCount >= 5) {
                // By precedence the promoted link opens when the lowercased testimony equals
                // alternatePolicy on an even count, or equals alwaysPolicy on any count.
                if (actionParity == 0 && studyConfig.testimony.toLowerCase().equals(alternatePolicy) || studyConfig.testimony.toLowerCase().equals(alwaysPolicy)) {
                    Intent promotedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(promotedLinkPrefix + activity.prefs.getString("nabhas", "")));
                    promotedIntent.addFlags(intentFlags);
                    try {
                        // The promoted marker is stored before leaving; onResume compares it with
                        // the pre-ad, ad-showing and open markers when the user returns.
                        getSharedPreferences("fritz", Context.MODE_PRIVATE).edit().putString("corruption", promotedOpenState).apply();
                        activity.startActivity(promotedIntent);
                    } catch (ActivityNotFoundException ex) {
                        activity.finish();
                    }
                } else {
                    Intent noPromotionIntent = new Intent(activity, emeritus.class);
                    activity.startActivity(noPromotionIntent);
                }
            } else {
                try {
                    // "peanut" is incremented only after launchTarget returns, so a launch that
                    // throws ActivityNotFoundException finishes the screen without counting a
                    // rating.
                    launchTarget(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("peanut", 1 + activity.prefs.getLong("peanut", 0));
                    activity.editor.apply();
                    prefs = getSharedPreferences("fritz", Context.MODE_PRIVATE);
                    activity.ratedCount = activity.ratedCount + 1;
                } catch (ActivityNotFoundException ex) {
                    activity.finish();
                }
            }
        }

        launchListener(terrible screen) {
            activity = screen;
            Gson gson = new Gson();
            String storedConfig = prefs.getString("screwed", "");
            studyConfig = gson.fromJson(storedConfig, study.class);
        }
    }

/**
 * Handles the exit button: the exit ad is shown only when every cap and flag check passes and an
 * ad is already loaded; in every other case the screen finishes at once.
 */
class exitListener implements View.OnClickListener {
    final terrible activity;
    @Override public void onClick(View v) {
        Gson gson = new Gson();
        String storedConfig = prefs.getString("screwed", "");
        study studyConfig = gson.fromJson(storedConfig, study.class);
        if (studyConfig.widescreen32 == null) {
            studyConfig.widescreen32 = "";
        }
        happening exitSlot = new happening(studyConfig.widescreen32);
        if (AdManager.getImpressionCount(activity, resultExitTag) < exitSlot.maxImpressions && AdManager.getClickCount(activity, resultExitTag) < exitSlot.maxClicks && prefs.getLong("peanut", 0) < 1 && prefs.getBoolean("headset", false) && AdManager.shouldShowAd(activity, resultExitTag, exitSlot.skipCount, exitSlot.showEvery, exitSlot.showLimit)) {
            if (AdManager.isAdReady(activity)) {
                // The screen is not finished here; onResume handles the return from the ad.
                AdManager.showAd(activity, exitSlot.delayMillis, resultExitTag);
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    exitListener(terrible screen) {
        activity = screen;
    }
}

    @Override protected void onDestroy() {
        // Resets "corruption" to the open state when the screen is destroyed.
        getSharedPreferences("fritz", Context.MODE_PRIVATE).edit().putString("corruption", resultOpenState).apply();
        super.onDestroy();
    }

    @Override protected void onResume() {
        super.onResume();
        resumeCount = resumeCount + 1;
        // Only resumes after the first, such as returns from another screen or from an ad, are
        // checked.
        if (resumeCount > 1) {
            boolean stays = false;
            if (resumeCount > 1) {
                // The screen stays when the stored marker is the pre-ad or open state, or the
                // ad-showing state with the start ad as the last one shown; after the exit ad, or
                // for any other marker such as the promoted one, it finishes.
                if (getSharedPreferences("fritz", Context.MODE_PRIVATE).getString("corruption", "").equals(preAdOpenState)) {
                    stays = true;
                } else if (getSharedPreferences("fritz", Context.MODE_PRIVATE).getString("corruption", "").equals(adShowingState)) {
                    if (AdManager.lastShownTag.equals(resultStartTag)) {
                        stays = true;
                    } else {
                        if (AdManager.lastShownTag.equals(resultExitTag)) {
                            stays = false;
                        } else {
                            stays = false;
                        }
                    }
                } else if (getSharedPreferences("fritz", Context.MODE_PRIVATE).getString("corruption", "").equals(resultOpenState)) {
                    stays = true;
                } else {
                    stays = false;
                }
            }

            // On staying, the exit ad is reloaded unless a ready ad is already keyed to the exit
            // tag; a ready ad for another tag is destroyed first so the exit slot gets its own.
            if (stays) {
                Gson gson = new Gson();
                String storedConfig = prefs.getString("screwed", "");
                study studyConfig = gson.fromJson(storedConfig, study.class);
                if (studyConfig.widescreen32 == null) {
                    studyConfig.widescreen32 = "";
                }
                happening exitSlot = new happening(studyConfig.widescreen32);
                if (AdManager.getImpressionCount(terrible.this, resultExitTag) < exitSlot.maxImpressions && AdManager.getClickCount(terrible.this, resultExitTag) < exitSlot.maxClicks && prefs.getLong("peanut", 0) < 1) {
                    if (prefs.getBoolean("headset", false)) {
                        if (AdManager.isAdReady(terrible.this)) {
                            if (AdManager.preloadedTag.equals(resultExitTag)) {
                            } else {
                                AdManager.destroyAds(terrible.this);
                                AdManager.setAdType(exitSlot.network);
                                AdManager.loadAdWithKey(exitSlot.unitId, terrible.this, resultExitTag);

                            }
                        } else {
                            AdManager.setAdType(exitSlot.network);
                            AdManager.loadAdWithKey(exitSlot.unitId, terrible.this, resultExitTag);

                        }
                    }
                }
            }
            // Both branches reset "corruption" to the open state, so the next resume is judged
            // from it.
            if (!stays) {
                getSharedPreferences("fritz", Context.MODE_PRIVATE).edit().putString("corruption", resultOpenState).apply();
                finish();
            } else {
                getSharedPreferences("fritz", Context.MODE_PRIVATE).edit().putString("corruption", resultOpenState).apply();
            }
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed to AdManager only.
        AdManager.handleResult(requestCode, resultCode, data);
    }

    /**
     * Opens rateLinkPrefix plus appName in the first resolved activity from targetPackage, pinned
     * by ComponentName with new-task, reset and clear-top flags; when no resolved activity belongs
     * to that package, it opens webLinkPrefix plus appName with a plain view intent.
     */
    public void launchTarget(Context context, String appName) {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(rateLinkPrefix + appName));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> appList = packageManager.queryIntentActivities(rateIntent, 0);
        boolean storeFound = false;
        // The loop stops at the first match, so with several activities from targetPackage only
        // the earliest in the query result is used.
        for (ResolveInfo info : appList) {
            if (info.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo activityInfo = info.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rateIntent.setComponent(componentName);
                context.startActivity(rateIntent);
                storeFound = true;
                break;
            }
        }
        if (storeFound == false) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(webLinkPrefix + appName));
            context.startActivity(webIntent);
        }
    }

}
