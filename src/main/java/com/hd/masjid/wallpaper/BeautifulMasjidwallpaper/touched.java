package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

public class touched extends Activity {

    String extraKey;
    Bundle extras;
    SharedPreferences prefs;
    long timeoutMillis;
    CountDownTimer timer;
   String message ;



    public void onCreate(Bundle SavedInstanceState) {
        super.onCreate(SavedInstanceState);

        this.extras = getIntent().getExtras();
        if (this.extras == null) {
            this.timeoutMillis = 0;
            this.message = "";
        } else {
            // getLong gives 0 when the key is absent, so no timer starts and the screen stays
            // until the user leaves.
            this.timeoutMillis = extras.getLong("willard");
            this.message = extras.getString("earning");
            }
        this.prefs = getSharedPreferences("osha", 0);
        this.extraKey = this.prefs.getString("phanindra", "");
        this.prefs.edit().putString("hemendu", this.prefs.getString("swell", "")).apply();
        // Feature 1 is FEATURE_NO_TITLE; it must be requested before setContentView, or the call
        // throws.
        requestWindowFeature(1);
        // 1024 is FLAG_FULLSCREEN, passed as both the flags and the mask.
        getWindow().setFlags(1024, 1024);
        RelativeLayout localRelativeLayout = new RelativeLayout(this);
        TextView localTextView = new TextView(this);
        localRelativeLayout.setLayoutParams(new LayoutParams(-1, -1));
        localTextView.setText(this.message);
        localTextView.setTextSize(2, 20.0F);
        localTextView.setTextColor(-1);
        LayoutParams localLayoutParams = new LayoutParams(-2, -2);
        // Rule 13 is CENTER_IN_PARENT and -1 means true, so the text is centred.
        localLayoutParams.addRule(13, -1);
        localRelativeLayout.addView(localTextView, localLayoutParams);
        setContentView(localRelativeLayout);
        // After the timeout, return to the caller with the stored key as an extra
        if (this.timeoutMillis > 0L) {
            this.timer = new CountDownTimer(this.timeoutMillis, this.timeoutMillis)
            {
                public void onFinish() {
                    Intent localIntent = new Intent();
                    localIntent.putExtra(touched.this.extraKey, "");
                    // -1 is RESULT_OK.
                    touched.this.setResult(-1, localIntent);
                    touched.this.finish();
                }

                public void onTick(long paramAnonymousLong)
                {
                }
            }.start();
        }
    }

    protected void onDestroy() {
        if (this.timer != null) this.timer.cancel();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }
}
