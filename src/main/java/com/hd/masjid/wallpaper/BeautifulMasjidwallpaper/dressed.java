/*
 * Shows a screen of eight promoted entries whose texts and package names come from the "osha"
 * preferences, and may load an ad when it opens. onCreate reads the shared URLs and keys, writes
 * lastScreen under "hemendu" and fills the views. It wires each image to promotes with that
 * entry's own stored package name. It then parses the "francais" JSON into demos, builds an AdLine
 * from freezing41 and asks AdManager whether to load an ad for primaryKey. promotes opens
 * marketUrl plus a package in targetPackage's activity when one resolves, and otherwise opens
 * storeUrl plus the package.
 */
package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

public class dressed extends Activity {
    /**
     * Fallback for every preference read here; it and the string fields below are assigned only in
     * onCreate.
     */
    String empty;
    /**
     * Prefix that promotes joins directly to a package name, with no separator added, to form the
     * view URI.
     */
    String marketUrl;
    /**
     * Used both by the promotes fallback and as the prefix of the shared text.
     */
    String storeUrl;
    String webUrl;
    String analysisTag;
    String lastScreen;
    String extraValue;
    /**
     * The only package whose resolved activity promotes launches by explicit component.
     */
    String targetPackage;
    /**
     * MIME type set on the share intent.
     */
    String shareType;
    /**
     * Key for every AdManager count check and for the ad load in onCreate.
     */
    String primaryKey;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Closes the screen, with the same effect as the senses button.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.universe);

        ((Button) findViewById(R.id.senses)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressed.this.finish();
            }
        });

        // The same "osha" file that firoz reads and writes, so values such as "hemendu" pass
        // between the two screens.
        prefs = getSharedPreferences("osha", MODE_PRIVATE);
        empty = "";

        lastScreen = prefs.getString("bhishma", empty);
        primaryKey = prefs.getString("clad", empty);
        marketUrl = prefs.getString("dancer", empty);
        storeUrl = prefs.getString("assessed", empty);
        webUrl = prefs.getString("mayotte", empty);
        extraValue = prefs.getString("spinal", empty);
        targetPackage = prefs.getString("provides", empty);
        shareType = prefs.getString("handjobs", empty);
        analysisTag = prefs.getString("analysis", empty);

        // firoz.onResume compares "hemendu" against its own stored states to decide whether to
        // stay open when this screen returns, so this write affects whether firoz stays open or
        // finishes.
        getSharedPreferences("osha", MODE_PRIVATE).edit().putString("hemendu", lastScreen).apply();

        ((TextView) findViewById(R.id.kisses)).setText(prefs.getString("engaged", empty));
        ((TextView) findViewById(R.id.pesticides)).setText(prefs.getString("names", empty));

        // Each of the eight entries follows one pattern: a title from its own key, the shared
        // caption from "mahabala", and an image whose click passes its own stored package name to
        // promotes.
        ImageView firstImageView = (ImageView) findViewById(R.id.lithuania);
        ((TextView) findViewById(R.id.abby)).setText(prefs.getString("mahabala", empty));

        firstImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name is read from prefs at click time, not when onCreate runs, so a
                // later change to the key takes effect on the next click.
                dressed.this.promotes(dressed.this, dressed.this.prefs.getString("umaprasad", empty));
            }
        });

        ((TextView) findViewById(R.id.stood)).setText(prefs.getString("istanbul", empty));

        ImageView imageView = (ImageView) findViewById(R.id.discreet);
        ((TextView) findViewById(R.id.diving)).setText(prefs.getString("mahabala", empty));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressed.this.promotes(dressed.this, dressed.this.prefs.getString("kinase", empty));
            }
        });

        ((TextView) findViewById(R.id.rapid)).setText(prefs.getString("hardcore", empty));

        ImageView imageView2 = (ImageView) findViewById(R.id.lokesh);
        ((TextView) findViewById(R.id.speedy)).setText(prefs.getString("mahabala", empty));

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressed.this.promotes(dressed.this, dressed.this.prefs.getString("rushed", empty));
            }
        });

        ((TextView) findViewById(R.id.expensive)).setText(prefs.getString("nina", empty));

        ImageView imageView3 = (ImageView) findViewById(R.id.santo);
        ((TextView) findViewById(R.id.hold)).setText(prefs.getString("mahabala", empty));

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressed.this.promotes(dressed.this, dressed.this.prefs.getString("mouse", empty));
            }
        });

        ((TextView) findViewById(R.id.clips)).setText(prefs.getString("shelving", empty));

        ImageView imageView4 = (ImageView) findViewById(R.id.endangered);
        ((TextView) findViewById(R.id.devdutta)).setText(prefs.getString("mahabala", empty));

        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressed.this.promotes(dressed.this, dressed.this.prefs.getString("struts", empty));
            }
        });

        ((TextView) findViewById(R.id.saturation)).setText(prefs.getString("retailer", empty));

        ImageView imageView5 = (ImageView) findViewById(R.id.melbourne);
        ((TextView) findViewById(R.id.sleep)).setText(prefs.getString("mahabala", empty));

        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressed.this.promotes(dressed.this, dressed.this.prefs.getString("cambodia", empty));
            }
        });

        ((TextView) findViewById(R.id.parvatinandan)).setText(prefs.getString("varsity", empty));

        ImageView imageView6 = (ImageView) findViewById(R.id.shoreline);
        ((TextView) findViewById(R.id.brunei)).setText(prefs.getString("mahabala", empty));

        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressed.this.promotes(dressed.this, dressed.this.prefs.getString("priority", empty));
            }
        });

        ((TextView) findViewById(R.id.definitive)).setText(prefs.getString("technician", empty));

        ImageView imageView7 = (ImageView) findViewById(R.id.asin);
        ((TextView) findViewById(R.id.purple)).setText(prefs.getString("mahabala", empty));

        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressed.this.promotes(dressed.this, dressed.this.prefs.getString("removed", empty));
            }
        });

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLL);

        mainLayout.setBackgroundColor(Color.BLACK);

        Gson gson = new Gson();

        // firoz reads freezing31 and freezing32 from this same JSON value; this screen uses only
        // freezing41.
        String jsonText = prefs.getString("francais", "{}");

        demos d = gson.fromJson(jsonText, demos.class);

        // An absent "francais" reads as an empty object, as Gson gives null for "". A missing
        // freezing41 becomes "", so AdLine gets a non-null line and falls back to all zeros.
        if (d.freezing41 == null)
            d.freezing41 = "";

        // Runs before the count queries below, which are all AdManager calls.
        AdManager.init(this);

        AdLine launchConfig = new AdLine(d.freezing41);

        // launch ends true only if all gates below pass; the limits use a strict less-than, so
        // with dissentLimit 3 a dissent count of 3 already blocks the ad.
        boolean launch = false;

        // Both AdManager counts for primaryKey must be below the parsed thresholds, and
        // "amritamrik" must still be 0. With the all-zero fallback config, both thresholds are 0.
        if (
                (AdManager.getDissentCount(this, primaryKey) < launchConfig.dissentLimit) &&
                        (AdManager.getStickingCount(this, primaryKey) < launchConfig.stickingLimit)
                && (prefs.getLong("amritamrik", 0) < 1)
                ) {
            // An unset or false "eddie" always blocks the launch. Otherwise AdManager.shouldShowAd
            // decides, given the three counts from the config.
            if (prefs.getBoolean("eddie", false) == false) launch = false;
            else {
                launch = true;
                // Reached only after the count gates and "eddie" pass, so a blocked launch never
                // calls shouldShowAd.
                launch = launch && AdManager.shouldShowAd(dressed.this, primaryKey, launchConfig.startAfter, launchConfig.showInterval, launchConfig.maxShow);
            }
        }

        // setNetwork receives the config kind before loadAd is called with the target, interval
        // and primaryKey.
        if (launch) {
            AdManager.setNetwork(launchConfig.network);
            AdManager.loadAd(launchConfig.adId, dressed.this, launchConfig.countdownMillis, primaryKey);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the "hill" menu, which provides the action_share item handled below.
        getMenuInflater().inflate(R.menu.hill, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int res = menuItem.getItemId();

        if (res == R.id.action_share) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The shared text is storeUrl with this app's own package name appended, not one of
            // the promoted packages.
            intent.putExtra(Intent.EXTRA_TEXT, storeUrl + getPackageName());
            intent.setType(shareType);
            // Starts the intent directly, without a chooser.
            startActivity(intent);
            return true;
        }

       // Items other than action_share are left to the default handling.
       return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void promotes(Context context, String packageName) {
        // This market URI is used for the lookup and for a matched launch; only the fallback
        // switches to storeUrl.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl + packageName));
        boolean packageFound = false;
        // Checks each activity that can view the URI and stops at the first one whose package
        // equals targetPackage; an empty result or no match leaves packageFound false.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                packageFound = true;
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // An explicit component sends the intent straight to that activity instead of
                // letting the system pick a handler.
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // The flags are only added when a matching activity was found.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                break;
            }
        }

        if (!packageFound) {
            // Fallback intent has no component or extra flags, so the system resolves the storeUrl
            // link itself.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + packageName)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every activity result goes to AdManager.onResult; super is not called.
        AdManager.onResult(requestCode, resultCode, intent);
    }

}
