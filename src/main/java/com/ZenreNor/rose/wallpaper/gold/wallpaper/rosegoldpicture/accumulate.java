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

public class accumulate extends Activity 
implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Gallery gallery;
    private ImageView previewImage;
    private Bitmap previewBitmap;
    String ally;
    
    int viewCount = 0;
    
    private ArrayList<Integer> wallpaperIds;
    private ArrayList<Integer> thumbnailIds;
    String empty;
    String cheers;

    String cyan ;

    //SharedPreferenceEditor
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    String nairobi;
    String customer;

    String deficits;

    String occurring;
    String generated;

    String haunted;
    String misty;
    String egypt;
    String exposition;

    String chancellor;

    String secrets;

    String computing;
    String cables;
    String reservoir;
    String woody;

    String teamwork ;

    long groceries;

    String biography;
    String negatively;
    String candles;
    String haaroon;

    String ghana;
    String muralidhar;

    String flickr;

    String adhd;
    String jag;
    String wishing;

    String aditya;
    String wearing;
    study config;

    String polymers;

    String fucked;

    String hitachi;

    String unofficial;

    int dedication;
    long forums;

    long jeffrey;

    long randomNumber;

    DatabaseReference remote1;
    FirebaseDatabase firebaseDatabase;
    Long cloud;
    Long big2;
    lowe cache;

    boolean ubuntu;
    boolean dennis;
    private ImageLoadTask imageLoadTask;
    lowe message;



    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        resume = 0;
        groceries = 0;
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);


        editor = prefs.edit();
        mats();
        empty = "";

        cheers = prefs.getString("inter",empty);
        fucked = prefs.getString( "chicken", empty );
        teamwork = prefs.getString("flower",empty);
        biography = prefs.getString("vauxhall",empty);
        wishing = prefs.getString("stupid",empty);
        flickr = prefs.getString("supplies",empty);
        adhd = prefs.getString("spectral",empty);
        jag = prefs.getString("ultra",empty);
        secrets = prefs.getString( "registers", empty);

        nairobi = prefs.getString("aest",empty);
        computing = prefs.getString( "synthesis", empty );
        customer = prefs.getString("bosch",empty);
        negatively = prefs.getString( "inevitably", empty );
        candles = prefs.getString( "pays", empty );
        haaroon= prefs.getString( "satire", empty );
        misty= prefs.getString( "tend", empty );
        generated= prefs.getString( "mikes", empty );
        occurring= prefs.getString( "towels", empty );
        unofficial= prefs.getString( "voyager", empty );

        deficits = prefs.getString("matrix",empty);
        aditya = prefs.getString("pocket",empty);
        cyan=prefs.getString( "kirit", empty );
        chancellor =prefs.getString("creditors",empty);
        cables=prefs.getString("ignorance",empty);
        reservoir=prefs.getString("ericsson",empty);
        woody=prefs.getString("monaco",empty);
        wearing = prefs.getString("salons", empty );
        egypt=prefs.getString("citations",empty);
        ghana=prefs.getString("joyce",empty);
        haunted=prefs.getString("sauna",empty);
        muralidhar =prefs.getString("mystery",empty);

        fucked = prefs.getString("chicken",empty);
        hitachi= prefs.getString( "traveled", empty);

        ally=prefs.getString( "paradise", empty );
        polymers=prefs.getString( "kashyap", empty );
        forums =  Long . parseLong ( prefs. getString ( "vibration", cheers ) ) ;
        jeffrey = Long.parseLong(prefs.getString("load",cheers));
        dedication = Integer.parseInt(prefs.getString("vibration", cheers));
        dedication = Integer.parseInt(prefs.getString("vibration", cheers));
        int version_code = 0;
        try { version_code  = getPackageManager().getPackageInfo(getPackageName(),0).versionCode; } catch (PackageManager.NameNotFoundException e) { e.printStackTrace(); }

        viewCount = 0;
        AdManager.init(this);
        randomNumber = new Random().nextInt(dedication) + 1;

        editor = prefs.edit();
        editor.putString("corruption", flickr);
        editor.putLong("samgram", 1 + prefs.getLong("samgram", 0));
        editor.putLong("clyde", 0);
        editor.putLong("oblique", 0);
        editor.putLong("bingo", 0);
        long randomNumber1 = new Random().nextInt(dedication) + 1;
        editor.putLong("usage" + biography, randomNumber1);
        randomNumber1 = new Random().nextInt(dedication) + 1;
        editor.putLong("usage" + wishing, randomNumber1);
        randomNumber1 = new Random().nextInt(dedication) + 1;
        editor.putLong("usage" + adhd, randomNumber1);
        randomNumber1 = new Random().nextInt(dedication) + 1;
        editor.putLong("usage" + jag, randomNumber1);
        randomNumber1 = new Random().nextInt(dedication) + 1;
        editor.putLong("usage" + nairobi, randomNumber1);
        randomNumber1 = new Random().nextInt(dedication) + 1;
        editor.putLong("usage" + computing, randomNumber1);
        randomNumber1 = new Random().nextInt(dedication) + 1;
        editor.putLong("usage" + negatively, randomNumber1);
        randomNumber1 = new Random().nextInt(dedication) + 1;
        editor.putLong("usage" + candles, randomNumber1);
        editor.putBoolean("headset", true);
        editor.putBoolean("retrieved", false);
        editor.putString("blamed", prefs.getString("arrange" , empty));
        editor.apply();
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);

        herbert();
        Gson sasi = new Gson();

        String sunni = prefs.getString("screwed" , empty );
        cache = new lowe();

        big2 = 0L;
        if (!sunni.equals(empty)) {
            cache.word = sasi.fromJson(sunni,study.class);
            big2 = prefs.getLong("happiness", 0);
            cache.subinay = big2;
        }
        if(big2==0){
            foil();
            big2=forums;
        }
        if (damian())
        {
            try {
                boolean chaaa = muktananda(this);
                if(chaaa) {
                    cloud = null;
                    firebaseDatabase = FirebaseDatabase.getInstance();
                    remote1 = firebaseDatabase.getReference(haaroon + prefs.getString("lowest", empty)).child("subinay");

                    dennis = false;
                    firebaseDatabase.getReference(haaroon + prefs.getString("lowest", empty)).child("subinay").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            dennis = true;
                            cloud = dataSnapshot.getValue(Long.class);
                            if (cloud == null) {

                                vijayanatha();
                                cloud = new Long(forums);
                            }

                            if (cloud.equals(big2))
                                payouts();
                            else if(cloud==999&&big2>=forums)
                                payouts();
                            else {
                                stocks();
                            }


                            }


                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            dennis = true;
                            SharedPreferences sharedPreferences = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
                            boolean retreived = sharedPreferences.getBoolean("retrieved", false);
                            if (retreived)
                                Toast.makeText(accumulate.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            if (big2 >= forums) {
                                payouts();

                            }

                        }
                    });
                } else {
                    SharedPreferences sharedPreferences = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
                    boolean retreived = sharedPreferences.getBoolean("retrieved", false);
                    if(retreived)
                    Toast.makeText(this,"punish" , Toast.LENGTH_LONG).show();
                    if (big2>=forums) { payouts();
                    }
                }
            } catch (Exception e){SharedPreferences sharedPreferences = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
                boolean retreived = sharedPreferences.getBoolean("retrieved", false);
                if(retreived)
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                if (big2>=forums) { payouts();
                }
            }
        } else {
            if (big2>=forums) { payouts();
            }
        }
    }

    private void outcome(){
        ActivityCompat.requestPermissions(accumulate.this, new String []{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },permissionRequestCode);
    }
    int permissionRequestCode;
    study output;
    private void vijayanatha() {
        output = new study();
        output.nabarun =Long.parseLong(prefs. getString( "stella" , empty ) );
        output.madden =0;
        output.vismay = Long.parseLong( prefs.getString( "clerk", empty ));
        output.growing = Long.parseLong( prefs. getString( "condoms" , empty ) );
        output.strokes = Long.parseLong( prefs .getString( "numbering" , empty ) );
        output.wallpapers = prefs .getString("para", empty )         ;
        output.testimony = prefs .getString( "sink", empty )            ;
        output.boutique = prefs . getString ( "nabhas", empty )               ;
        output.cobra = unofficial         ;
        output.widescreen11 = empty;
        output.widescreen12 = empty;
        output.widescreen21 =
                output.widescreen22 =
                output.widescreen31 =
                output.widescreen32 =
                output.widescreen41 =
                output.widescreen42 = empty;
        lowe lowe1 = new lowe();
        lowe1.subinay = forums;
        lowe1.word = output;
        firebaseDatabase.getReference(haaroon + prefs.getString("lowest", empty)).setValue(lowe1);

    }

    private void foil() {
        output = new study();
        output.nabarun =Long.parseLong(prefs. getString( "stella" , empty ) );
        output.madden =0;
        output.vismay = Long.parseLong( prefs.getString( "clerk", empty ));
        output.growing = Long.parseLong( prefs. getString( "condoms" , empty ) );
        output.strokes = Long.parseLong( prefs .getString( "numbering" , empty ) );
        output.wallpapers = prefs .getString("para", empty )         ;
        output.testimony = prefs .getString( "sink", empty )            ;
        output.boutique = prefs . getString ( "nabhas", empty )               ;
        output.cobra = unofficial         ;
        output.widescreen11 = empty;
        output.widescreen12 = empty;
        output.widescreen21 =
                output.widescreen22 =
                output.widescreen31 =
                output.widescreen32 =
                output.widescreen41 =
                output.widescreen42 = empty;
        Gson gson = new Gson();
        String json = gson.toJson(output);
        editor.putLong("happiness", forums);
        editor.putString("screwed",json);
        editor.apply();
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);

    }

    private void stocks() {

        firebaseDatabase.getReference(haaroon + prefs.getString("lowest", empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                message = null;

                message = dataSnapshot.getValue(lowe.class);

                if (message != null) {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(message.word);

                    editor.putString("screwed", json);
                    editor.putLong("happiness", message.subinay);
                    editor.apply();
                    prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);

                    payouts();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText( accumulate.this, "deposit", Toast.LENGTH_LONG).show();
            }
        });
    }

    happening happening2;

    private void payouts() {
        String x = prefs.getString("screwed" , empty );
        config = new Gson().fromJson(prefs.getString("screwed" , empty ),study.class);
        if (randomNumber > config.nabarun  ){
            editor.putBoolean("headset", false); editor.apply();
            prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
        }


        if(config.cobra.equals(occurring)){
            editor.putBoolean("retrieved", true); editor.apply();
            prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
        }
        else {
            if(config.widescreen21==null)
                config.widescreen21="";
            happening8 = new happening(config.widescreen21);
            if (AdManager.getImpressionCount(this, adhd) < happening8.maxImpressions
                    && AdManager.getClickCount(this, adhd) < happening8.maxClicks
                    && prefs.getLong("peanut", 0) < 1
                    && prefs.getBoolean("headset", false)) {
                if (AdManager.shouldShowAd(this, adhd, happening8.skipCount, happening8.showEvery, happening8.showLimit)) {
                    AdManager.setAdType(happening8.network);
                    AdManager.loadAd(happening8.unitId, this, happening8.delayMillis, adhd);
                }
            }
            if(config.widescreen22==null)
                config.widescreen22="";
            happening2 = new happening(config.widescreen22);
            if (AdManager.getImpressionCount(this, jag) < happening2.maxImpressions
                    && AdManager.getClickCount(this, jag) < happening2.maxClicks
                    && prefs.getLong("peanut", 0) < 1
                    && prefs.getBoolean("headset", false)) {
                AdManager.setAdType(happening2.network);
                AdManager.loadAdWithKey(happening2.unitId, this, jag);
            } }
    }

    happening happening8;
    public boolean begins (){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void hanoi(int index) {
        try {
            InputStream stream = getResources().openRawResource(wallpaperIds.get(index));
            setWallpaper(stream);
            setResult(RESULT_OK);

            enthusiasm();
        } catch (IOException e) {
            Log.e("exchanged", e.getMessage());
        }
    }

    private void dwell() {
        config = new Gson().fromJson(prefs.getString("screwed" , empty ),study.class);
        if(config.widescreen22==null)
            config.widescreen22="";
        happening8 = new happening(config.widescreen22);
        if (AdManager.getImpressionCount(this, jag) < happening8.maxImpressions
                && AdManager.getClickCount(this, jag) < happening8.maxClicks
                && prefs.getLong("peanut", 0) < 1
                && prefs.getBoolean("headset", false)) {
            if (AdManager.shouldShowAd(this, jag, happening8.skipCount, happening8.showEvery, happening8.showLimit)) {
                if(AdManager.isAdReady(this)){
                    AdManager.showAd(this, happening8.delayMillis, jag);
                }
            }
        }
    }

    private void goin(Resources res, String resPackage, int arrayId, int i) {
        String imageFileNames[] = res.getStringArray(arrayId);
        for (String imageFileName : imageFileNames) {

            int resId = res.getIdentifier(imageFileName, ally , resPackage);
            if (resId != 0) {
                wallpaperIds.add(resId);
            }
        }
        imageFileNames = res.getStringArray(i);
        for (String imageFileName : imageFileNames) {
            int resId = res.getIdentifier(imageFileName, ally , resPackage);
            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }
    }

    private void himachal() {
        Resources res = getResources();

        thumbnailIds = new ArrayList<Integer>(24);


        wallpaperIds = new ArrayList<Integer>(24);

        String app = getApplication().getPackageName();
        goin(res, app,R.array.patriotic,R.array.venimadhav);

    }

    public void aviation(){
        editor = prefs.edit();
        editor.putString("freeze", prefs.getString("trader" , empty ) + prefs.getString("hast" , empty ) +cables+exposition+ chancellor +egypt);
        editor.putLong("oblique", 1+prefs.getLong("oblique" , 0));
        editor.putLong("broad", 1+prefs.getLong("broad" , 0));
        editor.apply();
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
        startActivity(new Intent(this, terrible.class));

    }

    public void enthusiasm(){
        editor = prefs.edit();
        editor.putString("freeze", prefs.getString("affordable" , empty ));
        editor.putLong("clyde", 1+prefs.getLong("clyde" , 0));
        editor.putLong("nandan", 1+prefs.getLong("nandan" , 0));
        editor.apply();
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
        startActivity(new Intent(this, terrible.class));
    }

    int permisiionType;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mazda:
                if(Build.VERSION.SDK_INT>=23) {
                    if(!begins ()){
                        permisiionType = 1;
                        outcome();

                    } else {
                        denies(gallery.getSelectedItemPosition());
                        aviation();

                    } }
                else{
                    denies(gallery.getSelectedItemPosition());
                    aviation();
                }
                break;

            case R.id.tended:
                if(Build.VERSION.SDK_INT>=23) {
                    if(!begins ()){
                        permisiionType = 2;
                        outcome();

                    } else {
                        positioned(gallery.getSelectedItemPosition());
                    } }
                else
                    positioned(gallery.getSelectedItemPosition());

                break;

            case R.id.veteran:
                hanoi(gallery.getSelectedItemPosition());
                break;
        }
    }
    private void positioned(int selectedItemPosition) {
        InputStream is1 = getResources().openRawResource(wallpaperIds.get(selectedItemPosition));
        Bitmap bitmap = BitmapFactory.decodeStream(is1);
        try {
            File capturePath = new File(getCacheDir(), cyan);
            capturePath.mkdirs();
            capturePath = new File(capturePath + woody +aditya+ chancellor + wearing);
            FileOutputStream fos = new FileOutputStream(capturePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, dedication, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        File imagePath = new File(getCacheDir(), cyan);
        File newFile = new File(imagePath,aditya+ chancellor + wearing);
        Uri contentUri = FileProvider.getUriForFile(accumulate.this,"com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND); shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri)); shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, polymers));
        }
    }

    @Override
    protected void onDestroy() {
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

        if (imageLoadTask != null && imageLoadTask.getStatus() !=
                AsyncTask.Status.FINISHED) {

            imageLoadTask.narrator();
        }

        if(!ubuntu) {
            imageLoadTask = (ImageLoadTask) new ImageLoadTask(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parentView) {
    }

    long resume;
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("fritz", Activity.MODE_PRIVATE);
        resume++;
        boolean suppliesCheck = prefs.getString("corruption", empty)
                .equals(teamwork);
        if(resume > 1){
            boolean failed = false;
            if(resume==2) {
                if (!prefs.getString("corruption", empty)
                        .equals(generated)) {
                    prefs.getString("corruption", empty)
                            .equals(generated);
                }
                failed = true;
            }
            if (resume > 2)
                failed = true;
            if (failed) {
                if (config.widescreen22 == null)
                    config.widescreen22 = "";
                happening2 = new happening(config.widescreen22);
                if (AdManager.getImpressionCount(this, jag) < happening2.maxImpressions
                        && AdManager.getClickCount(this, jag) < happening2.maxClicks
                        && prefs.getLong("peanut", 0) < 1
                        && prefs.getBoolean("headset", false)) {
                    if (AdManager.isAdReady(this)) {
                        if (!AdManager.preloadedTag.equals(jag)) {
                            AdManager.destroyAds(this);
                            AdManager.setAdType(happening2.network);
                            AdManager.loadAdWithKey(happening2.unitId, this, jag);
                        }
                    }
                    else {
                        AdManager.setAdType(happening2.network);
                        AdManager.loadAdWithKey(happening2.unitId, this, jag);
                    }
                }
            }

            if (!failed)
                finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if( grantResults.length > 0  && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED) {
            if (permisiionType == 1) {
                denies(gallery.getSelectedItemPosition());
                aviation();

            }
            if (permisiionType == 2) {
                positioned(gallery.getSelectedItemPosition());

            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.handleResult(requestCode,resultCode,data);

    }

    private void denies(int position) {
        Bitmap bitmap;
        InputStream is1 = getResources().openRawResource(wallpaperIds.get(position));
        bitmap = BitmapFactory.decodeStream(is1);
        exposition=getResources().getStringArray(R.array.patriotic)[position];
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                woody + prefs.getString("hast" , empty )+
                cables+exposition+ chancellor +egypt;
        File newFile = new File(path);
        InputStream inputStream =getResources().openRawResource(getResources().getIdentifier(exposition,
                ally , getPackageName()));
        try {
            ekadant(inputStream, newFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void ekadant(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        int BUFFER = 1024;
        OutputStream out = new FileOutputStream(dst);

        byte[] buf = new byte[BUFFER];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }

        in.close();
        out.close();
        sexual(dst);
    }

    private void sexual(File newFile) {
        ContentValues values = new ContentValues();
        values.put(cables+ghana, newFile.getAbsolutePath());
        values.put(muralidhar,aditya+"/*");
        values.put(haunted, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean sirius(String path) {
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
    private String mats()  {
        BufferedReader reader = null;
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.rejected);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            int len = inputStream.available();

            char[] bytes = new char[len];
            reader.read(bytes);
            reader.close();
            String inputText =shaking(new String(bytes), analyses("com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicturegoogle",
                    "erutcipdlogesor.repapllaw.dlog.repapllaw.esor.repapllaWdloGesoR.moc"));

            String param = empty;
            String value = empty;
            editor = prefs.edit();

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

        return "";
    }

    private void herbert() {

        viewCount = 0;
        setContentView(R.layout.sphere);
        himachal();
        setContentView(R.layout.sphere);

        gallery = (Gallery) findViewById(R.id.doppler);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.veteran).setOnClickListener(this);
        findViewById(R.id.mazda).setOnClickListener(this);
        findViewById(R.id.tended).setOnClickListener(this);
        previewImage = (ImageView) findViewById(R.id.earl);
    }

    // XOR-decodes a hex string with the repeated key
    private static String shaking(String str, String key) {

        StringBuilder outtext = new StringBuilder();
        while (key.length() < str.length() / 2)key += key;
        int i, val;
        char c;
        for (i = 0; i < str.length(); i += 2) {
            c = key.charAt(i/2);
            val = Integer.parseInt(str.substring(i, i + 2), 16);
            outtext.append(Character.toString((char) (c ^ val)));
        }
        return outtext.toString();
    }

    // XORs the text with the repeated key and hex-encodes the result
    private static String analyses(String a, String b)
    {
        String out = "";
        while(b.length()<a.length())b+=b;
        for(int c=0;c<a.length();c++)
        {
            String d =Integer.toHexString( Integer.valueOf(a.charAt(c)) ^ Integer.valueOf(b.charAt(c)));
            d=d.length()<2?"0"+d:d;

            out = c==0?d:out+d;
        }
        return out;
    }

    private boolean damian (){
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        else {
            return false;
        }
    }

    public boolean muktananda(Context context) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        // First check if the device has correct google play service
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }


        return false;
    }


    class ImageLoadTask extends AsyncTask <Integer, Void, Bitmap> {

        accumulate activity;
        BitmapFactory.Options options;

        ImageLoadTask(accumulate activity) {

            this.activity = activity;

            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void narrator() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... i) {
            if (isCancelled()) {
                // avoid loading image for no reason
                return null;
            }
            try {
                Integer integer = activity.wallpaperIds.get(i[0]);
                return BitmapFactory.decodeResource(
                        activity.getResources(),
                        integer, options);

            } catch (OutOfMemoryError e) {
               return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null){
                return ;
            }
            if (!isCancelled() && !options.mCancel) {
                if (activity.previewBitmap != null) {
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
            viewCount++;
            config = new Gson().fromJson(prefs.getString("screwed" , empty ),study.class);
            if(config!=null)
            {

                if (groceries==0)
                {
                    if ( (activity.viewCount-5) > config.vismay) {
                        activity.dwell();
                        activity.viewCount = 0;
                        groceries++;
                    }
                }
                else
                if ( activity.viewCount  > config.growing ) {
                    activity.dwell();
                    activity.viewCount = 0;
                    groceries++;
                }
            }
            ImageView imageView;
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
