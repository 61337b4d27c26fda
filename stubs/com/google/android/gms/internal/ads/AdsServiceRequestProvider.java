/* Stand-in for the ad SDK's ads service request provider: not the library. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class AdsServiceRequestProvider {
    public Executor proxyExecutor;
    public Executor fallbackExecutor;
}
