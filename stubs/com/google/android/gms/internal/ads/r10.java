/*
 * Stand-in for the Google Mobile Ads wrapper of a native-ad listener: not the library.
 */
package com.google.android.gms.internal.ads;

public final class r10 {
    public final m4.c_2.c_3 a;

    public r10(m4.c_2.c_3 listener) {
        a = listener;
    }
}
