/* Stand-in for the ad SDK's executor type: not the library. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface AdExecutor extends Executor {
}
