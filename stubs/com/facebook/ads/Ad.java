package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's ad type, not the SDK: what its callbacks name.
 */
public interface Ad {
}
