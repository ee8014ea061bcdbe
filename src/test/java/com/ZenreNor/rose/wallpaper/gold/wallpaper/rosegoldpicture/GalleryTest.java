/*
 * Drives the gallery screen: the first launch's decoding of settings into preferences, browsing,
 * setting the wallpaper, and download and share. Download and share first ask for storage
 * permission. This class does not add the Play services shadow of RemoteSettingsTest, so the
 * settings come from the local default rather than the published record. grantStorage plays the
 * user's part in the permission dialog, after which the saved file, the MediaStore row and the
 * started activities are checked.
 */
package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends AppTest {
    /** The storage permission was asked for: the user grants it. */
    void grantStorage(accumulate gallery) {
        // The request must name write access to external storage first.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        // Drops the activities started before the grant, so the next one read is the one the
        // granted action opens.
        shadowOf(gallery).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tells the gallery the grant succeeded, as the system would after the dialog.
        gallery.onRequestPermissionsResult(0, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void startDecodesSettingsAndShowsTheGallery() {
        // Published as version 101, yet the stored version is expected to stay 100, since Play
        // services are not reported here.
        RemoteSettingsTest.publish(101, record());
        accumulate gallery = start();
        assertEquals("7", prefs.getString("arnesh", ""));
        assertEquals("Rate us", prefs.getString("tortured", ""));
        assertEquals("galleryopen", prefs.getString("corruption", ""));
        assertEquals(1, prefs.getLong("samgram", 0));
        long allowance = prefs.getLong("usagegallerystart", 0);
        // Any value from 1 to 100 passes; 100 is the nabarun of record().
        assertTrue(allowance >= 1 && allowance <= 100);
        assertTrue(prefs.getBoolean("headset", false));
        assertEquals("release", gallery.config.cobra);
        assertEquals(100, prefs.getLong("happiness", 0));
        assertEquals(3, ((Gallery) gallery.findViewById(R.id.doppler)).getCount());
    }

    @Test
    public void browsingShowsTheSelectedWallpaper() {
        accumulate gallery = start();
        ((Gallery) gallery.findViewById(R.id.doppler)).setSelection(2);
        idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.earl)).getDrawable()).getBitmap();
        Bitmap third = BitmapFactory.decodeResource(gallery.getResources(), R.drawable.rose3);
        assertEquals(third.getPixel(5, 5), shown.getPixel(5, 5));
    }

    @Test
    public void settingTheWallpaperOpensTheResultScreen() {
        terrible result = result().get();
        // The system wallpaper must hold a bitmap after the click.
        assertTrue(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals("Wallpaper set", text(result, R.id.metals));
        assertEquals(1, prefs.getLong("clyde", 0));
    }

    @Test
    public void downloadAsksForStorageThenSavesTheWallpaper() throws Exception {
        accumulate gallery = start();
        gallery.findViewById(R.id.mazda).performClick();
        grantStorage(gallery);
        // The file name joins "RoseGold_" with the resource name rose1.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RoseGold_rose1.jpg");
        // The buffer is sized to the saved file and then filled from the resource, so equal arrays
        // mean the file holds the resource bytes.
        byte[] art = new byte[(int) saved.length()];
        gallery.getResources().openRawResource(R.drawable.rose1).read(art);
        assertArrayEquals(art, java.nio.file.Files.readAllBytes(saved.toPath()));
        // The first insert registers the file with MediaStore by its path and a generic image
        // type.
        ShadowContentResolver.InsertStatement row = shadowOf(gallery.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals(saved.getAbsolutePath(), row.getContentValues().getAsString("_data"));
        assertEquals("image/*", row.getContentValues().getAsString("mime_type"));
        terrible result = Robolectric.buildActivity(terrible.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        assertEquals("Saved to Download/RoseGold_rose1.jpg", text(result, R.id.metals));

        // With the permission now held, a second download is expected to open the result screen
        // with no new request and leave the file unchanged.
        gallery.findViewById(R.id.mazda).performClick();
        assertEquals(terrible.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertArrayEquals(art, java.nio.file.Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void shareAsksForStorageThenSendsTheWallpaper() {
        accumulate gallery = start();
        gallery.findViewById(R.id.tended).performClick();
        grantStorage(gallery);

        // The shared image is first written to images/image.png in the cache directory.
        assertTrue(new File(gallery.getCacheDir(), "images/image.png").length() > 0);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The content URI's authority is the package name and its path matches the cache file, so
        // the receiving app reads the image through it.
        assertEquals(Uri.parse("content://com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture/images/image.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/png", send.getType());
    }
}
