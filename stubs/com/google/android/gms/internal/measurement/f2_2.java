/* Stand-in for the analytics SDK's client: not the library. */
package com.google.android.gms.internal.measurement;

public class f2_2 {
    public u0_2 f;
}
