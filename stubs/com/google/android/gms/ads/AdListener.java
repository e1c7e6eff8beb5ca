package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's listener, not the SDK: the callbacks that the app overrides, empty.
 */
public abstract class AdListener {
    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
