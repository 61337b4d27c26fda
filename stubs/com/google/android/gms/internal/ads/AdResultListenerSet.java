/* Stand-in for the ad SDK's ad listener set: not the library. */
package com.google.android.gms.internal.ads;

public class AdResultListenerSet extends ListenerSet {
}
