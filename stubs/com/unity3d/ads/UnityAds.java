package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity Ads SDK, not the SDK: it plays no real ad. Once initialized with a game
 * id it serves every placement: those asked about with isReady before are reported ready then,
 * and show() reports a play started and completed. The listener of the latest initialize gets the
 * callbacks, on the calling thread, inside the call that causes them.
 */
public final class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT }

    private static IUnityAdsListener listener;
    private static boolean initialized;
    private static final List<String> askedPlacements = new ArrayList<>();

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        if (gameId == null || gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "The game id is empty");
            return;
        }
        initialized = true;
        List<String> ready = new ArrayList<>(askedPlacements);
        askedPlacements.clear();
        for (String placementId : ready) {
            listener.onUnityAdsReady(placementId);
        }
    }

    public static boolean isReady(String placementId) {
        if (!initialized && !askedPlacements.contains(placementId)) {
            askedPlacements.add(placementId);
        }
        return initialized;
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        if (!initialized) {
            listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "Unity Ads is not initialized");
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
