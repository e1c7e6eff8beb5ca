package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's request, not the SDK: it carries nothing.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
