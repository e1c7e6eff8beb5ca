/*
 * Shows a full-screen, title-less screen with a centred white message taken from the launching
 * intent, and can close itself after a delay and hand back a result. The intent extras supply the
 * delay and the text. A private preferences store supplies the key name used for the returned
 * extra, and onCreate also copies one stored string to another key. A countdown timer starts only
 * for a positive delay and is cancelled in onDestroy, so its callback does not run after the
 * activity is gone.
 */
package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

public class touched extends Activity {

    String extraKey;
    Bundle extras;
    SharedPreferences prefs;
    long timeoutMillis;
    CountDownTimer timer;
    String message;



    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras returns null when the intent carries no extras, so no timer is started in that
        // case.
        this.extras = getIntent().getExtras();
        if (this.extras == null) {
            this.timeoutMillis = 0;
            this.message = "";
        } else {
            // getLong yields 0 when the key is missing, which also leaves the timer off.
            this.timeoutMillis = extras.getLong("willard");
            this.message = extras.getString("earning");
        }
        this.prefs = getSharedPreferences("osha", MODE_PRIVATE);
        // Read once here; onFinish uses this stored field rather than reading the preferences
        // again.
        this.extraKey = this.prefs.getString("phanindra", "");
        // apply writes in the background, and the value is empty when the source key is absent.
        this.prefs.edit().putString("hemendu", this.prefs.getString("swell", "")).apply();
        // Requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        TextView messageView = new TextView(this);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        messageView.setText(this.message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        messageView.setTextColor(Color.WHITE);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(messageView, messageParams);
        setContentView(layout);
        // After the timeout, return to the caller with the stored key as an extra
        if (this.timeoutMillis > 0L) {
            // The tick interval equals the full length, so onTick has no work to do and onFinish
            // fires once, for example 5000 ms after start.
            this.timer = new CountDownTimer(this.timeoutMillis, this.timeoutMillis)
            {
                public void onFinish() {
                    Intent result = new Intent();
                    result.putExtra(touched.this.extraKey, "");
                    touched.this.setResult(RESULT_OK, result);
                    touched.this.finish();
                }

                public void onTick(long millisUntilFinished)
                {
                }
            }.start();
        }
    }

    protected void onDestroy() {
        // The timer is null when the delay was not positive.
        if (this.timer != null) this.timer.cancel();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }
}
