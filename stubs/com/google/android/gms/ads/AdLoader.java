/*
 * Stand-in for the Google Mobile Ads native-ad loader and its builder: not the library. Nothing is
 * fetched: a load answers on the main thread with a test ad built from the ad unit id.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.q10;
import com.google.android.gms.internal.ads.r10;
import com.google.android.gms.internal.ads.sr;

public final class AdLoader {
    public final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Loads: the native-ad listener gets the test ad, then the ad listener hears onAdLoaded(). */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            builder.nativeAdListener.a.onNativeAdLoaded(new q10(builder.unit));
            builder.adListener.onAdLoaded();
        });
    }

    public static final class Builder {
        public final String unit;
        public r10 nativeAdListener;
        public AdListener adListener;

        public final d4.g0_2 b = new d4.g0_2() {
            @Override
            public void a2(r10 listener) {
                nativeAdListener = listener;
            }

            /** The test ad takes no options. */
            @Override
            public void C0(sr options) {
            }
        };

        public Builder(Context context, String unit) {
            this.unit = unit;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
