/* Stand-in for the ad SDK's prepared listener: not the library. */
package com.google.android.gms.internal.ads;

public interface p80 extends l80 {
    void f();
}
