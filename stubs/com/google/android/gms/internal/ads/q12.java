/* Stand-in for the ad SDK's future callback: not the library. */
package com.google.android.gms.internal.ads;

public interface q12 {
    void c(Object result);

    void k(Throwable error);
}
