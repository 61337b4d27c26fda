/*
 * Stand-in for the Google Mobile Ads native-ad options: not the library. It only holds the values
 * it was given, in order.
 */
package com.google.android.gms.internal.ads;

public final class sr {
    public final Object[] values;

    public sr(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h, int i, boolean j, int k) {
        values = new Object[] {a, b, c, d, e, f, g, h, i, j, k};
    }
}
