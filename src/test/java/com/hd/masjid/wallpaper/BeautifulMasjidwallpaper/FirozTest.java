/*
 * Tests firoz, the launcher screen: the rating prompt and how "francais" settings change it, the
 * on-open ad from the second launch on, and where Rate leads on each click. It also covers
 * Continue and Close, and whether coming back to the screen finishes it. The counters "refinance",
 * "amritamrik" and "perfume" in the "osha" preferences are preset to reach each branch, and
 * resetAds runs first because ad state is static.
 */
package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class FirozTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Screens.resetAds();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("osha", 0);
    }

    private static ActivityController<firoz> open() {
        return Robolectric.buildActivity(firoz.class).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the screen through pause, stop, restart, start and resume, as when the user comes back
     * to it; the tests then check whether it finished.
     */
    private void returnTo(ActivityController<firoz> controller) {
        controller.pause().stop().restart().start().resume();
    }

    @Test
    public void launcherOpensFirozWithTheRatingPrompt() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent from the manifest must point at firoz.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(firoz.class.getName(), launch.getComponent().getClassName());

        firoz activity = Robolectric.buildActivity(firoz.class, launch).setup().get();

        assertEquals("Enjoying the app? Please rate it.", text(activity, R.id.preserves));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linkin).getVisibility());
        assertEquals("Rate", text(activity, R.id.pran));
        assertEquals("Continue", text(activity, R.id.torque));
        assertEquals("Your rating helps us improve.", text(activity, R.id.raising));
        assertEquals("Tap Continue to go on.", text(activity, R.id.levi));
        // A first launch starts no other screen, so there is no ad countdown yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void promptHidesContinueWhenItsValueMatchesAtMostFiveTimes() {
        // With value "yes" and turning -1, the prompt hides Continue and centres Rate alone, and
        // the open sets "refinance" to 1.
        prefs.edit().putString("francais", "{\"value\":\"yes\",\"turning\":-1}").commit();
        firoz activity = open().get();
        assertEquals(View.GONE, activity.findViewById(R.id.torque).getVisibility());
        RelativeLayout.LayoutParams rate = (RelativeLayout.LayoutParams) activity.findViewById(R.id.pran).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, rate.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs.getLong("refinance", 0));

        // At a stored 5 the hiding stops, so the thank-you text and Continue return.
        prefs.edit().putLong("refinance", 5).commit();
        activity = open().get();
        assertEquals("Thank you for using the app.", text(activity, R.id.preserves));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.torque).getVisibility());
    }

    @Test
    public void laterOpenShowsTheOnOpenAdAfterTheCountdown() {
        // The first launch only sets things up; the second starts the on-open ad.
        open();
        firoz activity = open().get();

        assertEquals("Thank you for using the app.", text(activity, R.id.preserves));
        IntentForResult countdown = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(touched.class.getName(), countdown.intent.getComponent().getClassName());
        // Request code 7 is the one AdManager.onResult accepts. Index "1" already counts one show,
        // and the state reads countdown before the ad appears.
        assertEquals(7, countdown.requestCode);
        assertEquals(1, AdManager.getDissentCount(activity, "1"));
        assertEquals("countdown", prefs.getString("hemendu", ""));

        // runCountdown idles the looper for this willard value in milliseconds so the countdown
        // can end.
        assertEquals(3000, countdown.intent.getLongExtra("willard", 0));
        Screens.runCountdown(activity);

        assertEquals("adshown", prefs.getString("hemendu", ""));
        assertEquals("1", AdManager.shownKey);
    }

    @Test
    public void rateOpensThisAppsStorePageThenTheMoreAppsScreen() {
        firoz activity = open().get();

        // The first Rate opens this app's web store page and sets "amritamrik" to 1; the second
        // goes on to dressed.
        activity.findViewById(R.id.pran).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example.com/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(1, prefs.getLong("amritamrik", 0));

        activity.findViewById(R.id.pran).performClick();
        assertEquals(dressed.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateAfterTheStorePageTakesTheWebLinkOnAGalaxyMatch() {
        prefs.edit().putLong("amritamrik", 1).commit();
        // Each case holds galaxy, perfume and the expected link. "web" opens the web link only
        // with perfume 0, "SITE" in upper case opens it even with perfume 1, and otherwise Rate
        // goes to dressed.
        String[][] cases = {{"web", "0", "https://www.example.com/apps"}, {"web", "1", null}, {"SITE", "1", "https://www.example.com/apps"}};
        for (String[] c : cases) {
            prefs.edit().putString("francais", "{\"galaxy\":\"" + c[0] + "\"}").putLong("perfume", Long.parseLong(c[1])).commit();
            firoz activity = open().get();

            activity.findViewById(R.id.pran).performClick();

            Intent next = shadowOf(activity).getNextStartedActivity();
            String where = c[0] + " with perfume " + c[1];
            if (c[2] == null) {
                assertEquals(where, dressed.class.getName(), next.getComponent().getClassName());
            } else {
                assertEquals(where, c[2], next.getDataString());
                // Taking the web link is recorded as "weblink".
                assertEquals(where, "weblink", prefs.getString("hemendu", ""));
            }
        }
    }

    @Test
    public void continueShowsThePreloadedAdAfterTheCountdownThenCloses() {
        ActivityController<firoz> controller = open();
        firoz activity = controller.get();

        // On the default settings, Continue does not close at once but starts the countdown for
        // the ad preloaded under index "2".
        activity.findViewById(R.id.torque).performClick();
        assertFalse(activity.isFinishing());
        Screens.runCountdown(activity);

        assertEquals("adshown", prefs.getString("hemendu", ""));
        assertEquals(1, AdManager.getDissentCount(activity, "2"));
        // The screen finishes only when the user returns after the ad.
        returnTo(controller);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueClosesAtOnceWhenTheCheckFailsAndCloseCloses() {
        // With "eddie" false the check fails, so Continue closes at once and starts no countdown.
        prefs.edit().putBoolean("eddie", false).commit();
        firoz activity = open().get();
        activity.findViewById(R.id.torque).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        activity = open().get();
        // Close finishes the screen directly.
        activity.findViewById(R.id.dalapathi).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningStaysAfterTheCountdownAndTheStorePage() {
        ActivityController<firoz> controller = open();
        // Coming back from the countdown screen keeps firoz open, and so does coming back from the
        // store page after the first Rate.
        Robolectric.buildActivity(touched.class).setup();
        returnTo(controller);
        assertFalse(controller.get().isFinishing());

        controller.get().findViewById(R.id.pran).performClick();
        returnTo(controller);
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void returningClosesAfterTheWebLinkAndAfterTheMoreAppsScreen() {
        // With "amritamrik" at 1, Rate leads to dressed; once dressed has run, coming back
        // finishes firoz.
        prefs.edit().putLong("amritamrik", 1).commit();
        ActivityController<firoz> controller = open();
        controller.get().findViewById(R.id.pran).performClick();
        Robolectric.buildActivity(dressed.class, shadowOf(controller.get()).getNextStartedActivity()).setup();
        returnTo(controller);
        assertTrue(controller.get().isFinishing());

        // The second half takes the web link through galaxy "site" and also finishes on return.
        prefs.edit().putString("francais", "{\"galaxy\":\"site\"}").commit();
        controller = open();
        controller.get().findViewById(R.id.pran).performClick();
        returnTo(controller);
        assertTrue(controller.get().isFinishing());
    }
}
