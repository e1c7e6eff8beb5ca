package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's error, not the SDK: a message that says why.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
