/*
 * Stand-in for the Google Mobile Ads ad request and its builder: not the library. The screens
 * build it empty, so it carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
