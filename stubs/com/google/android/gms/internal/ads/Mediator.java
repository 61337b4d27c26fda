/* Stand-in for the ad SDK's mediator type: not the library. */
package com.google.android.gms.internal.ads;

public final class Mediator {
}
