/* Stand-in for the ad SDK's context provider: not the library. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class sc0 implements hm2 {
    private final Context context;

    public sc0(Context context) {
        this.context = context;
    }

    @Override
    public Object c() {
        return context;
    }
}
