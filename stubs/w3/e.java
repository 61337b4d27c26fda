/*
 * Stand-in for the Google Mobile Ads native-ad loader and its builder: not the library. Nothing is
 * fetched: a load answers on the main thread with a test ad built from the ad unit id.
 */
package w3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.q10;
import com.google.android.gms.internal.ads.r10;
import com.google.android.gms.internal.ads.sr;

public final class e {
    public final a_2 builder;

    e(a_2 builder) {
        this.builder = builder;
    }

    /** Loads: the native-ad listener gets the test ad, then the ad listener hears d(). */
    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            builder.nativeAdListener.a.a(new q10(builder.unit));
            builder.adListener.d();
        });
    }

    public static final class a_2 {
        public final String unit;
        public r10 nativeAdListener;
        public d_2 adListener;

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

        public a_2(Context context, String unit) {
            this.unit = unit;
        }

        public a_2 b(d_2 listener) {
            adListener = listener;
            return this;
        }

        public e a() {
            return new e(this);
        }
    }
}
