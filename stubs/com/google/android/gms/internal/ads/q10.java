/*
 * Stand-in for the Google Mobile Ads loaded native ad: not the library. It is a test ad whose
 * headline and icon colour come from the ad unit id; it names no advertiser and no store.
 */
package com.google.android.gms.internal.ads;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class q10 extends com.google.android.gms.ads.nativead.NativeAd {
    public final String headline;
    public final Image icon;

    public q10(String unit) {
        headline = "Test ad " + unit;
        icon = new Image(new ColorDrawable(0xFF000000 | headline.hashCode()));
    }

    /** Headline. */
    public CharSequence getHeadline() {
        return headline;
    }

    /** Body. */
    public CharSequence getBody() {
        return "Nothing was fetched: this ad stands in for " + headline;
    }

    /** Call to action. */
    public CharSequence getCallToAction() {
        return "Open";
    }

    /** Advertiser. */
    public CharSequence getAdvertiser() {
        return null;
    }

    /** Store. */
    public CharSequence getStore() {
        return null;
    }

    /** Nothing to release. */
    @Override
    public void destroy() {
    }

    /** The ad's icon. */
    public static final class Image {
        public final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
