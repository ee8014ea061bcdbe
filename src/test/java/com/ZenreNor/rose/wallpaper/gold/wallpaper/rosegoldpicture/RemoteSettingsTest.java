/*
 * Checks the remote side of the settings. With Play services reported as available, a launch
 * compares the version in the Firebase record at apps/rosegold with the stored "happiness"
 * version. A different remote version replaces the local "screwed" record. An absent record is
 * filled with the default at version 100, and an equal version leaves the local settings. publish
 * wraps settings in a lowe as the remote record, and local reads the stored copy back.
 */
package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A device with Play services, online: the settings come from the remote record. */
@Config(shadows = RemoteSettingsTest.PlayServices.class)
public class RemoteSettingsTest extends AppTest {
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    static DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference("apps/rosegold");
    }

    static void publish(long version, study settings) {
        lowe record = new lowe();
        // subinay carries the version the app compares.
        record.subinay = version;
        record.word = settings;
        remote().setValue(record);
    }

    study local() {
        return new Gson().fromJson(prefs.getString("screwed", ""), study.class);
    }

    @Test
    public void anotherRemoteVersionIsFetchedAndStored() {
        study settings = record();
        settings.boutique = "com.example.other";
        // 101 differs from the stored version, so the start takes this record.
        publish(101, settings);
        start();
        assertEquals(101, prefs.getLong("happiness", 0));
        assertEquals("com.example.other", local().boutique);
    }

    @Test
    public void noRemoteRecordGetsTheDefaultAndTheSameVersionKeepsTheLocalSettings() {
        // Nothing is published, so the start is expected to write the default record itself.
        start();
        final lowe[] written = new lowe[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                written[0] = snapshot.getValue(lowe.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        assertEquals(100, written[0].subinay);
        assertEquals("com.example.promoted", written[0].word.boutique);

        study settings = record();
        settings.boutique = "com.example.other";
        // The version is the same 100 as the local copy, so the different boutique must not be
        // taken.
        publish(100, settings);
        start();
        assertEquals("com.example.promoted", local().boutique);
    }

    @Test
    public void debugMarkerShowsErrorsAsToasts() {
        study settings = record();
        // The "debug" value of cobra makes errors show as toasts.
        settings.cobra = "debug";
        // Eight values, so the slot parses; the unknown network name is what fails.
        settings.widescreen32 = "nonsense,x,5,2,0,1,1000,0";
        publish(101, settings);
        result();
        assertTrue(prefs.getBoolean("retrieved", false));
        assertEquals("unknown ad network", ShadowToast.getTextOfLatestToast());
    }
}
