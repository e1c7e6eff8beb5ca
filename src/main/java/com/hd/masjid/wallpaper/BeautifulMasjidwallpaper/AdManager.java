/*
 * Loads and shows interstitial ads from one of three networks (AdMob, Facebook Audience Network or
 * Unity Ads). The network is picked by comparing the name given to setNetwork with three names
 * that init reads from the private preferences file "osha". There are two slots: loadAd creates an
 * ad and shows it as soon as it loads, through recordAndShow, while preloadAd only fills a second
 * slot that showAd later displays once isAdLoaded reports it ready. Both show paths bump per-day
 * "dissent" counters, and clicks, leaving the app, or a finished or failed Unity ad bump per-day
 * "sticking" counters. A nonzero countdown first starts the touched activity, and onResult shows
 * the ad on RESULT_OK. All state is static and shared, so init and setNetwork must run before any
 * other call, and the latest load decides the activity and key that callbacks use.
 */
package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every member is static, so there is one shared controller per process and no instance state.
 */
public class AdManager
{
    /**
     * Shared handle to the "osha" preferences; most methods re-fetch it on entry, and listener
     * callbacks use whichever handle was stored last.
     */
    private static SharedPreferences prefs;

    /**
     * Separator stripped from java.sql.Date strings to build per-day keys; it stays null until
     * init runs, and String.replace throws NullPointerException on a null target, so every
     * date-keyed method needs init first.
     */
    private static String dash;
    private static String emptyString;
    /**
     * Index of the most recent loadAd call; callbacks read it when the event fires, so they count
     * under the latest index, not necessarily the one the ad was loaded for.
     */
    public static String adKey;
    /**
     * Index passed to the latest showAd or recordAndShow call.
     */
    public static String shownKey;
    /**
     * Index of the most recent preloadAd call, read by the AdMob and Facebook preload listeners.
     */
    public static String interstitialKey;
    /**
     * Lowercased by setNetwork and null until then; loadAd, preloadAd, isAdLoaded and showLoadedAd
     * call equals on it inside their try blocks.
     */
    private static String network;
    /**
     * Network names read by init and compared in the order AdMob, Facebook, Unity, so if two
     * stored names are equal the earlier branch wins.
     */
    private static String fbNetwork;
    private static String adMobNetwork;
    /**
     * Activity of the latest loadAd or preloadAd call; showAd and isAdLoaded compare its class
     * name with the caller's, and it starts the countdown activity and Unity shows.
     */
    private static Activity storedActivity;
    /**
     * Application context set only by showAd; isAdLoaded and showLoadedAd use it for toasts.
     */
    private static Context appContext;
    private static Activity currentActivity;
    /**
     * Preloaded AdMob slot, filled by preloadAd and shown by showLoadedAd when fromAdLoad is
     * false; adMobAd below is the load-and-show slot used when it is true.
     */
    public static InterstitialAd adMobInterstitial;
    private static InterstitialAd adMobAd;
    private static AdRequest adRequest;
    private static String unityNetwork;
    /**
     * Game and placement ids split from the loadAd argument; the B pair holds the preloadAd ones,
     * so each path keeps its own Unity placement.
     */
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    public static String unityGameIdB = "";
    public static String unityPlacementIdB = "";
    /**
     * Activity passed to the latest load, used as the context for error toasts raised inside
     * listeners.
     */
    private static Context adContext;
        /**
         * Lowercases the name, but init stores the three network names as read, so a stored name
         * with capitals never matches; a null name throws NullPointerException.
         */
        public static void setNetwork(String networkName)
        {
            network = networkName.toLowerCase();
        }

