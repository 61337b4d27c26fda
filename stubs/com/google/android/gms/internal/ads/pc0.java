/* Stand-in for the ad SDK's context module: not the library. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class pc0 {
    public Object a;
    public Context b;
}
