/*
 * Drives AdManager's static calls on the launcher screen firoz under Robolectric. It covers load,
 * preload, show and destroy for each network key, the timing rules of shouldShowAd, per-day show
 * counts, the tie of a preloaded ad to its screen, error toasts and the countdown result.
 * Assertions read the "osha" preferences, where "hemendu" holds the last state such as adshown.
 */
package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private SharedPreferences prefs;
    private firoz activity;

    /** Opens the launcher screen, which loads the settings and starts AdManager, with its own ads off. */
    @Before
    public void setUp() throws Exception {
        Screens.resetAds();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("osha", 0);
        prefs.edit().putBoolean("eddie", false).commit();
        activity = Robolectric.buildActivity(firoz.class).setup().get();
    }

    /**
     * Reads the state key and then empties it, so each check sees only what happened since the
     * previous read.
     */
    private String shownState() {
        String state = prefs.getString("hemendu", "");
        prefs.edit().putString("hemendu", "").commit();
        return state;
    }

    /** Preloads on the current network and shows through showAd, then preloads again and destroys. */
    private void preloadShowAndDestroy(String id) {
        AdManager.preloadAd(id, activity, "6");
        assertTrue(AdManager.isAdLoaded(activity));
        AdManager.showAd(activity, 0, "6");
        assertEquals("adshown", shownState());
        // A shown ad is used up, so nothing counts as loaded until the next preload.
        assertFalse(AdManager.isAdLoaded(activity));

        AdManager.preloadAd(id, activity, "6");
        // Destroy must also drop an ad that was preloaded but never shown.
        AdManager.destroyAd(activity);
        assertFalse(AdManager.isAdLoaded(activity));
    }

    private static String today() {
        return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    @Test
    public void adMobLoadsPreloadsShowsAndDestroys() {
        // The key is given in mixed case here and in lower case elsewhere, so either form must
        // select the same network.
        AdManager.setNetwork("NetworkA");
        // A delay of 0 shows at once and stores the index "5" in shownKey.
        AdManager.loadAd("unit-5", activity, 0L, "5");
        assertEquals("adshown", shownState());
        assertEquals("5", AdManager.shownKey);

        preloadShowAndDestroy("unit-6");
    }

    @Test
    public void audienceNetworkLoadsPreloadsShowsAndDestroys() throws Exception {
        AdManager.setNetwork("networkb");
        AdManager.loadAd("placement-5", activity, 0L, "5");
        // fbAd is private, so reflection fetches the ad object that loadAd made. It must exist and
        // no longer be loaded, because show() uses a loaded ad up.
        Field loaded = AdManager.class.getDeclaredField("fbAd");
        loaded.setAccessible(true);
        com.facebook.ads.InterstitialAd shownAtOnce = (com.facebook.ads.InterstitialAd) loaded.get(null);
        assertNotNull(shownAtOnce);
        assertFalse(shownAtOnce.isAdLoaded());

        preloadShowAndDestroy("placement-6");
    }

    @Test
    public void unityAdsLoadsPreloadsShowsAndDestroys() {
        AdManager.setNetwork("networkc");
        assertFalse(AdManager.isAdLoaded(activity));
        AdManager.loadAd("game#placement-5", activity, 0L, "5");
        // One load counts one stick under index "5" and one under "0", the total over all indexes.
        assertEquals(1, AdManager.getStickingCount(activity, "5"));
        assertEquals(1, AdManager.getStickingCount(activity, "0"));
        // The placement is ready now, so a second load shows it at once.
        AdManager.loadAd("game#placement-5", activity, 0L, "5");
        assertEquals(2, AdManager.getStickingCount(activity, "5"));

        AdManager.preloadAd("game#placement-6", activity, "6");
        assertTrue(AdManager.isAdLoaded(activity));
        AdManager.showAd(activity, 0, "6");
        assertEquals("adshown", shownState());
        // The count under "5" reaches 3 after two loads and one showAd, even though that show used
        // index "6".
        assertEquals(3, AdManager.getStickingCount(activity, "5"));

        AdManager.destroyAd(activity);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void shouldShowAdWaitsForTheStartThenEveryIntervalBelowTheMax() {
        List<Boolean> calls = new ArrayList<>();
        for (int call = 1; call <= 7; call++) {
            // The three numbers after the index are start, interval and max. Only calls 5 and 7
            // return true: they follow 4 and 6 earlier calls, so they land on the start or a whole
            // interval past it.
            calls.add(AdManager.shouldShowAd(activity, "7", 4L, 2L, 1L));
        }
        // Call 1 gives a remainder of 0 too (-4 % 2), but comes before the start.
        assertEquals(Arrays.asList(false, false, false, false, true, false, true), calls);

        // A stored "differing8" of 1 blocks a max of 1 but not a max of 2, so that count must stay
        // below the max.
        prefs.edit().putLong("differing8", 1).commit();
        assertFalse(AdManager.shouldShowAd(activity, "8", 0L, 1L, 1L));
        assertTrue(AdManager.shouldShowAd(activity, "8", 0L, 1L, 2L));
    }

    @Test
    public void showsAreCountedPerDayForTheirIndexAndInTheTotal() {
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // A count left under yesterday's key must not carry over into today's.
        prefs.edit().putLong("dissent" + yesterday + "6", 9).commit();
        AdManager.setNetwork("networka");
        AdManager.preloadAd("unit-6", activity, "6");
        AdManager.showAd(activity, 0, "6");

        assertEquals(1, prefs.getLong("dissent" + today() + "6", 0));
        // Today's count of 1 is read back both for index "6" and for the total "0".
        assertEquals(1, AdManager.getDissentCount(activity, "6"));
        assertEquals(1, AdManager.getDissentCount(activity, "0"));
    }

    @Test
    public void anotherScreenCanNeitherSeeNorShowTheAd() {
        prefs.edit().putBoolean("prasun", true).commit();
        AdManager.setNetwork("networka");
        AdManager.preloadAd("unit-6", activity, "6");
        Activity other = Robolectric.buildActivity(dressed.class).setup().get();

        // dressed is a different screen, so the ad preloaded on firoz must look unloaded to it.
        // Its showAd only toasts, and the ad stays loaded with no show counted.
        assertFalse(AdManager.isAdLoaded(other));
        AdManager.showAd(other, 0, "6");
        assertEquals("This ad belongs to another screen", ShadowToast.getTextOfLatestToast());
        assertTrue(AdManager.isAdLoaded(activity));
        assertEquals(0, AdManager.getDissentCount(activity, "6"));
    }

    @Test
    public void anUnknownNetworkOrAUnityIdWithoutHashOnlyToasts() {
        prefs.edit().putBoolean("prasun", true).commit();
        AdManager.setNetwork("nosuchnetwork");
        AdManager.preloadAd("unit-6", activity, "6");
        // An unknown network key refuses the preload with a toast.
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        AdManager.setNetwork("networkc");
        // Under networkc, an id without "#" is refused the same way and nothing is loaded; the
        // other tests pass game and placement joined by "#".
        AdManager.loadAd("placement-5", activity, 0L, "5");
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
        assertFalse(AdManager.isAdLoaded(activity));
    }

    @Test
    public void aLoadWithAnEmptyIdToastsItsError() {
        prefs.edit().putBoolean("prasun", true).commit();
        // Each network words an empty id differently: networka gives a numbered message, networkb
        // passes on its ad class's load error, and networkc names the empty part before the "#".
        String[][] cases = {{"networka", "", "1: the ad did not load"}, {"networkb", "", "The placement id is empty"},
                {"networkc", "#placement-5", "The game id is empty"}};
        for (String[] c : cases) {
            AdManager.setNetwork(c[0]);
            AdManager.loadAd(c[1], activity, 0L, "5");
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, AdManager.getDissentCount(activity, "5"));
    }

    @Test
    public void onlyAnOkResultOfTheCountdownShowsTheAd() {
        AdManager.setNetwork("networka");
        AdManager.preloadAd("unit-6", activity, "6");
        // A delay of 3000 starts the countdown screen for a result with request code 7 instead of
        // showing at once.
        AdManager.showAd(activity, 3000, "6");
        assertEquals(7, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // onResult ignores another request code and any result other than OK, so the ad stays
        // loaded.
        AdManager.onResult(8, Activity.RESULT_OK, null);
        AdManager.onResult(7, Activity.RESULT_CANCELED, null);
        assertTrue(AdManager.isAdLoaded(activity));

        // Only request code 7 with OK shows the ad and uses it up.
        AdManager.onResult(7, Activity.RESULT_OK, null);
        assertFalse(AdManager.isAdLoaded(activity));
    }
}
