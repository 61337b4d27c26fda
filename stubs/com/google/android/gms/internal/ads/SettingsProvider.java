/* Stand-in for the ad SDK's settings provider: not the library. */
package com.google.android.gms.internal.ads;

import settings.AppSettings;

public final class SettingsProvider implements Provider {
    private final AppSettings settings;

    public SettingsProvider(AppSettings settings) {
        this.settings = settings;
    }

    @Override
    public Object get() {
        return settings;
    }
}
