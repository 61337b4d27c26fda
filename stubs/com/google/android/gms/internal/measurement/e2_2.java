/* Stand-in for the analytics SDK's lifecycle callbacks: not the library. */
package com.google.android.gms.internal.measurement;

public class e2_2 {
    public f2_2 q;
}
