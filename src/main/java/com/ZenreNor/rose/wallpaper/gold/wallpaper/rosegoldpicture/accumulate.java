/*
 * Shows bundled wallpapers in a horizontal Gallery with a full-size preview, and lets the user set
 * the selected image as wallpaper, copy it to the public Downloads folder, or share it through a
 * FileProvider URI. On create it decodes key/value settings from a raw resource into the private
 * preferences file "fritz", then reads most of its file names, column names and ad tags back from
 * there. It keeps a cached settings record as JSON under "screwed", with its version under
 * "happiness", and compares that version with the "subinay" child of a Firebase Realtime Database
 * record, downloading the whole record when they differ. Once a cache is settled, applySettings
 * turns the record's fields into AdManager loads, and getView, showGalleryAd and onResume later
 * show or reload ads through the same gate of counters and flags.
 */
package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * One instance handles both the gallery's selection callbacks, which drive the preview, and the
 * clicks of the three buttons registered in showGallery.
 */
public class accumulate extends Activity 
implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Gallery gallery;
    private ImageView previewImage;
    /**
     * Holds the bitmap now shown in previewImage, so that ImageLoadTask can recycle it when a
     * newer decode replaces it.
     */
    private Bitmap previewBitmap;
    String resourceType;
    
    /**
     * Counts getView calls since the last gallery-ad check fired; ImageAdapter resets it to 0 each
     * time it calls showGalleryAd.
     */
    int viewCount = 0;
    
    /**
     * Gallery positions index both lists, and addResourceIds fills them from two string arrays.
     * Positions line up between preview, set, share and thumbnails only while every name in both
     * arrays resolves to a resource.
     */
    private ArrayList<Integer> wallpaperIds;
    private ArrayList<Integer> thumbnailIds;
    String empty;
    String defaultNumber;

    String shareFolder ;

    //SharedPreferenceEditor
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    String resultStartTag;
    String boschValue;

    String errorSuffix;

    String debugMarker;
    String preAdOpenState;

    String dateTakenColumn;
    String adShowingState;
    String downloadExtension;
    String wallpaperName;

    String extensionDot;

    String resultOpenState;

    String resultExitTag;
    String nameJoiner;
    String ericssonValue;
    String pathSeparator;

    String flowerState ;

    /**
     * Counts ad checks fired from getView; 0 selects the first-ad threshold (vismay), and any
     * later value selects the repeat threshold (growing).
     */
    long galleryAdCount;

    String vauxhallTag;
    String inevitablyTag;
    String paysTag;
    String remotePathPrefix;

    String dataColumn;
    String mimeTypeColumn;

    String galleryOpenState;

    String galleryStartTag;
    String galleryViewsTag;
    String stupidTag;

    String imageName;
    String shareExtension;
    study config;

    String chooserTitle;

    String promotedLinkFlags;

    String dropButtonMarker;

    String releaseMarker;

    /**
     * Parsed from the same "vibration" key as defaultVersion. It is the exclusive bound for every
     * Random.nextInt call here, so it must be positive, and shareWallpaper also passes it as the
     * compress quality.
     */
    int randomBound;
    long defaultVersion;

    long loadNumber;

    /**
     * Drawn once per create in the range 1..randomBound. applySettings clears the "headset" flag
     * when it exceeds config.nabarun; with randomBound 100 and nabarun 70, the 30 values 71..100
     * turn ads off for that launch.
     */
    long randomNumber;

    DatabaseReference versionRef;
    FirebaseDatabase firebaseDatabase;
    Long remoteVersion;
    Long localVersion;
    /**
     * Mirrors the remote record's shape: word holds the settings object and subinay its version,
     * both filled from preferences when a cache exists.
     */
    lowe cache;

    /**
     * When true, onItemSelected starts no new preview decode.
     */
    boolean previewStopped;
    /**
     * Set true by either Firebase callback, whichever one runs.
     */
    boolean remoteAnswered;
    /**
     * Points at the preview decode in flight; it is cleared after a successful display so that
     * later selections don't try to cancel a finished task.
     */
    private ImageLoadTask imageLoadTask;
    lowe fetchedRecord;



    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Restarts the onResume counter, so the first onResume after creation counts as 1 and is
        // not treated as a return to the screen.
        resume = 0;
        galleryAdCount = 0;
        // Every getSharedPreferences("fritz") call in this class returns the same private file, so
        // reassigning prefs after each apply() keeps reading the same data.
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);


        editor = prefs.edit();
        // Must run before the reads below, because it writes the bundled keys. apply() updates the
        // in-memory map at once, so the getString calls that follow already see those values.
        loadBundledSettings();
        empty = "";

        // Serves as the fallback for the numeric keys below. If "inter" is also missing, the
        // fallback is empty and Long.parseLong throws NumberFormatException.
        defaultNumber = prefs.getString("inter",empty);
        promotedLinkFlags = prefs.getString( "chicken", empty );
        flowerState = prefs.getString("flower",empty);
        vauxhallTag = prefs.getString("vauxhall",empty);
        stupidTag = prefs.getString("stupid",empty);
        galleryOpenState = prefs.getString("supplies",empty);
        galleryStartTag = prefs.getString("spectral",empty);
        galleryViewsTag = prefs.getString("ultra",empty);
        resultOpenState = prefs.getString( "registers", empty);

        resultStartTag = prefs.getString("aest",empty);
        resultExitTag = prefs.getString( "synthesis", empty );
        boschValue = prefs.getString("bosch",empty);
        inevitablyTag = prefs.getString( "inevitably", empty );
        paysTag = prefs.getString( "pays", empty );
        remotePathPrefix= prefs.getString( "satire", empty );
        adShowingState= prefs.getString( "tend", empty );
        preAdOpenState= prefs.getString( "mikes", empty );
        debugMarker= prefs.getString( "towels", empty );
        releaseMarker= prefs.getString( "voyager", empty );

        errorSuffix = prefs.getString("matrix",empty);
        imageName = prefs.getString("pocket",empty);
        shareFolder=prefs.getString( "kirit", empty );
        extensionDot =prefs.getString("creditors",empty);
        nameJoiner=prefs.getString("ignorance",empty);
        ericssonValue=prefs.getString("ericsson",empty);
        pathSeparator=prefs.getString("monaco",empty);
        shareExtension = prefs.getString("salons", empty );
        downloadExtension=prefs.getString("citations",empty);
        dataColumn=prefs.getString("joyce",empty);
        dateTakenColumn=prefs.getString("sauna",empty);
        mimeTypeColumn =prefs.getString("mystery",empty);

        dropButtonMarker= prefs.getString( "traveled", empty);

        resourceType=prefs.getString( "paradise", empty );
        chooserTitle=prefs.getString( "kashyap", empty );
        // defaultVersion and randomBound parse the same "vibration" string, one as a long and one
        // as an int, so they always hold the same number.
        defaultVersion =  Long . parseLong ( prefs. getString ( "vibration", defaultNumber ) ) ;
        loadNumber = Long.parseLong(prefs.getString("load",defaultNumber));
        randomBound = Integer.parseInt(prefs.getString("vibration", defaultNumber));

        viewCount = 0;
        AdManager.init(this);
        randomNumber = new Random().nextInt(randomBound) + 1;

        // Per-launch reset: it counts this launch in "samgram" and zeroes "clyde", "oblique" and
        // "bingo", which the result methods below increment again during this launch.
        editor = prefs.edit();
        editor.putString("corruption", galleryOpenState);
        editor.putLong("samgram", 1 + prefs.getLong("samgram", 0));
        editor.putLong("clyde", 0);
        editor.putLong("oblique", 0);
        editor.putLong("bingo", 0);
        // Each ad tag gets a fresh random allowance of 1..randomBound under "usage" plus the tag.
        // The key is built from the tag string, so two tags with equal values share one entry.
        long allowance = new Random().nextInt(randomBound) + 1;
        editor.putLong("usage" + vauxhallTag, allowance);
        allowance = new Random().nextInt(randomBound) + 1;
        editor.putLong("usage" + stupidTag, allowance);
        allowance = new Random().nextInt(randomBound) + 1;
        editor.putLong("usage" + galleryStartTag, allowance);
        allowance = new Random().nextInt(randomBound) + 1;
        editor.putLong("usage" + galleryViewsTag, allowance);
        allowance = new Random().nextInt(randomBound) + 1;
        editor.putLong("usage" + resultStartTag, allowance);
        allowance = new Random().nextInt(randomBound) + 1;
        editor.putLong("usage" + resultExitTag, allowance);
        allowance = new Random().nextInt(randomBound) + 1;
        editor.putLong("usage" + inevitablyTag, allowance);
        allowance = new Random().nextInt(randomBound) + 1;
        editor.putLong("usage" + paysTag, allowance);
        // "headset" re-enables ads on every launch until applySettings decides otherwise.
        // "retrieved" turns the debug toasts off until applySettings sees config.cobra equal to
        // debugMarker.
        editor.putBoolean("headset", true);
        editor.putBoolean("retrieved", false);
        editor.putString("blamed", prefs.getString("arrange" , empty));
        editor.apply();
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);

        // The gallery is built before the settings are resolved, so the UI does not wait for the
        // network.
        showGallery();
        Gson gson = new Gson();

        String storedSettings = prefs.getString("screwed" , empty );
        cache = new lowe();

        localVersion = 0L;
        // An empty "screwed" means nothing is cached, so localVersion stays 0 and the defaults
        // branch below runs.
        if (!storedSettings.equals(empty)) {
            cache.word = gson.fromJson(storedSettings,study.class);
            localVersion = prefs.getLong("happiness", 0);
            cache.subinay = localVersion;
        }
        // With no cache, or a cached version of 0, the defaults built from the bundled keys are
        // stored locally and localVersion becomes defaultVersion. That lets the localVersion >=
        // defaultVersion checks below pass.
        if(localVersion==0){
            storeDefaultSettings();
            localVersion=defaultVersion;
        }
        if (isOnline())
        {
            try {
                if(hasPlayServices(this)) {
                    remoteVersion = null;
                    firebaseDatabase = FirebaseDatabase.getInstance();
                    versionRef = firebaseDatabase.getReference(remotePathPrefix + prefs.getString("lowest", empty)).child("subinay");

                    remoteAnswered = false;
                    // A single read of only the version child of the record at remotePathPrefix
                    // plus the "lowest" value; the full record is fetched only when the versions
                    // disagree.
                    firebaseDatabase.getReference(remotePathPrefix + prefs.getString("lowest", empty)).child("subinay").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered = true;
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // If the remote side has no version yet, this seeds it with the
                            // default record and treats the remote version as defaultVersion.
                            if (remoteVersion == null) {

                                writeDefaultRemoteRecord();
                                remoteVersion = defaultVersion;
                            }

                            // Equal versions mean the cache is current, for example local 5 and
                            // remote 5. A remote 999 also keeps the cache whenever localVersion
                            // has reached defaultVersion. Any other mismatch fetches the record,
                            // which rewrites the cache before applying.
                            if (remoteVersion.equals(localVersion))
                                applySettings();
                            else if(remoteVersion==999&&localVersion>=defaultVersion)
                                applySettings();
                            else {
                                fetchRemoteSettings();
                            }


                            }


                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // Falls back to the cached settings, but only when their version has
                            // reached defaultVersion; the error text is shown only while debug
                            // toasts are on.
                            remoteAnswered = true;
                            SharedPreferences sharedPreferences = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
                            boolean debugMode = sharedPreferences.getBoolean("retrieved", false);
                            if (debugMode)
                                Toast.makeText(accumulate.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            if (localVersion >= defaultVersion) {
                                applySettings();

                            }

                        }
                    });
                } else {
                    // Without Play Services, Firebase is skipped entirely and the cache is used
                    // under the same version condition.
                    SharedPreferences sharedPreferences = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
                    boolean debugMode = sharedPreferences.getBoolean("retrieved", false);
                    if(debugMode)
                    Toast.makeText(this,"punish" , Toast.LENGTH_LONG).show();
                    if (localVersion>=defaultVersion) { applySettings();
                    }
                }
            } catch (Exception e){SharedPreferences sharedPreferences = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
                boolean debugMode = sharedPreferences.getBoolean("retrieved", false);
                if(debugMode)
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                if (localVersion>=defaultVersion) { applySettings();
                }
            }
        } else {
            // When offline, no remote check is made, and the cached settings apply only if their
            // version has reached defaultVersion.
            if (localVersion>=defaultVersion) { applySettings();
            }
        }
    }

    private void requestStoragePermission(){
        // permissionRequestCode is never assigned in this class, so it keeps the int default 0.
        // onRequestPermissionsResult ignores the code and uses permissionType to decide which
        // action to resume.
        ActivityCompat.requestPermissions(accumulate.this, new String []{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },permissionRequestCode);
    }
    int permissionRequestCode;
    study defaultSettings;
    /**
     * Builds the same default settings as storeDefaultSettings and writes them to the remote
     * record with version defaultVersion, replacing the whole record. The numeric keys must hold
     * decimal text, or parseLong throws inside the Firebase callback.
     */
    private void writeDefaultRemoteRecord() {
        defaultSettings = new study();
        defaultSettings.nabarun =Long.parseLong(prefs. getString( "stella" , empty ) );
        defaultSettings.madden =0;
        defaultSettings.vismay = Long.parseLong( prefs.getString( "clerk", empty ));
        defaultSettings.growing = Long.parseLong( prefs. getString( "condoms" , empty ) );
        defaultSettings.strokes = Long.parseLong( prefs .getString( "numbering" , empty ) );
        defaultSettings.wallpapers = prefs .getString("para", empty )         ;
        defaultSettings.testimony = prefs .getString( "sink", empty )            ;
        defaultSettings.boutique = prefs . getString ( "nabhas", empty )               ;
        defaultSettings.cobra = releaseMarker         ;
        defaultSettings.widescreen11 = empty;
        defaultSettings.widescreen12 = empty;
        // The chained assignment sets all six remaining widescreen fields to the empty string;
        // applySettings also maps null fields to empty before parsing them.
        defaultSettings.widescreen21 =
                defaultSettings.widescreen22 =
                defaultSettings.widescreen31 =
                defaultSettings.widescreen32 =
                defaultSettings.widescreen41 =
                defaultSettings.widescreen42 = empty;
        lowe record = new lowe();
        record.subinay = defaultVersion;
        record.word = defaultSettings;
        firebaseDatabase.getReference(remotePathPrefix + prefs.getString("lowest", empty)).setValue(record);

    }

    /**
     * Stores the defaults locally as JSON under "screwed" with version defaultVersion under
     * "happiness", so the next launch finds a cache and skips this path.
     */
    private void storeDefaultSettings() {
        defaultSettings = new study();
        defaultSettings.nabarun =Long.parseLong(prefs. getString( "stella" , empty ) );
        defaultSettings.madden =0;
        defaultSettings.vismay = Long.parseLong( prefs.getString( "clerk", empty ));
        defaultSettings.growing = Long.parseLong( prefs. getString( "condoms" , empty ) );
        defaultSettings.strokes = Long.parseLong( prefs .getString( "numbering" , empty ) );
        defaultSettings.wallpapers = prefs .getString("para", empty )         ;
        defaultSettings.testimony = prefs .getString( "sink", empty )            ;
        defaultSettings.boutique = prefs . getString ( "nabhas", empty )               ;
        defaultSettings.cobra = releaseMarker         ;
        defaultSettings.widescreen11 = empty;
        defaultSettings.widescreen12 = empty;
        defaultSettings.widescreen21 =
                defaultSettings.widescreen22 =
                defaultSettings.widescreen31 =
                defaultSettings.widescreen32 =
                defaultSettings.widescreen41 =
                defaultSettings.widescreen42 = empty;
        Gson gson = new Gson();
        String json = gson.toJson(defaultSettings);
        editor.putLong("happiness", defaultVersion);
        editor.putString("screwed",json);
        editor.apply();
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);

    }

    /**
     * Reads the whole remote record. A null snapshot leaves the cache as it is and applies
     * nothing, and a cancelled read shows a toast without applying cached settings.
     */
    private void fetchRemoteSettings() {

        firebaseDatabase.getReference(remotePathPrefix + prefs.getString("lowest", empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Firebase maps the snapshot onto lowe, so that class needs a no-argument
                // constructor and fields or accessors matching the record's keys.
                fetchedRecord = dataSnapshot.getValue(lowe.class);

                if (fetchedRecord != null) {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(fetchedRecord.word);

                    editor.putString("screwed", json);
                    // The cache and its version are replaced together, so the next launch compares
                    // against the version that matches this JSON.
                    editor.putLong("happiness", fetchedRecord.subinay);
                    editor.apply();
                    prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);

                    applySettings();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText( accumulate.this, "deposit", Toast.LENGTH_LONG).show();
            }
        });
    }

    happening galleryViewsSlot;

    /**
     * Reparses the cached settings and sets up ads for two tags: galleryStartTag, loaded with a
     * delay when AdManager.shouldShowAd agrees, and galleryViewsTag, preloaded for showGalleryAd.
     * Each load requires impressions and clicks below the slot's caps, "peanut" below 1 and
     * "headset" still true.
     */
    private void applySettings() {
        // Callers reach this only after the cache holds JSON, either stored, defaulted or fetched,
        // so the parse yields a settings object.
        config = new Gson().fromJson(prefs.getString("screwed" , empty ),study.class);
        // Turning off "headset" here also blocks the loads just below, because they test the same
        // flag.
        if (randomNumber > config.nabarun  ){
            editor.putBoolean("headset", false); editor.apply();
            prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
        }


        // A cobra value equal to the debug marker switches the error toasts on and skips all ad
        // setup for this launch; the defaults set cobra to releaseMarker.
        if(config.cobra.equals(debugMarker)){
            editor.putBoolean("retrieved", true); editor.apply();
            prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
        }
        else {
            if(config.widescreen21==null)
                config.widescreen21="";
            // The slot field is also reused by showGalleryAd, which overwrites it with the
            // galleryViews slot.
            slot = new happening(config.widescreen21);
            if (AdManager.getImpressionCount(this, galleryStartTag) < slot.maxImpressions
                    && AdManager.getClickCount(this, galleryStartTag) < slot.maxClicks
                    && prefs.getLong("peanut", 0) < 1
                    && prefs.getBoolean("headset", false)) {
                if (AdManager.shouldShowAd(this, galleryStartTag, slot.skipCount, slot.showEvery, slot.showLimit)) {
                    AdManager.setAdType(slot.network);
                    AdManager.loadAd(slot.unitId, this, slot.delayMillis, galleryStartTag);
                }
            }
            if(config.widescreen22==null)
                config.widescreen22="";
            galleryViewsSlot = new happening(config.widescreen22);
            if (AdManager.getImpressionCount(this, galleryViewsTag) < galleryViewsSlot.maxImpressions
                    && AdManager.getClickCount(this, galleryViewsTag) < galleryViewsSlot.maxClicks
                    && prefs.getLong("peanut", 0) < 1
                    && prefs.getBoolean("headset", false)) {
                AdManager.setAdType(galleryViewsSlot.network);
                AdManager.loadAdWithKey(galleryViewsSlot.unitId, this, galleryViewsTag);
            } }
    }

    happening slot;
    /**
     * Checks only the write permission, which was also the first one requested.
     */
    public boolean hasStoragePermission (){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Streams the raw resource at the gallery position into setWallpaper. The stream is closed in
     * finally even when setWallpaper throws, and an IOException is only logged and skips the
     * result screen.
     */
    private void setWallpaperAt(int index) {
        try {
            InputStream stream = getResources().openRawResource(wallpaperIds.get(index));
            try {
                setWallpaper(stream);
            } finally {
                stream.close();
            }
            setResult(RESULT_OK);

            // Runs only after setWallpaper returned without throwing.
            showWallpaperSetResult();
        } catch (IOException e) {
            Log.e("exchanged", e.getMessage());
        }
    }

    /**
     * Reparses the settings and, after the same cap and flag gate plus AdManager.shouldShowAd,
     * shows an ad only if one is already loaded. Nothing is loaded here; applySettings and
     * onResume do that.
     */
    private void showGalleryAd() {
        config = new Gson().fromJson(prefs.getString("screwed" , empty ),study.class);
        if(config.widescreen22==null)
            config.widescreen22="";
        slot = new happening(config.widescreen22);
        if (AdManager.getImpressionCount(this, galleryViewsTag) < slot.maxImpressions
                && AdManager.getClickCount(this, galleryViewsTag) < slot.maxClicks
                && prefs.getLong("peanut", 0) < 1
                && prefs.getBoolean("headset", false)) {
            if (AdManager.shouldShowAd(this, galleryViewsTag, slot.skipCount, slot.showEvery, slot.showLimit)) {
                if(AdManager.isAdReady(this)){
                    AdManager.showAd(this, slot.delayMillis, galleryViewsTag);
                }
            }
        }
    }

    /**
     * Resolves each array entry by name inside the resourceType folder of the given package.
     * getIdentifier returns 0 for an unknown name, and such entries are skipped.
     */
    private void addResourceIds(Resources res, String resPackage, int wallpaperArrayId, int thumbnailArrayId) {
        String imageFileNames[] = res.getStringArray(wallpaperArrayId);
        for (String imageFileName : imageFileNames) {

            int resId = res.getIdentifier(imageFileName, resourceType , resPackage);
            if (resId != 0) {
                wallpaperIds.add(resId);
            }
        }
        imageFileNames = res.getStringArray(thumbnailArrayId);
        for (String imageFileName : imageFileNames) {
            int resId = res.getIdentifier(imageFileName, resourceType , resPackage);
            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }
    }

    private void loadWallpaperIds() {
        Resources res = getResources();

        // 24 is only the initial capacity; the lists grow to however many names resolve.
        thumbnailIds = new ArrayList<Integer>(24);


        wallpaperIds = new ArrayList<Integer>(24);

        String app = getApplication().getPackageName();
        addResourceIds(res, app,R.array.patriotic,R.array.venimadhav);

    }

    /**
     * Stores under "freeze" the "trader" and "hast" values followed by the same name parts
     * downloadWallpaper used for the file. It bumps "oblique", which onCreate resets each launch,
     * and "broad", which nothing here resets, then opens terrible.
     */
    public void showDownloadResult(){
        editor = prefs.edit();
        editor.putString("freeze", prefs.getString("trader" , empty ) + prefs.getString("hast" , empty ) +nameJoiner+wallpaperName+ extensionDot +downloadExtension);
        editor.putLong("oblique", 1+prefs.getLong("oblique" , 0));
        editor.putLong("broad", 1+prefs.getLong("broad" , 0));
        editor.apply();
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
        startActivity(new Intent(this, terrible.class));

    }

    /**
     * Same pattern as showDownloadResult, for a wallpaper set: "clyde" is reset each launch,
     * "nandan" is not.
     */
    public void showWallpaperSetResult(){
        editor = prefs.edit();
        editor.putString("freeze", prefs.getString("affordable" , empty ));
        editor.putLong("clyde", 1+prefs.getLong("clyde" , 0));
        editor.putLong("nandan", 1+prefs.getLong("nandan" , 0));
        editor.apply();
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
        startActivity(new Intent(this, terrible.class));
    }

    /**
     * Records which button asked for permission: 1 is download and 2 is share.
     */
    int permissionType;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mazda:
                // From API 23 on, storage access needs a runtime grant, so the action is deferred
                // to onRequestPermissionsResult when the grant is missing. Below 23 the grant
                // comes from the manifest, so the action runs at once.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    if(!hasStoragePermission ()){
                        permissionType = 1;
                        requestStoragePermission();

                    } else {
                        // The result screen opens only when the copy succeeded.
                        if (downloadWallpaper(gallery.getSelectedItemPosition()))
                            showDownloadResult();

                    } }
                else{
                    if (downloadWallpaper(gallery.getSelectedItemPosition()))
                        showDownloadResult();
                }
                break;

            case R.id.tended:
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    if(!hasStoragePermission ()){
                        permissionType = 2;
                        requestStoragePermission();

                    } else {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    } }
                else
                    shareWallpaper(gallery.getSelectedItemPosition());

                break;

            case R.id.veteran:
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
        }
    }
    /**
     * Decodes the full-size wallpaper, writes it as PNG into a cache subfolder, then shares it
     * through a FileProvider content URI.
     */
    private void shareWallpaper(int selectedItemPosition) {
        InputStream wallpaperStream = getResources().openRawResource(wallpaperIds.get(selectedItemPosition));
        Bitmap bitmap = BitmapFactory.decodeStream(wallpaperStream);
        try {
            wallpaperStream.close();
            File capturePath = new File(getCacheDir(), shareFolder);
            capturePath.mkdirs();
            // The path is built by string concatenation here but rebuilt with File(parent, child)
            // below, and the two match only when pathSeparator is "/".
            capturePath = new File(capturePath + pathSeparator +imageName+ extensionDot + shareExtension);
            FileOutputStream fos = new FileOutputStream(capturePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, randomBound, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, nothing is shared.
            return;
        }


        File imagePath = new File(getCacheDir(), shareFolder);
        File newFile = new File(imagePath,imageName+ extensionDot + shareExtension);
        // The authority string must match the provider authority declared for this app, or
        // getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(accumulate.this,"com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the cache file through
            // the URI, which it could not open by path.
            shareIntent.setAction(Intent.ACTION_SEND); shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri)); shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    protected void onDestroy() {
        // Ads are released before the activity is torn down. The pending decode is cancelled, so
        // AsyncTask runs onCancelled instead of onPostExecute and does not touch the dead views.
        AdManager.destroyAds(this);
        super.onDestroy();
        if (imageLoadTask != null && imageLoadTask.getStatus() !=
                AsyncTask.Status.FINISHED) {
            imageLoadTask.cancel(true);
            imageLoadTask = null;
        }

    }

    @Override
    public void onItemSelected(AdapterView parentView, View selectedView,
                               int position, long id) {

        // Stops an unfinished decode before starting the next, so fast scrolling never lets an
        // older image land over a newer selection. setCallbackDuringFling(false) already holds
        // these callbacks until a fling settles.
        if (imageLoadTask != null && imageLoadTask.getStatus() !=
                AsyncTask.Status.FINISHED) {

            imageLoadTask.cancelDecode();
        }

        if(!previewStopped) {
            // Replacing the reference is safe, because the old task, now cancelled, recycles its
            // own bitmap if it still finishes.
            imageLoadTask = (ImageLoadTask) new ImageLoadTask(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parentView) {
    }

    /**
     * Counts onResume calls since onCreate: 1 is the first display, and 2 or more are returns to
     * this screen.
     */
    long resume;
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
        resume++;
        // On each return the galleryViews slot is reparsed and the ad gate checked again. A loaded
        // ad kept under a different tag is destroyed and replaced, and when none is loaded, one is
        // requested.
        if(resume > 1){
            boolean stays = false;
            if(resume==2) {
                if (!prefs.getString("corruption", empty)
                        .equals(preAdOpenState)) {
                    prefs.getString("corruption", empty)
                            .equals(preAdOpenState);
                }
                stays = true;
            }
            if (resume > 2)
                stays = true;
            if (stays) {
                // This uses config as last parsed by applySettings, showGalleryAd or getView.
                if (config.widescreen22 == null)
                    config.widescreen22 = "";
                galleryViewsSlot = new happening(config.widescreen22);
                if (AdManager.getImpressionCount(this, galleryViewsTag) < galleryViewsSlot.maxImpressions
                        && AdManager.getClickCount(this, galleryViewsTag) < galleryViewsSlot.maxClicks
                        && prefs.getLong("peanut", 0) < 1
                        && prefs.getBoolean("headset", false)) {
                    if (AdManager.isAdReady(this)) {
                        if (!AdManager.preloadedTag.equals(galleryViewsTag)) {
                            AdManager.destroyAds(this);
                            AdManager.setAdType(galleryViewsSlot.network);
                            AdManager.loadAdWithKey(galleryViewsSlot.unitId, this, galleryViewsTag);
                        }
                    }
                    else {
                        AdManager.setAdType(galleryViewsSlot.network);
                        AdManager.loadAdWithKey(galleryViewsSlot.unitId, this, galleryViewsTag);
                    }
                }
            }

            if (!stays)
                finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is the write permission because it is first in
        // the request. On denial nothing happens.
        if( grantResults.length > 0  && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED) {
            if (permissionType == 1) {
                if (downloadWallpaper(gallery.getSelectedItemPosition()))
                    showDownloadResult();

            }
            if (permissionType == 2) {
                shareWallpaper(gallery.getSelectedItemPosition());

            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result to AdManager, whatever the request code.
        AdManager.handleResult(requestCode,resultCode,data);

    }

    private boolean downloadWallpaper(int position) {
        // Takes the name by position in the wallpaper array itself, not from wallpaperIds, and
        // resolves it again by name below.
        wallpaperName=getResources().getStringArray(R.array.patriotic)[position];
        // The file lands in the public Downloads folder, named from "hast", nameJoiner, the
        // wallpaper name, extensionDot and downloadExtension.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                pathSeparator + prefs.getString("hast" , empty )+
                nameJoiner+wallpaperName+ extensionDot +downloadExtension;
        File newFile = new File(path);
        InputStream inputStream =getResources().openRawResource(getResources().getIdentifier(wallpaperName,
                resourceType , getPackageName()));
        try {
            // Returns true only if the copy and media registration finished without an
            // IOException.
            copyToFile(inputStream, newFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates parent folders and the file, then copies in 1024-byte chunks until read returns -1.
     * Both streams are closed in finally, so the caller's stream is consumed and closed here.
     */
    public void copyToFile(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        int BUFFER = 1024;
        OutputStream out = new FileOutputStream(dst);
        try {
            byte[] buf = new byte[BUFFER];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        // Runs only after a complete copy, because an IOException above leaves the method before
        // this line.
        addToMediaStore(dst);
    }

    /**
     * Inserts a row for the new file into the external images table. The column names come from
     * preferences, and the current time in milliseconds goes under dateTakenColumn.
     */
    private void addToMediaStore(File newFile) {
        ContentValues values = new ContentValues();
        values.put(nameJoiner+dataColumn, newFile.getAbsolutePath());
        values.put(mimeTypeColumn,imageName+"/*");
        values.put(dateTakenColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public static boolean createFolder(String path) {
        File folder = new File(path);
        boolean dirCreationSuccess = true;
        if (!folder.exists()) {

            if (!folder.mkdirs()) {
                Log.e("bhavesh :: ", "loans");
                dirCreationSuccess = false;

            }
        }

        return dirCreationSuccess;


    }

    // Decodes the bundled config resource and stores its key/value pairs in the preferences
    private String loadBundledSettings()  {
        BufferedReader reader = null;
        try {
            // Reads the whole resource in one go. Sizing the char array from available() assumes
            // one char per byte, which holds for hex text.
            InputStream inputStream = getResources().openRawResource(R.raw.rejected);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            int len = inputStream.available();

            char[] bytes = new char[len];
            reader.read(bytes);
            reader.close();
            // The key passed to xorFromHex is the hex text produced by xorToHex itself, so its
            // characters are hex digits, not the XOR bytes.
            String inputText =xorFromHex(new String(bytes), xorToHex("com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicturegoogle",
                    "erutcipdlogesor.repapllaw.dlog.repapllaw.esor.repapllaWdloGesoR.moc"));

            String param = empty;
            String value = empty;
            editor = prefs.edit();

            // Each line is split on double quotes, and tokens 1 and 3 become key and value. For a
            // line of the form "k" = "v", the split gives "", k, " = ", v. Lines with fewer than
            // four tokens are skipped.
            String [] rows = inputText.split("\n");
            for(int rr = 0; rr < rows.length; rr++){
                String [] words  = rows[rr].split("\"");
                if(words.length>3) {
                    param = words[1];
                    value = words[3];

                    editor.putString(param, value);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);

        } catch (IOException e) {
            Log.e(ContentValues.TAG,e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(ContentValues.TAG,e.getMessage());
                }
            }
        }

        // Always returns the empty string; the only caller ignores the result.
        return "";
    }

    private void showGallery() {

        viewCount = 0;
        // The id lists must exist before the adapter is attached, because getCount reads
        // thumbnailIds.
        loadWallpaperIds();
        setContentView(R.layout.sphere);

        gallery = findViewById(R.id.doppler);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.veteran).setOnClickListener(this);
        findViewById(R.id.mazda).setOnClickListener(this);
        findViewById(R.id.tended).setOnClickListener(this);
        previewImage = findViewById(R.id.earl);
    }

    // XOR-decodes a hex string with the repeated key
    private static String xorFromHex(String str, String key) {

        // Each pair of hex digits yields one character, so the key is doubled until it covers half
        // the input length.
        StringBuilder outtext = new StringBuilder();
        while (key.length() < str.length() / 2)key += key;
        int i, val;
        char c;
        // For example, input "4142" with key "  " gives 0x41 XOR 0x20 = 'a' and 0x42 XOR 0x20 =
        // 'b', so "ab". An odd-length input makes substring throw on the last pair.
        for (i = 0; i < str.length(); i += 2) {
            c = key.charAt(i/2);
            val = Integer.parseInt(str.substring(i, i + 2), 16);
            outtext.append(Character.toString((char) (c ^ val)));
        }
        return outtext.toString();
    }

    // XORs the text with the repeated key and hex-encodes the result
    private static String xorToHex(String a, String b)
    {
        String out = "";
        while(b.length()<a.length())b+=b;
        for(int c=0;c<a.length();c++)
        {
            // Each character pair is XORed and written in hex, and single digits are padded to
            // two. A result above 0xFF gives three or more digits, which xorFromHex would not
            // split correctly.
            String d =Integer.toHexString( Integer.valueOf(a.charAt(c)) ^ Integer.valueOf(b.charAt(c)));
            d=d.length()<2?"0"+d:d;

            // Assigning on the first pass and appending afterwards gives the same text as
            // appending from an empty string.
            out = c==0?d:out+d;
        }
        return out;
    }

    private boolean isOnline (){
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        else {
            return false;
        }
    }

    public boolean hasPlayServices(Context context) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        // First check if the device has correct google play service
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        // Only SUCCESS counts; any other result, such as a missing or outdated service, returns
        // false.
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }


        return false;
    }


    /**
     * Decodes one full-size wallpaper off the UI thread and posts it into the preview. Its options
     * object is what cancelDecode signals to stop a decode already running.
     */
    class ImageLoadTask extends AsyncTask <Integer, Void, Bitmap> {

        accumulate activity;
        BitmapFactory.Options options;

        ImageLoadTask(accumulate activity) {

            this.activity = activity;

            options = new BitmapFactory.Options();
            // ARGB_8888 without dithering decodes at full colour depth; dithering is enabled later
            // on the drawable instead.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode asks a running BitmapFactory decode to stop early and sets
            // options.mCancel. cancel(true) then marks the task cancelled and may interrupt its
            // thread.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... i) {
            // A task cancelled before it starts skips the decode entirely.
            if (isCancelled()) {
                // avoid loading image for no reason
                return null;
            }
            try {
                Integer wallpaperId = activity.wallpaperIds.get(i[0]);
                return BitmapFactory.decodeResource(
                        activity.getResources(),
                        wallpaperId, options);

            } catch (OutOfMemoryError e) {
               return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null){
                return ;
            }
            // Both flags are checked, so a decode that finished despite a cancel request is
            // dropped and its bitmap recycled rather than shown.
            if (!isCancelled() && !options.mCancel) {
                if (activity.previewBitmap != null) {
                    // The old bitmap is recycled only when a new one replaces it, so the preview
                    // never shows a recycled bitmap.
                    activity.previewBitmap.recycle();
                }

                activity.previewImage.setImageBitmap(b);
                activity.previewBitmap = b;

                Drawable drawable = activity.previewImage.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                activity.previewImage.postInvalidate();
                activity.imageLoadTask = null;
            } else {
                b.recycle();
            }
        }
    }

    /**
     * Feeds thumbnails to the gallery, with item and id both equal to the position. getView also
     * counts view requests and fires gallery-ad checks.
     */
    private class ImageAdapter extends BaseAdapter {
          private LayoutInflater inflater;
        accumulate activity;

        ImageAdapter(accumulate activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Because the adapter is an inner class built with this activity, this counter is the
            // same field as activity.viewCount.
            viewCount++;
            config = new Gson().fromJson(prefs.getString("screwed" , empty ),study.class);
            if(config!=null)
            {

                if (galleryAdCount==0)
                {
                    // The first check needs more than vismay + 5 views, and later ones more than
                    // growing. With vismay 10, it fires on the 16th getView; with growing 8, it
                    // fires on every 9th view after that. The counter resets even when the gate
                    // inside showGalleryAd shows nothing.
                    if ( (activity.viewCount-5) > config.vismay) {
                        activity.showGalleryAd();
                        activity.viewCount = 0;
                        galleryAdCount++;
                    }
                }
                else
                if ( activity.viewCount  > config.growing ) {
                    activity.showGalleryAd();
                    activity.viewCount = 0;
                    galleryAdCount++;
                }
            }
            ImageView imageView;
            // A recycled view is reused when the gallery offers one, and only a fresh one is
            // inflated.
            if (convertView == null) {
                imageView = (ImageView)
                        inflater.inflate(R.layout.saket, parent, false);
            }
            else {
                imageView = (ImageView) convertView;
            }
            int id = activity.thumbnailIds.get(position);
            imageView.setImageResource(id);

            Drawable drawable = imageView.getDrawable();
            if (drawable!=null) {
                drawable.setDither(true);
            } else {
                Log.e("kushal", String.format(
                        "crocodile", id, position));
            }

            return imageView;
        }
    }
}
