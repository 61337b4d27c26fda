/* Stand-in for the ad SDK's ad media player view: not the library. */
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class AdMediaPlayerView {
    public static HashMap I;
    public Sink eventSink;
    public Integer bitrate;
    public PlayerListener playerListener;

    public interface Sink {
        void onEvent(String event, Map metadata);
    }
}
