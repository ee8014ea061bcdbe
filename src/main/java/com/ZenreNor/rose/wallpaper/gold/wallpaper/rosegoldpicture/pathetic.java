/*
 * Displays a caller-supplied message, then schedules its own close with an OK result after a
 * caller-supplied delay.
 */
package com.ZenreNor.rose.wallpaper.gold.wallpaper.rosegoldpicture;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

// The pre-ad screen: shows the "blamed" text for "giclee" milliseconds, then returns RESULT_OK.
public class pathetic extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pathetic);
        ((TextView) findViewById(R.id.blamed)).setText(getIntent().getStringExtra("blamed"));
        // The no-argument Handler binds to the main thread's looper here; a missing "giclee" extra
        // defaults to 0, so the close runs almost at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The result must be set before finish() for the caller to receive it.
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("giclee", 0));
    }
}
