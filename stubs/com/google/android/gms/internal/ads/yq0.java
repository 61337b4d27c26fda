/* Stand-in for the ad SDK's ad listener: not the library. */
package com.google.android.gms.internal.ads;

public interface yq0 {
    void F(String message);

    void e(Object result);
}
