/*
 * Tests touched, the countdown screen. It shows the "earning" text and, once the "willard"
 * milliseconds have passed on the main looper, finishes with RESULT_OK and a result intent holding
 * a "countdown" extra. With no willard it stays open, and setUp opens firoz first, as the app does
 * before any countdown.
 */
package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TouchedTest {
    @Before
    public void setUp() throws Exception {
        Screens.resetAds();
        Robolectric.buildActivity(firoz.class).setup();
    }

    @Test
    public void showsItsMessageAndReturnsOkAfterTheTimeout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), touched.class)
                .putExtra("willard", 2000L).putExtra("earning", "Wait a moment");
        touched activity = Robolectric.buildActivity(touched.class, intent).setup().get();
        // The content view's first child is the screen's layout, whose first child is the message.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Wait a moment", ((TextView) screen.getChildAt(0)).getText().toString());

        // Half of the 2000 ms leaves the screen open; the second half reaches the timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("countdown"));
    }

    @Test
    public void withoutATimeoutItStays() {
        touched activity = Robolectric.buildActivity(touched.class).setup().get();
        // Even ten minutes of idle time do not finish it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(activity.isFinishing());
    }
}
