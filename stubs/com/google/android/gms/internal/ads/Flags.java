/* Stand-in for the ad SDK's flag definitions: not the library. */
package com.google.android.gms.internal.ads;

public final class Flags {
    public static final BooleanFlag REPORT_MEDIA_METADATA = new BooleanFlag(true);
    public static final Flag REGISTRY_TASK_TIMEOUT_MS = new Flag(5000L);
    public static final BooleanFlag USE_PREFERRED_CLICK_SIGNALS = new BooleanFlag(false);
}