    /**
     * Runs its body only while fbNetwork is null; a missing preference yields the empty string
     * rather than null, so after the first call later calls do nothing and loadCount is not reset.
     */
    public static void init(Activity act)
    {
        if (fbNetwork == null)
        {
            prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);
            // Starting at zero makes isAdLoaded report false until a load has been requested.
            loadCount = 0;
            emptyString = "";
            messageSuffix = prefs.getString("wilder", emptyString);
            errorsDefault = prefs.getString("paravasu", emptyString);
            fbNetwork = prefs.getString("abhisumat", emptyString);
            adMobNetwork = prefs.getString("theatrical", emptyString);
            unityNetwork = prefs.getString("protection", emptyString);
            // The request code for the countdown activity is stored as a string and parsed; when
            // "errors" is absent, the value stored under "paravasu" is parsed instead, and either
            // must be an integer for parseInt to succeed.
            requestCode = Integer.parseInt(prefs.getString("errors", errorsDefault));
            dash = "-";
        }
    }

    /**
     * Returns today's show count for adIndex, or 0 if none was counted today, as written by showAd
     * and recordAndShow. The key is "dissent", then the local date in yyyy-mm-dd form with the
     * dashes removed (eight digits), then the index; for index "3" it ends in "3".
     */
    public static long getDissentCount(Activity act, String adIndex)
    {
        String key = "dissent" + new Date(System.currentTimeMillis()).toString().replace(dash, emptyString) + adIndex;
        prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    /**
     * Same per-day lookup for the "sticking" counters that listener callbacks bump on clicks, app
     * leaves and finished Unity ads.
     */
    public static long getStickingCount(Activity act, String adIndex)
    {
        String key = "sticking" + new Date(System.currentTimeMillis()).toString().replace(dash, emptyString) + adIndex;
        prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    /**
     * Counts this call, then returns true when the running count for adIndex is past startAfter,
     * lands on every showInterval-th call after that, and the count stored under "differing" plus
     * the index is below maxShow. The call counter is persistent rather than per day, and it is
     * incremented even when false is returned.
     */
    public static Boolean shouldShowAd(Activity act, String adIndex, Long startAfter, Long showInterval, Long maxShow)
    {
        long increment;
        Long currentCount;
        String key;
        Long disabledCount;
        SharedPreferences.Editor preferencesEditor;
        prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);

        preferencesEditor = prefs.edit();

        // Persistent call counter for this index; apply writes to disk asynchronously but updates
        // the in-memory values at once, so the read below already sees the new count.
        key = "gail" + adIndex;
        increment = prefs.getLong(key, 0);
        currentCount = increment + 1;

        preferencesEditor.putLong(key, currentCount);
        preferencesEditor.apply();

        prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);

        disabledCount = prefs.getLong("differing" + adIndex, 0L);

        Long x;

        // Example: with startAfter 2 and showInterval 3, counts 3, 6 and 9 give x = 0, 3 and 6,
        // which is true, while counts 4 and 5 give false. A showInterval of 0 makes the remainder
        // throw ArithmeticException, and null Long arguments throw on unboxing.
        x = currentCount - startAfter - 1;



            if (currentCount > startAfter && x % showInterval == 0 && disabledCount < maxShow)
            {

                return true;

            }
            return false;

    }

    /**
     * Number of loadAd and preloadAd calls since init; isAdLoaded only tests it for zero.
     */
    private static int loadCount;
    /**
     * Creates a fresh ad for the current network in the load-and-show slot and shows it once
     * loaded. adNameOrId is the ad unit id for AdMob, the placement id for Facebook, and
     * "gameId#placementId" for Unity. A network matching none of the three stored names does
     * nothing, and any exception is printed and optionally toasted.
     */
    static public void loadAd(final String adNameOrId, Activity act, final Long countdownMillis, final String adIndex)
    {
        prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);
        try
        {
            storedActivity = act;
            adContext = act;
            adKey = adIndex;
            lastAdKey = adIndex;
            loadCount++;
            if (network.equals(adMobNetwork))
            {
                adMobAd = new InterstitialAd(act);
                adMobAd.setAdUnitId(adNameOrId);

                adRequest = new AdRequest.Builder().build();

                adMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                        SharedPreferences.Editor preferencesEditor;
                        long increment;
                        String key;

                        // Adds one to today's sticking counter for adKey and to the one keyed by
                        // the suffix stored under "cardiff", both in one editor so a single apply
                        // writes them together.
                        preferencesEditor = prefs.edit();
                        String dateEntry;
                        dateEntry = new Date(System.currentTimeMillis()).toString();

                        key = "sticking" + dateEntry.replace(dash, emptyString) + adKey;

                        increment = prefs.getLong(key, 0);
                        preferencesEditor.putLong(key, increment + 1);

                        key = "sticking" + dateEntry.replace(dash, emptyString) + prefs.getString("cardiff", emptyString);
                        increment = prefs.getLong(key, 0);
                        preferencesEditor.putLong(key, increment + 1);

                        preferencesEditor.apply();
                        prefs = storedActivity.getSharedPreferences("osha", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdLoaded() {
                        if (adMobAd != null) {
                            // countdownMillis and adIndex are the values captured for this load,
                            // so the show is counted under the index that asked for it.
                            recordAndShow(storedActivity, countdownMillis, adIndex);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        //errorCode is mapped with actual constants in AdRequest
                        System.out.println(errorCode + messageSuffix);
                        // Error toasts appear only when the boolean "prasun" is true, and
                        // otherwise the error is only printed; the same switch gates every toast
                        // in this class and Unity test mode.
                        if (prefs.getBoolean("prasun", false))
                            Toast.makeText(adContext, errorCode + messageSuffix, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdOpened() {
                    }
                    @Override
                    public void onAdClosed() {
                    }
                });
                // Loading is asynchronous; onAdLoaded above hands off to recordAndShow when it
                // completes.
                adMobAd.loadAd(adRequest);

            }
            else if (network.equals(fbNetwork))
            {
                fbAd = new com.facebook.ads.InterstitialAd(act, adNameOrId);
                fbAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("prasun", false))
                            Toast.makeText(adContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        if(fbAd != null)
                        {
                            // This path shows directly and skips recordAndShow, so no "dissent"
                            // count is written and countdownMillis plays no part.
                            fbAd.show();
                        }
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor preferencesEditor;
                        long increment;
                        String key;

                        preferencesEditor = prefs.edit();
                        String dateEntry;
                        dateEntry = new Date(System.currentTimeMillis()).toString();

                        key = "sticking" + dateEntry.replace(dash, emptyString) + adKey;

                        increment = prefs.getLong(key, 0);
                        preferencesEditor.putLong(key, increment + 1);

                        key = "sticking" + dateEntry.replace(dash, emptyString) + prefs.getString("cardiff", emptyString);
                        increment = prefs.getLong(key, 0);
                        preferencesEditor.putLong(key, increment + 1);

                        preferencesEditor.apply();
                        prefs = storedActivity.getSharedPreferences("osha", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                });
                fbAd.loadAd();
            }
            else if (network.equals(unityNetwork))
            {
                // Unity ids arrive as one string split on '#': "A#B" gives game id A and placement
                // id B, and any other number of parts shows the "solder" message and loads
                // nothing.
                String[] multi= adNameOrId.split("#");

                unityGameId = "";
                unityPlacementId = "";

                if (multi.length == 2) {
                    unityGameId = multi[0];
                    unityPlacementId = multi[1];

                    // A placement that is already ready is shown at once; otherwise the SDK is
                    // initialized with a listener that shows the ad when its ready callback fires.
                    if (!UnityAds.isReady(unityPlacementId))
                    {
                        IUnityAdsListener unityAdsListener = null;
                        unityAdsListener = new IUnityAdsListener()
                        {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Ready reports for other placements are ignored; the id compared
                                // is the one this load asked for, as isAdLoaded clears the static one.
                                if (placementId.equals(multi[1])) {
                                    UnityAds.show(storedActivity, multi[1]);
                                }
                            }
                            @Override
                            public void onUnityAdsStart(String placementId) {}

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both bump today's sticking counters; SKIPPED
                                // records nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor preferencesEditor;
                                    long count;
                                    String key;

                                    preferencesEditor = prefs.edit();
                                    String dateEntry;
                                    dateEntry = new Date(System.currentTimeMillis()).toString();

                                    key = "sticking" + dateEntry.replace(dash, emptyString) + adKey;

                                    count = prefs.getLong(key, 0);
                                    preferencesEditor.putLong(key, count + 1);

                                    key = "sticking" + dateEntry.replace(dash, emptyString) + prefs.getString("cardiff", emptyString);
                                    count = prefs.getLong(key, 0);
                                    preferencesEditor.putLong(key, count + 1);

                                    preferencesEditor.apply();
                                    prefs = storedActivity.getSharedPreferences("osha", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor preferencesEditor;
                                    long count;
                                    String key;

                                    preferencesEditor = prefs.edit();
                                    String dateEntry;
                                    dateEntry = new Date(System.currentTimeMillis()).toString();

                                    key = "sticking" + dateEntry.replace(dash, emptyString) + adKey;

                                    count = prefs.getLong(key, 0);
                                    preferencesEditor.putLong(key, count + 1);

                                    key = "sticking" + dateEntry.replace(dash, emptyString) + prefs.getString("cardiff", emptyString);
                                    count = prefs.getLong(key, 0);
                                    preferencesEditor.putLong(key, count + 1);

                                    preferencesEditor.apply();
                                    prefs = storedActivity.getSharedPreferences("osha", Context.MODE_PRIVATE);
                                }
                            }
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                    System.out.println(s);
                                    if (prefs.getBoolean("prasun", false))
                                        Toast.makeText(adContext, s, Toast.LENGTH_LONG).show();
                            }
                        };
                        // The fourth argument is the SDK's test-mode flag, tied to the same
                        // "prasun" switch as the toasts.
                        UnityAds.initialize(storedActivity, unityGameId, unityAdsListener, prefs.getBoolean("prasun", false));
                    }
                    else {
                        UnityAds.show(storedActivity, unityPlacementId);
                    }
                }
                else {
                    if (prefs.getBoolean("prasun", false))
                        Toast.makeText(adContext, prefs.getString("solder", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception error)
        {
            System.out.println(error.getMessage());
            if (prefs.getBoolean("prasun", false))
                Toast.makeText(adContext, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads an ad into the second slot (adMobInterstitial, fbInterstitial or the B Unity ids)
     * without showing it; display comes later through showAd, after isAdLoaded confirms readiness.
     * The AdMob and Facebook listeners here count under interstitialKey.
     */
    public static void preloadAd(final String adNameOrId, Activity act, final String adIndex)
    {
        prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);
        try
        {
            storedActivity = act;
            adContext = act;
            interstitialKey = adIndex;
            lastAdKey = adIndex;
            loadCount++;
            if (network.equals(adMobNetwork))
            {
                adMobInterstitial = new InterstitialAd(act);
                adMobInterstitial.setAdUnitId(adNameOrId);
                adRequest = new AdRequest.Builder().build();

                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor preferencesEditor;
                        long increment;
                        String key;

                        preferencesEditor = prefs.edit();
                        String dateEntry;
                        dateEntry = new Date(System.currentTimeMillis()).toString();

                        key = "sticking" + dateEntry.replace(dash, emptyString) + interstitialKey;

                        increment = prefs.getLong(key, 0);
                        preferencesEditor.putLong(key, increment + 1);

                        key = "sticking" + dateEntry.replace(dash, emptyString) + prefs.getString("cardiff", emptyString);
                        increment = prefs.getLong(key, 0);
                        preferencesEditor.putLong(key, increment + 1);

                        preferencesEditor.apply();
                        prefs = storedActivity.getSharedPreferences("osha", Context.MODE_PRIVATE);
                    }
                    // Nothing happens on load; the slot stays ready for showLoadedAd.
                    @Override
                    public void onAdLoaded() {
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        //errorCode is mapped with actual constants in AdRequest
                        Log.e("enron", errorCode + messageSuffix);
                        if (prefs.getBoolean("prasun", false))
                            Toast.makeText(adContext, errorCode + messageSuffix, Toast.LENGTH_LONG).show();
                    }
                    @Override public void onAdOpened() {
                    }
                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobInterstitial.loadAd(adRequest);
            }
            else if (network.equals(fbNetwork))
            {
                fbInterstitial = new com.facebook.ads.InterstitialAd(act, adNameOrId);
                fbInterstitial.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("enron", adError.getErrorMessage() + messageSuffix);
                        if (prefs.getBoolean("prasun", false))
                            Toast.makeText(adContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor preferencesEditor;
                        long increment;
                        String key;

                        preferencesEditor = prefs.edit();
                        String dateEntry;
                        dateEntry = new Date(System.currentTimeMillis()).toString();

                        key = "sticking" + dateEntry.replace(dash, emptyString) + interstitialKey;

                        increment = prefs.getLong(key, 0);
                        preferencesEditor.putLong(key, increment + 1);

                        key = "sticking" + dateEntry.replace(dash, emptyString) + prefs.getString("cardiff", emptyString);
                        increment = prefs.getLong(key, 0);
                        preferencesEditor.putLong(key, increment + 1);

                        preferencesEditor.apply();
                        prefs = storedActivity.getSharedPreferences("osha", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                });
                fbInterstitial.loadAd();
            }
            else if (network.equals(unityNetwork))
            {
                String[] multi= adNameOrId.split("#");

                unityGameIdB = "";
                unityPlacementIdB = "";

                if (multi.length == 2)
                {
                    unityGameIdB = multi[0];
                    unityPlacementIdB = multi[1];

                    // If the placement is already ready nothing is done; otherwise initialization
                    // starts, and the empty ready callback leaves the ad waiting for showAd.
                    if (!UnityAds.isReady(unityPlacementIdB))
                    {
                        IUnityAdsListener unityAdsListener = null;
                        unityAdsListener = new IUnityAdsListener()
                        {
                            @Override
                            public void onUnityAdsReady(String placementId) {}

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor preferencesEditor;
                                    long count;
                                    String key;

                                    preferencesEditor = prefs.edit();
                                    String dateEntry;
                                    dateEntry = new Date(System.currentTimeMillis()).toString();

                                    key = "sticking" + dateEntry.replace(dash, emptyString) + adKey;

                                    count = prefs.getLong(key, 0);
                                    preferencesEditor.putLong(key, count + 1);

                                    key = "sticking" + dateEntry.replace(dash, emptyString) + prefs.getString("cardiff", emptyString);
                                    count = prefs.getLong(key, 0);
                                    preferencesEditor.putLong(key, count + 1);

                                    preferencesEditor.apply();
                                    prefs = storedActivity.getSharedPreferences("osha", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor preferencesEditor;
                                    long count;
                                    String key;

                                    preferencesEditor = prefs.edit();
                                    String dateEntry;
                                    dateEntry = new Date(System.currentTimeMillis()).toString();

                                    key = "sticking" + dateEntry.replace(dash, emptyString) + adKey;

                                    count = prefs.getLong(key, 0);
                                    preferencesEditor.putLong(key, count + 1);

                                    key = "sticking" + dateEntry.replace(dash, emptyString) + prefs.getString("cardiff", emptyString);
                                    count = prefs.getLong(key, 0);
                                    preferencesEditor.putLong(key, count + 1);

                                    preferencesEditor.apply();
                                    prefs = storedActivity.getSharedPreferences("osha", Context.MODE_PRIVATE);
                                }
                            }
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                    System.out.println(s);
                                    if (prefs.getBoolean("prasun", false))
                                        Toast.makeText(adContext, s, Toast.LENGTH_LONG).show();
                            }
                        };
                        UnityAds.initialize(storedActivity, unityGameIdB, unityAdsListener, prefs.getBoolean("prasun", false));
                    }
                }
            }
            else
            {
                if (prefs.getBoolean("prasun", false))
                    Toast.makeText(adContext, adContext.getSharedPreferences("osha", Context.MODE_PRIVATE).getString("solder", emptyString), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception error)
        {
            System.out.println(error.getMessage());
            Log.e("enron", error.getMessage() + messageSuffix);
            if (prefs.getBoolean("prasun", false))
                Toast.makeText(adContext, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reports whether the preloaded slot can be shown from act. It is false when no activity has
     * loaded, act is null, act's class name differs from the loading activity's, or no load was
     * counted. Only the preload slot is checked, never adMobAd or fbAd, and an exception caught
     * below leaves the result false.
     */
    public static boolean isAdLoaded(Activity act)
    {
        boolean adLoaded = false;
        if (storedActivity == null)
        {
            adLoaded = false;
            return adLoaded;
        }
        if (act == null)
        {
            adLoaded = false;
            return adLoaded;
        }
        prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);
        String a;
        String b;
        // Comparing class names rather than instances lets a recreated instance of the same
        // activity still match.
        a = storedActivity.getLocalClassName();
        b = act.getLocalClassName();
        if (!a.equals(b))
        {
            adLoaded = false;

            return adLoaded;
        }
        try
        {
            if (loadCount == 0)
            {
                adLoaded = false;
                return adLoaded;
            }

            if (network.equals(adMobNetwork))
            {
                if (adMobInterstitial  == null)
                {
                    adLoaded = false;
                    return adLoaded;
                }
                adLoaded = adMobInterstitial.isLoaded();
            }
            else if (network.equals(fbNetwork))
            {
                if (fbInterstitial  == null)
                {
                    adLoaded = false;
                    return adLoaded;
                }
                adLoaded = fbInterstitial.isAdLoaded();
            }
            else if (network.equals(unityNetwork))
            {
                // Clears the load-and-show Unity ids, which showLoadedAd uses when fromAdLoad is
                // true.
                unityGameId = "";
                unityPlacementId = "";

                adLoaded = UnityAds.isReady(unityPlacementIdB);


            }
            else
            {
                if (prefs.getBoolean("prasun", false))
                    Toast.makeText(appContext, prefs.getString("solder", emptyString), Toast.LENGTH_LONG).show();
                adLoaded = false;
            }
        }
        catch (Exception error)
        {
            Log.e("enron", error.getMessage() + messageSuffix);
            if (prefs.getBoolean("prasun", false))
                Toast.makeText(appContext, error.getMessage(), Toast.LENGTH_LONG).show();
        }
        return adLoaded;
    }
    /**
     * Index of whichever of loadAd or preloadAd ran last.
     */
    public static String lastAdKey;
    private static String errorsDefault;
    private static int requestCode;
    private static String messageSuffix;
    /**
     * Chooses the slot showLoadedAd uses: true after recordAndShow (load-and-show slot), false
     * after showAd (preloaded slot). It is one shared flag, so the latest of the two calls decides
     * what a pending onResult shows.
     */
    private static boolean fromAdLoad = false;

    /**
     * Shows the preloaded ad from act, but only if act is the activity that loaded it; on a
     * mismatch it toasts the "taranga" message and returns without counting. Otherwise it bumps
     * today's dissent counters for adIndex and for the "cardiff" suffix, then shows the ad at once
     * or through the countdown activity.
     */
    public static void showAd(Activity act, long countdownMillis, String adIndex)
    {
        prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);

        fromAdLoad = false;

        try
        {
            SharedPreferences.Editor preferenceEditor;

            long increment;

            String key;

            currentActivity = act;
            appContext = act.getApplicationContext();

            String a;
            String b;
            // storedActivity is null until a load runs; the NullPointerException that follows is
            // caught below, so nothing is shown or counted.
            a = storedActivity.getLocalClassName();
            b = currentActivity.getLocalClassName();

            if(!a.equals(b))
            {
                if (prefs.getBoolean("prasun", false))
                    Toast.makeText(appContext, prefs.getString("taranga", emptyString), Toast.LENGTH_LONG).show();

                return;


            }

            shownKey = adIndex;

            preferenceEditor = prefs.edit();
            String dateEntry;
            dateEntry = new Date(System.currentTimeMillis()).toString();

            key = "dissent" + dateEntry.replace(dash, emptyString) + adIndex;

            increment = prefs.getLong(key, 0);
            preferenceEditor.putLong(key, increment + 1);

            key = "dissent" + dateEntry.replace(dash, emptyString) + prefs.getString("cardiff", emptyString);
            increment = prefs.getLong(key, 0);
            preferenceEditor.putLong(key, increment + 1);

            preferenceEditor.apply();

            prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);

            // With a nonzero countdownMillis the ad waits for the touched activity and appears
            // only if onResult gets RESULT_OK; with 0 it is shown at once.
            if (countdownMillis != 0)
            {
                Intent intent = new Intent(appContext, touched.class);
                intent.putExtra("willard", countdownMillis);
                intent.putExtra("earning", prefs.getString("earning", emptyString));
                // The result returns to the calling activity, which must pass it to onResult for
                // the ad to appear; the requestCode read in init ties the two together.
                currentActivity.startActivityForResult(intent, requestCode);
            }
            else
            {
                showLoadedAd();
            }
        }
        catch (Exception error)
        {
            Log.e("enron", error.getMessage() + messageSuffix);
            if (prefs.getBoolean("prasun", false))
                Toast.makeText(appContext, error.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Load-and-show counterpart of showAd, called from the AdMob onAdLoaded callback. It counts
     * the show the same way but skips the activity check, and for a countdown it starts the
     * touched activity from storedActivity rather than act.
     */
    static public void recordAndShow(Activity act, long countdownMillis, String adIndex)
    {
        prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);

        fromAdLoad = true;
        try
        {
            SharedPreferences.Editor preferenceEditor;

            long increment;

            String key;

            shownKey = adIndex;

            preferenceEditor = prefs.edit();
            String dateEntry;
            dateEntry = new Date(System.currentTimeMillis()).toString();

            key = "dissent" + dateEntry.replace(dash, emptyString) + adIndex;

            increment = prefs.getLong(key, 0);
            preferenceEditor.putLong(key, increment + 1);

            key = "dissent" + dateEntry.replace(dash, emptyString) + prefs.getString("cardiff", emptyString);
            increment = prefs.getLong(key, 0);
            preferenceEditor.putLong(key, increment + 1);

            preferenceEditor.apply();

            prefs = act.getSharedPreferences("osha", Context.MODE_PRIVATE);

            if (countdownMillis != 0)
            {
                // Stores the "swell" value under "hemendu" before the countdown; showLoadedAd
                // later overwrites "hemendu" with the "bitpipe" value when the ad is shown.
                prefs.edit().putString("hemendu", prefs.getString("swell", emptyString)).apply();
                Intent intent = new Intent(adContext, touched.class);
                intent.putExtra("willard", countdownMillis);
                intent.putExtra("earning", prefs.getString("earning", emptyString));
                storedActivity.startActivityForResult(intent, requestCode);
            }
            else
            {
                showLoadedAd();
            }
        }
        catch (Exception error)
        {
                if (prefs.getBoolean("prasun", false))
                    Toast.makeText(adContext, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Releases the current network's slots: AdMob references are set to null, Facebook ads get
     * destroy() while the fields keep their instances, Unity needs nothing, and an unknown network
     * only toasts. A null network skips everything, and act is used only for toasts.
     */
    public static void destroyAd(Activity act)
    {
        try
        {
            if (network != null)
            {
                if (network.equals(adMobNetwork))
                {
                    if (adMobInterstitial != null)
                    {
                        adMobInterstitial = null;
                    }
                    if (adMobAd != null)
                    {
                        adMobAd = null;
                    }
                } else if (network.equals(fbNetwork))
                {
                    if (fbInterstitial != null)
                    {
                        fbInterstitial.destroy();
                    }
                    if (fbAd != null)
                    {
                        fbAd.destroy();
                    }
                }
                else if (!network.equals(unityNetwork))
                {
                    if (prefs.getBoolean("prasun", false))
                        Toast.makeText(act, prefs.getString("solder", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception error)
        {
            Log.e("enron", error.getMessage());
                if (prefs.getBoolean("prasun", false))
                    Toast.makeText(act, error.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Must be forwarded from the host activity's onActivityResult. It shows the ad only for this
     * class's request code and RESULT_OK, so a cancelled countdown shows nothing, although the
     * show was already counted.
     */
    static void onResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == AdManager.requestCode)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                showLoadedAd();
            }
        }
    }

    private static com.facebook.ads.InterstitialAd fbAd;
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Shows from the slot that fromAdLoad selects, first writing the "bitpipe" value under
     * "hemendu". AdMob and Facebook skip a null slot silently, while Unity always calls show with
     * the stored placement id. It relies on prefs as left by the previous caller.
     */
    static void showLoadedAd()
    {
        try
        {
            String bitpipe = prefs.getString("bitpipe", emptyString);


            if (network.equals(adMobNetwork))
            {
                if (fromAdLoad)
                {
                    if (adMobAd != null)
                    {
                        prefs.edit().putString("hemendu", bitpipe).apply();
                        adMobAd.show();
                    }
                }
                else
                {
                    if (adMobInterstitial != null)
                    {
                        prefs.edit().putString("hemendu", bitpipe).apply();
                        adMobInterstitial.show();
                    }
                }
            }
            else if (network.equals(fbNetwork))
            {
                if (fromAdLoad)
                {
                    if (fbAd != null)
                    {
                        prefs.edit().putString("hemendu", bitpipe).apply();
                        fbAd.show();
                    }
                }
                else
                {
                    if (fbInterstitial != null)
                    {
                        prefs.edit().putString("hemendu", bitpipe).apply();
                        fbInterstitial.show();
                    }
                }
            }
            else if (network.equals(unityNetwork))
            {
                // Unity has no slot object, so the placement id alone picks which ad is shown.
                if (fromAdLoad)
                {
                    prefs.edit().putString("hemendu", bitpipe).apply();
                    UnityAds.show(storedActivity, unityPlacementId);
                }
                else
                {
                    prefs.edit().putString("hemendu", bitpipe).apply();
                    UnityAds.show(storedActivity, unityPlacementIdB);
                }
            }
            else
            {
                if (prefs.getBoolean("prasun", false))
                    Toast.makeText(appContext, prefs.getString("solder", emptyString), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception error)
        {
            Log.e("enron", error.getMessage());
                if (prefs.getBoolean("prasun", false))
                    Toast.makeText(appContext, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
