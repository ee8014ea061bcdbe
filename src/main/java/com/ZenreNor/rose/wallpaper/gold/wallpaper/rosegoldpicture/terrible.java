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
    String registersValue;
    String aestValue;
    String synthesisValue;
    String mikesValue;
    String tendValue;
    String mosqueValue;
    String coloursValue;
    String dalyValue;
    String downwardValue;
    String targetPackage;
    String placeholder;
    String matrixValue;
    String pocketValue;
    String creditorsValue;
    String ericssonValue;
    String monacoValue;
    String salonsValue;
    String citationsValue;
    String vedangaUrl;
    String unexpectedUrl;
    long clydeCount;
    long obliqueCount;
    long nandanCount;
    long broadCount;
    long peanutCount;
    long bingoCount;
    long samgramCount;
    String chickenValue;
    String dessertPrefix;
    String apertureValue;
    int intentFlags;
    String traveledValue;
    Button sovietButton;
    Button holidayButton;
    long resumeCount;
    study studyHolder;
    private InterstitialAd interstitialAd;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        studyHolder = new study();
        prefs = getSharedPreferences("fritz", Context.MODE_PRIVATE);
        registersValue = prefs.getString("registers", "");
        aestValue = prefs.getString("aest", "");
        synthesisValue = prefs.getString("synthesis", "");
        mikesValue = prefs.getString("mikes", "");
        tendValue = prefs.getString("tend", "");
        mosqueValue = prefs.getString("mosque", "");
        coloursValue = prefs.getString("colours", "");
        dalyValue = prefs.getString("daly", "");
        downwardValue = prefs.getString("downward", "");
        targetPackage = prefs.getString("bills", "");
        placeholder = "";
        matrixValue = prefs.getString("matrix", "");
        pocketValue = prefs.getString("pocket", "");
        creditorsValue = prefs.getString("creditors", "");
        ericssonValue = prefs.getString("ericsson", "");
        monacoValue = prefs.getString("monaco", "");
        salonsValue = prefs.getString("salons", "");
        citationsValue = prefs.getString("citations", "");
        vedangaUrl = prefs.getString("vedanga", "");
        unexpectedUrl = prefs.getString("unexpected", "");
        dessertPrefix = prefs.getString("dessert", "");
        apertureValue = prefs.getString("aperture", "");
        chickenValue = prefs.getString("chicken", "");
        traveledValue = prefs.getString("traveled", "");
        intentFlags = Integer.parseInt(prefs.getString("pictures", chickenValue));
        getSharedPreferences("fritz", Context.MODE_PRIVATE).edit().putString("corruption", registersValue).apply();
        Gson gson = new Gson();
        String storedConfig = prefs.getString("screwed", "");
        study studyConfig = gson.fromJson(storedConfig, study.class);
        clydeCount = prefs.getLong("clyde", 0);
        obliqueCount = prefs.getLong("oblique", 0);
        nandanCount = prefs.getLong("nandan", 0);
        broadCount = prefs.getLong("broad", 0);
        samgramCount = prefs.getLong("samgram", 0);
        peanutCount = prefs.getLong("peanut", 0);
        bingoCount = prefs.getLong("bingo", 0);
        setContentView(R.layout.jalendra);


        sovietButton = findViewById(R.id.soviet);
        sovietButton.setText(prefs.getString("tortured", ""));
        holidayButton = findViewById(R.id.holiday);
        holidayButton.setText(prefs.getString("trail", ""));
        sovietButton.setOnClickListener(new launchListener(this));
        holidayButton.setOnClickListener(new gateListener(this));
        Button richardsonButton = findViewById(R.id.richardson);
        RatingBar paterson = findViewById(R.id.paterson);
        paterson.setVisibility(View.GONE);
        richardsonButton.setOnClickListener(new finishListener(this));
        if (studyConfig.widescreen31 == null) {
            studyConfig.widescreen31 = "";
        }
        AdManager.init(this);
        happening happeningData3 = new happening(studyConfig.widescreen31);
        boolean adValue = false;
        if (AdManager.getImpressionCount(terrible.this, aestValue) < happeningData3.maxImpressions && AdManager.getClickCount(terrible.this, aestValue) < happeningData3.maxClicks) {
            if (prefs.getLong("peanut", 0) < 1) {
                if (prefs.getBoolean("headset", false)) {
                    if (AdManager.shouldShowAd(terrible.this, aestValue, happeningData3.skipCount, happeningData3.showEvery, happeningData3.showLimit)) {
                        adValue = true;
                    }
                }
            }
        }
        long countValue = AdManager.getImpressionCount(terrible.this, coloursValue);
        if (countValue != 0 || adValue || peanutCount >= 1 || bingoCount >= 5) {
            ((TextView) findViewById(R.id.purchased)).setText(prefs.getString("predictive", ""));
        } else {
            ((TextView) findViewById(R.id.purchased)).setText(prefs.getString("willie", ""));
            paterson.setVisibility(View.VISIBLE);
            gson = new Gson();
            storedConfig = prefs.getString("screwed", "");
            studyConfig = gson.fromJson(storedConfig, study.class);
            if (studyConfig.widescreen32 == null) {
                studyConfig.widescreen32 = "";
            }
            happening helperData3 = new happening(studyConfig.widescreen32);
            if ((!prefs.getBoolean("headset", false) || AdManager.getImpressionCount(terrible.this, coloursValue) == 0) && clydeCount + obliqueCount > studyConfig.strokes && studyConfig.wallpapers.equals(traveledValue) || nandanCount + broadCount > 15 && clydeCount + obliqueCount > 1) {
                ((Button) findViewById(R.id.holiday)).setVisibility(View.GONE);
                Button faresButton = (Button) findViewById(R.id.soviet);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) faresButton.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                faresButton.setLayoutParams(layoutParams);
                editor = prefs.edit();
                editor.putLong("bingo", prefs.getLong("bingo", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("fritz", Context.MODE_PRIVATE);
                bingoCount = bingoCount + 1;
            }
        }
        ((TextView) findViewById(R.id.tobacco)).setText(prefs.getString("endocrine", ""));
        ((TextView) findViewById(R.id.metals)).setText(prefs.getString("freeze", ""));
        if (adValue) {
            AdManager.setAdType(happeningData3.network);
            AdManager.loadAd(happeningData3.unitId, terrible.this, happeningData3.delayMillis, aestValue);

        }
        if (studyConfig.widescreen32 == null) {
            studyConfig.widescreen32 = "";
        }
        happening helperData1 = new happening(studyConfig.widescreen32);
        long countHelper1 = AdManager.getImpressionCount(terrible.this, synthesisValue);
        if (countHelper1 < helperData1.maxImpressions && AdManager.getClickCount(terrible.this, synthesisValue) < helperData1.maxClicks && prefs.getLong("peanut", 0) < 1) {
            if (prefs.getBoolean("headset", false)) {
                AdManager.setAdType(helperData1.network);
                AdManager.loadAdWithKey(helperData1.unitId, terrible.this, synthesisValue);

            }
        }
    }

    class finishListener implements View.OnClickListener {
        final terrible activity;

        finishListener(terrible activity1) {
            activity = activity1;
        }

        @Override public void onClick(View v) {
            activity.finish();
        }
    }

    class launchListener implements View.OnClickListener {
        final terrible activity;
        study studyConfig;
        @Override
        public void onClick(View v) {
            long clydeRemainder = (clydeCount + obliqueCount) % 2L;
            long countValue = AdManager.getImpressionCount(terrible.this, coloursValue);
            if (countValue != 0 || activity.peanutCount >= 1 || activity.bingoCount >= 5) {
                if (clydeRemainder == 0 && studyConfig.testimony.toLowerCase().equals(dalyValue) || studyConfig.testimony.toLowerCase().equals(downwardValue)) {
                    Intent startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dessertPrefix + activity.prefs.getString("nabhas", "")));
                    startIntent.addFlags(intentFlags);
                    try {
                        getSharedPreferences("fritz", Context.MODE_PRIVATE).edit().putString("corruption", mosqueValue).apply();
                        activity.startActivity(startIntent);
                    } catch (ActivityNotFoundException ex) {
                        activity.finish();
                    }
                } else {
                    Intent startIntent2 = new Intent(activity, emeritus.class);
                    activity.startActivity(startIntent2);
                }
            } else {
                try {
                    launchTarget(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("peanut", 1 + activity.prefs.getLong("peanut", 0));
                    activity.editor.apply();
                    prefs = getSharedPreferences("fritz", Context.MODE_PRIVATE);
                    activity.peanutCount = activity.peanutCount + 1;
                } catch (ActivityNotFoundException ex) {
                    activity.finish();
                }
            }
        }

        launchListener(terrible activity1) {
            activity = activity1;
            Gson gson = new Gson();
            String storedConfig = prefs.getString("screwed", "");
            studyConfig = gson.fromJson(storedConfig, study.class);
        }
    }

