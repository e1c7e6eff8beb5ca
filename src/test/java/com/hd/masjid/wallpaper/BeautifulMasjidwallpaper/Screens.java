package com.hd.masjid.wallpaper.BeautifulMasjidwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.ads.UnityAds;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;

/** What the tests share: a clean ad state and the countdown screen run to its end. */
final class Screens {
    private Screens() {
    }

    /**
     * Robolectric keeps classes loaded from one test to the next, so the static state of AdManager
     * and of the Unity Ads stand-in is put back as it is at the start of the app.
     */
    static void resetAds() throws IllegalAccessException {
        for (Class<?> type : new Class<?>[] {AdManager.class, UnityAds.class}) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                if (!Modifier.isFinal(modifiers)) {
                    Class<?> kind = field.getType();
                    field.set(null, kind == boolean.class ? Boolean.FALSE : kind == int.class ? (Object) 0 : null);
                } else if (field.get(null) instanceof Collection) {
                    ((Collection<?>) field.get(null)).clear();
                }
            }
        }
        AdManager.unityGameId = AdManager.unityPlacementId = "";
        AdManager.unityGameIdB = AdManager.unityPlacementIdB = "";
    }

    /** Runs the countdown screen that caller started for a result, and hands the result back. */
    static void runCountdown(Activity caller) {
        IntentForResult countdown = shadowOf(caller).getNextStartedActivityForResult();
        touched screen = Robolectric.buildActivity(touched.class, countdown.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(countdown.intent.getLongExtra("willard", 0)));
        shadowOf(caller).receiveResult(countdown.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
