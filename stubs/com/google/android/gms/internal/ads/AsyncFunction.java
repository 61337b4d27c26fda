/* Stand-in for the ad SDK's async function: not the library. */
package com.google.android.gms.internal.ads;

import future.FutureResult;

public interface AsyncFunction {
    FutureResult apply(Object in) throws Exception;
}