class gateListener implements View.OnClickListener {
    final terrible activity;
    @Override public void onClick(View v) {
        Gson gson = new Gson();
        String storedConfig = prefs.getString("screwed", "");
        study studyConfig = gson.fromJson(storedConfig, study.class);
        if (studyConfig.widescreen32 == null) {
            studyConfig.widescreen32 = "";
        }
        happening helperData2 = new happening(studyConfig.widescreen32);
        if (AdManager.getImpressionCount(activity, synthesisValue) < helperData2.maxImpressions && AdManager.getClickCount(activity, synthesisValue) < helperData2.maxClicks && prefs.getLong("peanut", 0) < 1 && prefs.getBoolean("headset", false) && AdManager.shouldShowAd(activity, synthesisValue, helperData2.skipCount, helperData2.showEvery, helperData2.showLimit)) {
            if (AdManager.isAdReady(activity)) {
                AdManager.showAd(activity, helperData2.delayMillis, synthesisValue);
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    gateListener(terrible activity1) {
        activity = activity1;
    }
}

    @Override protected void onDestroy() {
        getSharedPreferences("fritz", Context.MODE_PRIVATE).edit().putString("corruption", registersValue).apply();
        super.onDestroy();
    }

    @Override protected void onResume() {
        super.onResume();
        resumeCount = resumeCount + 1;
        long resumeCopy = resumeCount;
        if (resumeCount > 1) {
            boolean alreadyRunning = false;
            if (resumeCount > 1) {
                if (getSharedPreferences("fritz", Context.MODE_PRIVATE).getString("corruption", "").equals(mikesValue)) {
                    alreadyRunning = true;
                } else if (getSharedPreferences("fritz", Context.MODE_PRIVATE).getString("corruption", "").equals(tendValue)) {
                    if (AdManager.lastShownTag.equals(aestValue)) {
                        alreadyRunning = true;
                    } else {
                        if (AdManager.lastShownTag.equals(synthesisValue)) {
                            alreadyRunning = false;
                        } else {
                            alreadyRunning = false;
                        }
                    }
                } else if (getSharedPreferences("fritz", Context.MODE_PRIVATE).getString("corruption", "").equals(registersValue)) {
                    alreadyRunning = true;
                } else {
                    alreadyRunning = false;
                }
            }

            if (alreadyRunning) {
                Gson gson = new Gson();
                String storedConfig = prefs.getString("screwed", "");
                study studyConfig = gson.fromJson(storedConfig, study.class);
                if (studyConfig.widescreen32 == null) {
                    studyConfig.widescreen32 = "";
                }
                happening helperData2 = new happening(studyConfig.widescreen32);
                if (AdManager.getImpressionCount(terrible.this, synthesisValue) < helperData2.maxImpressions && AdManager.getClickCount(terrible.this, synthesisValue) < helperData2.maxClicks && prefs.getLong("peanut", 0) < 1) {
                    if (prefs.getBoolean("headset", false)) {
                        if (AdManager.isAdReady(terrible.this)) {
                            if (AdManager.preloadedTag.equals(synthesisValue)) {
                            } else {
                                AdManager.destroyAds(terrible.this);
                                AdManager.setAdType(helperData2.network);
                                AdManager.loadAdWithKey(helperData2.unitId, terrible.this, synthesisValue);

                            }
                        } else {
                            AdManager.setAdType(helperData2.network);
                            AdManager.loadAdWithKey(helperData2.unitId, terrible.this, synthesisValue);

                        }
                    }
                }
            }
            if (!alreadyRunning) {
                getSharedPreferences("fritz", Context.MODE_PRIVATE).edit().putString("corruption", registersValue).apply();
                finish();
            } else {
                getSharedPreferences("fritz", Context.MODE_PRIVATE).edit().putString("corruption", registersValue).apply();
            }
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.handleResult(requestCode, resultCode, data);
    }

    public void launchTarget(Context context, String appName) {
        Intent mainIntent = new Intent("android.intent.action.VIEW",
                Uri.parse(vedangaUrl + appName));
        String targetApp = targetPackage;
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> appList = packageManager.queryIntentActivities(mainIntent, 0);
        boolean result = false;
        for (ResolveInfo info : appList) {
            if (info.activityInfo.applicationInfo.packageName.equals(targetApp)) {
                ActivityInfo activityInfo = info.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                mainIntent.addFlags(268435456);
                mainIntent.addFlags(2097152);
                mainIntent.addFlags(67108864);
                mainIntent.setComponent(componentName);
                context.startActivity(mainIntent);
                result = true;
                break;
            }
        }
        if (result == false) {
            Intent noPlayIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse(unexpectedUrl + appName));
            context.startActivity(noPlayIntent);
        }
    }

}
