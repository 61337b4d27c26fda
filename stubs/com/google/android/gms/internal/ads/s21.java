/* Stand-in for the ad SDK's ads service request provider: not the library. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class s21 {
    public Executor a;
    public Executor b;
}
