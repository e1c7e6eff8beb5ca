/*
 * Runs an entry screen with rate, continue and close buttons whose labels and behaviour come from
 * the "osha" preferences and the "francais" JSON config. onCreate loads stored keys and counters,
 * may show a rating prompt and rearrange the buttons, may load an ad for primaryKey, and may
 * preload one for secondaryKey. From the second onResume on, the value under "hemendu" decides
 * whether the screen stays or finishes, and a further preload may follow. The rate button opens
 * the store page for this app, opens a web URL or starts dressed; continue shows a loaded ad when
 * allowed and otherwise finishes. dressed writes its own value to "hemendu" when it is created,
 * which feeds the onResume decision.
 */
package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class firoz extends Activity {
    RatingBar ratingBar;
    Button rateButton;
    Button continueButton;

    /**
     * Counters read from preferences in onCreate; of these, only clickCount and refinanceCount
     * change here, and each is mirrored to its preference key when incremented.
     */
    long perfumeCount;
    long jakariousCount;

    long vetoCount;
    String primaryKey;

    demos config;
    /**
     * Counts onResume calls on this instance; reset in onCreate so the first resume, which follows
     * creation, is skipped.
     */
    long resumeCount;
    private InterstitialAd interstitialAd;
    long expertsCount;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    long clickCount;
    String secondaryKey;
    long refinanceCount;
    long granadaCount;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Seeds the "osha" file from R.xml.osha; with readAgain false, the defaults are applied
        // only if this has not been done before.
        PreferenceManager.setDefaultValues(this, "osha", MODE_PRIVATE, R.xml.osha, false);

        resumeCount = 0;
        config = new demos();
        prefs = getSharedPreferences("osha", MODE_PRIVATE);
        empty = "";

        savedState = prefs.getString("lewis", empty);
        primaryKey = prefs.getString("edits", empty);
        secondaryKey = prefs.getString("pray", empty);
        primaryState = prefs.getString("swell", empty);
        secondaryState = prefs.getString("bitpipe", empty);
        webState = prefs.getString("large", empty);
        adKey = prefs.getString("cardiff", empty);
        primaryMatch = prefs.getString("export", empty);
        secondaryMatch = prefs.getString("nabble", empty);
        targetPackage = prefs.getString("provides", empty);
        extraTextA = prefs.getString("wilder", empty);
        extraTextB = prefs.getString("schwartz", empty);
        extraTextC = prefs.getString("irya", empty);
        extraTextD = prefs.getString("intends", empty);
        extraTextE = prefs.getString("considers", empty);
        extraTextF = prefs.getString("underoath", empty);
        extraTextG = prefs.getString("janitorial", empty);
        marketUrl = prefs.getString("dancer", empty);
        storeUrl = prefs.getString("assessed", empty);
        webUrl = prefs.getString("mayotte", empty);
        extraTextH = prefs.getString("spinal", empty);
        portFallback = prefs.getString("cerebral", empty);
        expectedValue = prefs.getString("harry", empty);
        // The value under "port", or the value of "cerebral" when "port" is absent, must parse as
        // an int, or onCreate throws NumberFormatException.
        intentFlags = Integer.parseInt(prefs.getString("port", portFallback));

        // Puts savedState under "hemendu" so that onResume sees savedState unless another screen
        // overwrites it in between.
        getSharedPreferences("osha", MODE_PRIVATE).edit().putString("hemendu", savedState).apply();

        demos temp;

        expertsCount = prefs.getLong("experts", 0);
        perfumeCount = prefs.getLong("perfume", 0);

        granadaCount = prefs.getLong("granada", 0);
        jakariousCount = prefs.getLong("jakarious", 0);
        vetoCount = prefs.getLong("veto", 0);

        // Same key that every ad gate requires to be below 1, so one use of the rate button's
        // store branch blocks all later ads.
        clickCount = prefs.getLong("amritamrik", 0);
        refinanceCount = prefs.getLong("refinance", 0);

        // The views are looked up only after this layout is set.
        setContentView(R.layout.sausage);

        rateButton = (Button) findViewById(R.id.pran);

        rateButton.setText(prefs.getString("mild", empty));

        continueButton = (Button) findViewById(R.id.torque);

        continueButton.setText(prefs.getString("stressed", empty));

        // The listener reads prefs and empty in its constructor, so it must be created after both
        // are assigned above.
        rateButton.setOnClickListener(new RateClickListener(firoz.this));

        continueButton.setOnClickListener(new ContinueClickListener(firoz.this));

        Button dalapathiButton = (Button) findViewById(R.id.dalapathi);

        ratingBar = (RatingBar) findViewById(R.id.linkin);

        // Hidden by default; only the rating prompt branch below makes it visible.
        ratingBar.setVisibility(View.GONE);

        dalapathiButton.setOnClickListener(new FinishClickListener(firoz.this));

        Gson gson = new Gson();

        String jsonText = prefs.getString("francais", empty);

        temp = gson.fromJson(jsonText, demos.class);

        if (temp.freezing31 == null) {
            temp.freezing31 = "";
        }

        AdManager.init(this);

        // Primary ad config; freezing32 serves the secondary key.
        AdLine launchConfig = new AdLine(temp.freezing31);

        boolean launch = false;

        if ((AdManager.getDissentCount(this, primaryKey) < launchConfig.dissentLimit) &&
                (AdManager.getStickingCount(this, primaryKey) < launchConfig.stickingLimit)
                && (prefs.getLong("amritamrik", 0) < 1)) {
            if (prefs.getBoolean("eddie", false) == false) {
                launch = false;
            } else {
                launch = true;

                // As in dressed, shouldShowAd is asked only once the counts and "eddie" have
                // passed.
                launch = launch && AdManager.shouldShowAd(firoz.this, primaryKey, launchConfig.startAfter, launchConfig.showInterval, launchConfig.maxShow);
            }
        }

        // The rating prompt appears only when getDissentCount for adKey is 0, no primary launch is
        // pending, the rate button is unused and "refinance" is below 5.
        if ((AdManager.getDissentCount(this, adKey) == 0) && (!launch) && (clickCount < 1) && (refinanceCount < 5)) {
            TextView tView = (TextView) findViewById(R.id.preserves);

            tView.setText(prefs.getString("surveys", empty));

            ratingBar.setVisibility(View.VISIBLE);

            gson = new Gson();

            jsonText = prefs.getString("francais", empty);

            temp = gson.fromJson(jsonText, demos.class);

            if (temp.freezing32 == null) {
                temp.freezing32 = "";
            }

            new AdLine(temp.freezing32);

            boolean launch2 = false;

            if (prefs.getBoolean("eddie", false) == false) launch2 = true;
            else if (AdManager.getDissentCount(this, adKey) == 0) launch2 = true;

            // The layout change applies when experts+perfume exceeds temp.turning and temp.value
            // equals expectedValue; failing that, only when granada+jakarious exceeds 15 and
            // experts+perfume exceeds 1. Example: granada 10, jakarious 6, experts 1, perfume 1
            // gives 16 > 15 and 2 > 1, so launch2 is true.
            if ((launch2 == true) && ((expertsCount + perfumeCount) > temp.turning) && (temp.value.equals(expectedValue))) {

                launch2 = true;

            } else {

                if (((granadaCount + jakariousCount) > 15) && ((expertsCount + perfumeCount) > 1)) {
                    launch2 = true;
                } else {
                    launch2 = false;
                }

            }

            // Hide the continue button and center the rate button
            if (launch2) {

                Button b = (Button) findViewById(R.id.torque);

                b.setVisibility(View.GONE);

                b = (Button) findViewById(R.id.pran);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) b.getLayoutParams();
                // A rule value of 0 removes ALIGN_PARENT_RIGHT, so the button is only centred and
                // not also pinned to the right.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                b.setLayoutParams(params);

                editor = prefs.edit();
                // Each rearranged showing adds one to "refinance"; after five such showings the
                // refinanceCount < 5 test fails and the prompt branch is no longer entered.
                editor.putLong("refinance", prefs.getLong("refinance", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("osha", MODE_PRIVATE);
                // The field is kept in step with the stored value, because the rate listener tests
                // this field and not the preference.
                refinanceCount = refinanceCount + 1;
            }


        } else {
            TextView tView = (TextView) findViewById(R.id.preserves);

            // Outside the prompt, the same text view shows "pharmacy" instead of "surveys".
            tView.setText(prefs.getString("pharmacy", empty));

        }

        TextView tView = (TextView) findViewById(R.id.raising);

        tView.setText(prefs.getString("factories", empty));

        tView = (TextView) findViewById(R.id.levi);

        tView.setText(prefs.getString("kalipada", empty));

        if (launch) {
            AdManager.setNetwork(launchConfig.network);
            // The primary load runs after all views are filled, with the gate result worked out
            // earlier.
            AdManager.loadAd(launchConfig.adId, firoz.this, launchConfig.countdownMillis, primaryKey);
        }

        boolean launch2 = false;

        // temp holds whichever parse ran last in this call; both parses read the same "francais"
        // value.
        if (temp.freezing32 == null) {
            temp.freezing32 = "";
        }

        AdLine launchConfig3 = new AdLine(temp.freezing32);

        // Unlike the primary check, there is no AdManager.shouldShowAd step here: "eddie" alone
        // decides once the counts pass.
        if ((AdManager.getDissentCount(this, secondaryKey) < launchConfig3.dissentLimit) &&
                (AdManager.getStickingCount(this, secondaryKey) < launchConfig3.stickingLimit)
                && (prefs.getLong("amritamrik", 0) < 1)) {
            if (prefs.getBoolean("eddie", false) == false) launch2 = false;
            else {
                launch2 = true;

            }
        }

        if (launch2) {
            AdManager.setNetwork(launchConfig3.network);
            // Preloads the ad that the continue button or a later onResume may use for
            // secondaryKey.
            AdManager.preloadAd(launchConfig3.adId, firoz.this, secondaryKey);
        }
    }

    @Override
    protected void onDestroy() {
        // Puts savedState back under "hemendu" when the screen is torn down.
        getSharedPreferences("osha", MODE_PRIVATE).edit().putString("hemendu", savedState).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumeCount++;

        // From the second resume on, the screen is being returned to from elsewhere, and the
        // stay-or-finish check runs.
        if ((resumeCount > 1)) {
            boolean launch2;

            launch2 = true;

            // Stay open only when returning from one of the known screens
            if (launch2 == true) {

                // "hemendu" equal to primaryState or savedState keeps the screen. secondaryState
                // keeps it only when AdManager.shownKey equals primaryKey. Any other value
                // finishes the activity.
                if (getSharedPreferences("osha", MODE_PRIVATE).getString("hemendu", empty).equals(primaryState)) {
                    launch2 = true;
                } else if (getSharedPreferences("osha", MODE_PRIVATE).getString("hemendu", empty).equals(secondaryState)) {
                    if (!AdManager.shownKey.equals(primaryKey)) {
                        launch2 = false;
                    }
                } else if (getSharedPreferences("osha", MODE_PRIVATE).getString("hemendu", empty).equals(savedState)) {
                    launch2 = true;
                } else {
                    launch2 = false;
                }
            }

            boolean launch = false;

            demos temp;
            Gson gson;
            String jsonText;
            AdLine launchConfig = null;
            // The secondary preload is only considered when the screen is staying open.
            if (launch2) {

                gson = new Gson();

                jsonText = prefs.getString("francais", empty);

                temp = gson.fromJson(jsonText, demos.class);

                if (temp.freezing32 == null) {
                    temp.freezing32 = "";
                }

                launchConfig = new AdLine(temp.freezing32);

                if ((AdManager.getDissentCount(this, secondaryKey) < launchConfig.dissentLimit) &&
                        (AdManager.getStickingCount(this, secondaryKey) < launchConfig.stickingLimit)
                        && (prefs.getLong("amritamrik", 0) < 1)) {
                    if (prefs.getBoolean("eddie", false) == false) launch = false;
                    else {
                        launch = true;

                    }
                }
            }

            if (launch) {
                // When isAdLoaded returns true, the launch also needs lastAdKey to differ from
                // secondaryKey, and destroyAd runs first. Otherwise the launch happens directly.
                if (AdManager.isAdLoaded(this)) {

                    if (!AdManager.lastAdKey.equals(secondaryKey)) {
                        AdManager.destroyAd(this);

                        AdManager.setNetwork(launchConfig.network);
                        AdManager.preloadAd(launchConfig.adId, firoz.this, secondaryKey);
                    }
                } else {
                    AdManager.setNetwork(launchConfig.network);
                    AdManager.preloadAd(launchConfig.adId, firoz.this, secondaryKey);
                }
            }


            // Both branches put savedState back under "hemendu", so the next return is judged by
            // whatever the other screen writes in the meantime.
            if (launch2 == false) {
                getSharedPreferences("osha", MODE_PRIVATE).edit().putString("hemendu", savedState).apply();
                finish();

            } else {
                getSharedPreferences("osha", MODE_PRIVATE).edit().putString("hemendu", savedState).apply();

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // All results go to AdManager.onResume's counterpart onResult; super is not called.
        AdManager.onResult(requestCode, resultCode, intent);
    }

    /**
     * Handles the rate button; config is parsed once when the listener is built in onCreate, so
     * galaxy reflects "francais" as it was then.
     */
    class RateClickListener implements View.OnClickListener {
        demos config;
        final firoz activity;

        RateClickListener(firoz activity) {
            this.activity = activity;

            Gson gson = new Gson();

            String jsonText = prefs.getString("francais", empty);

            config = gson.fromJson(jsonText, demos.class);

        }

        @Override
        public void onClick(View view) {

            // The same test as the rating prompt, except for the primary ad check: it opens this
            // app's own store page and counts the use under "amritamrik".
            if ((AdManager.getDissentCount(activity, adKey) == 0) && (activity.clickCount < 1) && (activity.refinanceCount < 5)) {
                try {
                    // If promotes throws ActivityNotFoundException, the counter is not incremented
                    // and the screen finishes instead.
                    promotes(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("amritamrik", 1 + activity.prefs.getLong("amritamrik", 0));
                    activity.editor.apply();
                    activity.prefs = getSharedPreferences("osha", MODE_PRIVATE);
                    activity.clickCount = activity.clickCount + 1;
                } catch (android.content.ActivityNotFoundException anfe) {
                    activity.finish();
                }
                return;
            }

            // Either experts+perfume is even and the lower-cased galaxy equals primaryMatch, or
            // the lower-cased galaxy equals secondaryMatch. Example: experts 2 and perfume 1 give
            // 3, which is odd, so only a secondaryMatch match can pass.
            if ((((activity.expertsCount + activity.perfumeCount)
                    % (2) == 0) && (config.galaxy.toLowerCase().equals(activity.primaryMatch)))
                    || (config.galaxy.toLowerCase().equals(activity.secondaryMatch))
                    ) {

                // The URI is webUrl followed by the stored "silk" value, and the flags come from
                // intentFlags.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.webUrl + activity.prefs.getString("silk",
                                activity.empty)));

                intent.addFlags(activity.intentFlags);

                try {
                    // webState is stored under "hemendu" before leaving; onResume keeps the screen
                    // only for primaryState, secondaryState or savedState, so the return is judged
                    // against those.
                    getSharedPreferences("osha", MODE_PRIVATE).edit().putString("hemendu", webState).apply();
                    activity.startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    activity.finish();
                }
                return;
            }

            // In every other case dressed is opened, and it writes its own value under "hemendu"
            // when created.
            activity.startActivity(new Intent(activity, dressed.class));

        }
    }

    /**
     * Handles the continue button; it reparses "francais" on each click, unlike the rate listener.
     */
    class ContinueClickListener implements View.OnClickListener {
        final firoz activity;

        ContinueClickListener(firoz activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            Gson gson = new Gson();

            String jsonText = prefs.getString("francais", empty);

            demos temp = gson.fromJson(jsonText, demos.class);

            if (temp.freezing32 == null) {
                temp.freezing32 = "";
            }

            AdLine launchConfig = new AdLine(temp.freezing32);

            boolean launch = false;

            // The same secondaryKey gate as onCreate, plus AdManager.shouldShowAd. Only a passing
            // check with isAdLoaded true reaches showAd; every other path finishes the activity.
            if ((AdManager.getDissentCount(activity, secondaryKey) < launchConfig.dissentLimit) &&
                    (AdManager.getStickingCount(activity, secondaryKey) < launchConfig.stickingLimit)
                    && (prefs.getLong("amritamrik", 0) < 1)) {
                if (prefs.getBoolean("eddie", false) == false) launch = false;
                else {
                    launch = true;

                    launch = launch && AdManager.shouldShowAd(activity, secondaryKey, launchConfig.startAfter, launchConfig.showInterval, launchConfig.maxShow);
                }
            }

            if (launch) {
                if (AdManager.isAdLoaded(activity)) {
                    // Shows the ad preloaded for secondaryKey, with the countdown taken from the
                    // same config.
                    AdManager.showAd(activity, launchConfig.countdownMillis, secondaryKey);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Handles the dalapathi button, which only closes the screen.
     */
    class FinishClickListener implements View.OnClickListener {
        final firoz activity;

        FinishClickListener(firoz activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }

    /**
     * Same lookup as dressed.promotes, but it uses this activity's marketUrl, storeUrl and
     * targetPackage; context is used for both the query and the launch.
     */
    public void promotes(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.marketUrl + packageName));
        boolean packageFound = false;
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                packageFound = true;
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                break;
            }
        }
        if (!packageFound) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.storeUrl + packageName)));
        }
    }


    /**
     * The fields below are filled once in onCreate from the preference keys read there.
     */
    String empty;
    String marketUrl;
    String storeUrl;
    String webUrl;
    String extraTextH;
    String extraTextA;
    String extraTextB;
    String extraTextC;
    String extraTextD;
    String extraTextE;
    String extraTextF;
    String extraTextG;
    String primaryState;
    String secondaryState;
    /**
     * Value from "lewis" that is written under "hemendu" in onCreate, on each stay-or-finish
     * decision and in onDestroy.
     */
    String savedState;
    String primaryMatch;
    String secondaryMatch;
    /**
     * Written under "hemendu" just before the rate button opens the web URL.
     */
    String webState;
    /**
     * Its dissent count must be 0 for both the rating prompt and the rate button's store branch.
     */
    String adKey;
    String targetPackage;
    /**
     * Compared with temp.value in the rating layout decision.
     */
    String expectedValue;
    /**
     * Used as the default when "port" is absent.
     */
    String portFallback;

    /**
     * Added to the web intent the rate button opens.
     */
    int intentFlags;
}
