/*
 * On each get, maps the holder's type string to an AdFormat in two steps: the exact string picks
 * an index from 0 to 3, then the index picks the constant, and any other string gives
 * AD_INITIATER_UNSPECIFIED.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.AdFormat;
import com.google.android.gms.internal.ads.TypedProvider;

public final class AdFormatMapper implements TypedProvider {
    public final AdTypeHolder holder;

    @Override
    public final Object get() {
        String label = holder.type;
        final int result;
        // Matching is exact and case sensitive, so "banner" falls to -1; a null type throws
        // NullPointerException from the string switch.
        switch (label) {
            case "BANNER": {
                result = 0;
                break;
            }
            case "INTERSTITIAL": {
                result = 1;
                break;
            }
            case "NATIVE": {
                result = 2;
                break;
            }
            case "REWARDED": {
                result = 3;
                break;
            }
            default: {
                result = -1;
                break;
            }
        }
        switch (result) {
            case 0: {
                return AdFormat.BANNER;
            }
            case 1: {
                return AdFormat.INTERSTITIAL;
            }
            case 2: {
                // NATIVE maps to AD_LOADER, not to a format named after it.
                return AdFormat.AD_LOADER;
            }
            case 3: {
                return AdFormat.REWARD_BASED_VIDEO_AD;
            }
            default: {
                return AdFormat.AD_INITIATER_UNSPECIFIED;
            }
        }
    }

    public AdFormatMapper(AdTypeHolder holder) {
        this.holder = holder;
    }
}
