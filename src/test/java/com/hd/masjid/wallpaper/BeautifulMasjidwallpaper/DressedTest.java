/*
 * Tests the dressed screen reached after firoz: its promo text, the two promo tiles that open
 * store pages of other packages, closing, sharing this app's store link, and the ad that opening
 * it starts after a countdown. resetAds runs first because ad state is static and survives between
 * tests.
 */
package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DressedTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Screens.resetAds();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("osha", 0);
    }

    /** The app's way in: the launcher screen first, which loads the settings. */
    private dressed open() {
        Robolectric.buildActivity(firoz.class).setup();
        return Robolectric.buildActivity(dressed.class).setup().get();
    }

    @Test
    public void promoImageOpensTheStorePageOfItsPackage() {
        dressed activity = open();
        assertEquals("App Two", ((TextView) activity.findViewById(R.id.stood)).getText().toString());

        // The discreet tile opens the web store page of its package.
        activity.findViewById(R.id.discreet).performClick();
        assertEquals("https://store.example.com/apps/details?id=com.example.apps.two",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Registering a store app for the second tile's market link lets that link resolve. The
        // started intent must then name the store app's activity and carry NEW_TASK.
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.name = "com.example.store.Details";
        storeApp.activityInfo.applicationInfo = new ApplicationInfo();
        storeApp.activityInfo.applicationInfo.packageName = "com.example.store";
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.eight"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, storeApp);

        activity.findViewById(R.id.asin).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.apps.eight", opened.getDataString());
        assertEquals("com.example.store.Details", opened.getComponent().getClassName());
        // Masking with the flag checks NEW_TASK alone, whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void closeButtonCloses() {
        dressed activity = open();
        activity.findViewById(R.id.senses).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLinkOfThisApp() {
        dressed activity = open();
        // clickMenuItem returns true only when the screen handles the share item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share));

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://store.example.com/apps/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutTheAdSettingsItOpensWithoutAnAd() {
        Robolectric.buildActivity(firoz.class).setup();
        // Dropping "francais" after firoz has stored it leaves dressed without ad settings. It
        // still fills its text but starts nothing.
        prefs.edit().remove("francais").commit();
        dressed activity = Robolectric.buildActivity(dressed.class).setup().get();
        assertEquals("App Two", ((TextView) activity.findViewById(R.id.stood)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openingShowsItsAdAfterTheCountdown() {
        dressed activity = open();
        // Opening starts touched for a result and counts one show under index "3" before the
        // countdown has run.
        assertEquals(touched.class.getName(), shadowOf(activity).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(1, AdManager.getDissentCount(activity, "3"));

        // The ad is marked shown only once the countdown returns its result.
        Screens.runCountdown(activity);
        assertEquals("adshown", prefs.getString("hemendu", ""));
    }
}
