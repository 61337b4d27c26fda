/* Stand-in for the ad SDK's settings provider: not the library. */
package com.google.android.gms.internal.ads;

import settings.AppSettings;

public final class cd0 implements hm2 {
    private final AppSettings settings;

    public cd0(AppSettings settings) {
        this.settings = settings;
    }

    @Override
    public Object c() {
        return settings;
    }
}
