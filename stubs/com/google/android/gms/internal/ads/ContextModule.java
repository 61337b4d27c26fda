/* Stand-in for the ad SDK's context module: not the library. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ContextModule {
    public Object info;
    public Context context;
}
