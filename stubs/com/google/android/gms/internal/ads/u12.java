/* Stand-in for the ad SDK's completed future: not the library. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;

public class u12 extends r02 {
    public u12(Object value) {
        super(Futures.immediateFuture(value));
    }
}
