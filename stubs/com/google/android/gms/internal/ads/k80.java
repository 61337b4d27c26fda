/* Stand-in for the ad SDK's ad media player view: not the library. */
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class k80 {
    public static HashMap I;
    public Sink s;
    public Integer H;
    public l80 F;

    public interface Sink {
        void q(String event, Map metadata);
    }
}
