/*
 * Runs one of four deferred actions chosen by kind, casting owner and payload to the types that
 * action needs. Kind 0 wraps the first AdResponse of an array in a completed future and passes it
 * to an AdSignalService's responseSink. Kind 2 reads video and audio track details from a prepared
 * MediaPlayer, sends them to the view's eventSink as an onMetadataEvent, and then calls the view's
 * prepared listener. Kind 3 sends a DecoderCounters event through the player's analytics
 * collector, and every other kind hands a ComponentName to a ServiceHolder's target. The three
 * fields are fixed at construction, and run reads no other state of its own.
 */
package ads.bridge;

import android.content.ComponentName;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;

import com.google.android.gms.internal.ads.EventTime;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.Player;
import com.google.android.gms.internal.ads.AdMediaPlayerView;
import com.google.android.gms.internal.ads.DecoderCounters;
import com.google.android.gms.internal.ads.AdResponse;
import com.google.android.gms.internal.ads.PlayerListener;
import com.google.android.gms.internal.ads.MergedPlayerEvent;
import com.google.android.gms.internal.ads.AnalyticsCollector;
import com.google.android.gms.internal.ads.PreparedListener;
import com.google.android.gms.internal.ads.AdFutures;
import com.google.android.gms.internal.ads.BooleanFlag;
import com.google.android.gms.internal.ads.PlayerTask;
import com.google.android.gms.internal.ads.CompletedFuture;
import com.google.android.gms.internal.ads.Constants;

import flags.FlagStore;

import java.util.HashMap;

import sdk.SdkServices;

import service.ServiceHolder;
import service.ServiceTarget;

/**
 * If a kind is paired with an owner or payload of the wrong type, the ClassCastException comes
 * when run is called, not when the object is built.
 */
public final class ActionRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        // No case handles kind 1, so kind 1, like any value other than 0, 2 or 3, takes the
        // default component path.
        switch (kind) {
            case 0: {
                AdSignalService signalService = (AdSignalService) owner;
                AdResponse[] keywords = (AdResponse[]) payload;
                // Only the first element is used. An empty array throws
                // ArrayIndexOutOfBoundsException, and a null first element ends the action without
                // touching the sink.
                AdResponse errorResponse = keywords[0];
                if (errorResponse != null) {
                    CompletedFuture future = AdFutures.immediateFuture(errorResponse);
                    signalService.responseSink.b(future);
                }
                return;
            }
            case 2: {
                AdMediaPlayerView view = (AdMediaPlayerView) payload;
                MediaPlayer player = (MediaPlayer) owner;
                HashMap map = AdMediaPlayerView.I;
                BooleanFlag safeSignalsEnablerFlag = Flags.REPORT_MEDIA_METADATA;
                // Metadata is reported only when the flag is on, view.eventSink is set and player
                // is non-null; the listener below is notified either way.
                if ((Boolean) FlagStore.instance.reader.a(safeSignalsEnablerFlag) && view.eventSink != null && player != null) {
                    MediaPlayer.TrackInfo[] tracks;
                    // getTrackInfo can throw when the player's state does not allow it. That
                    // failure is reported under the tag shown and treated as no tracks, so no
                    // metadata event is sent but the prepared listener below still runs.
                    try {
                        tracks = player.getTrackInfo();
                    } catch (RuntimeException e) {
                        SdkServices.instance.errorReporter.h("AdMediaPlayerView.reportMetadata", e);
                        tracks = null;
                    }
                    if (tracks != null) {
                        HashMap metadata = new HashMap();
                        for (MediaPlayer.TrackInfo track : tracks) {
                            if (track == null) continue;
                            int type = track.getTrackType();
                            // Only video and audio tracks are read; other types are skipped.
                            if (type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                                MediaFormat format = track.getFormat();
                                if (format == null) continue;
                                // A MediaFormat may hold frame-rate as a float or as an integer,
                                // and getFloat throws ClassCastException on an integer entry, so
                                // the value is then read again as an integer; a float 29.97 gives
                                // "29.97", an integer 30 gives "30".
                                if (format.containsKey("frame-rate")) {
                                    try {
                                        metadata.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                    } catch (ClassCastException cce) {
                                        metadata.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                    }
                                }
                                if (format.containsKey("bitrate")) {
                                    // The bitrate is also kept in view.bitrate.
                                    Integer val = view.bitrate = Integer.valueOf(format.getInteger("bitrate"));
                                    metadata.put("bitRate", String.valueOf(val));
                                }
                                if (format.containsKey("width") && format.containsKey("height")) {
                                    // Resolution is written only when both sizes exist, width
                                    // first: 1280 and 720 give "1280x720".
                                    metadata.put("resolution", format.getInteger("width") + "x" + format.getInteger("height"));
                                }
                                if (format.containsKey("mime")) {
                                    metadata.put("videoMime", format.getString("mime"));
                                }
                                // The codecs-string key exists only from API level 30 (R), so on
                                // older devices the codec entry is left out while the other
                                // entries stay.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) continue;
                                if (!format.containsKey("codecs-string")) continue;
                                metadata.put("videoCodec", format.getString("codecs-string"));
                                // This continue keeps a video track from reaching the audio checks
                                // below.
                                continue;
                            }
                            if (type != MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) continue;
                            MediaFormat format = track.getFormat();
                            if (format == null) continue;
                            if (format.containsKey("mime")) {
                                metadata.put("audioMime", format.getString("mime"));
                            }
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) continue;
                            if (!format.containsKey("codecs-string")) continue;
                            metadata.put("audioCodec", format.getString("codecs-string"));
                        }
                        // If no track yields an entry, for example when every track is a subtitle
                        // or timed-text track, no event is sent.
                        if (!metadata.isEmpty()) {
                            view.eventSink.onEvent("onMetadataEvent", metadata);
                        }
                    }
                }
                // The listener must be a PreparedListener; any other PlayerListener here throws
                // ClassCastException.
                PlayerListener listener = view.playerListener;
                if (listener != null) {
                    ((PreparedListener) listener).onPrepared();
                }
                return;
            }
            case 3: {
                PlayerTask source = (PlayerTask) owner;
                DecoderCounters event = (DecoderCounters) payload;
                synchronized (event) {
                }
                int marker = Constants.a;
                AnalyticsCollector oq = ((Player) source.player).q.analyticsCollector;
                // One EventTime, p, is both the time passed to sendEvent and the time stored in
                // the MergedPlayerEvent along with the counters.
                EventTime p = oq.createEventTime(oq.d.period);
                oq.sendEvent(p, 1013, new MergedPlayerEvent(p, 7, event));
                return;
            }
            default: {
                // On this path payload holds the ServiceHolder and owner the ComponentName, and
                // the component is passed with the holder's target to
                // ServiceTarget.handleComponent.
                ServiceHolder holder = (ServiceHolder) payload;
                ComponentName componentName = (ComponentName) owner;
                ServiceTarget.handleComponent(holder.target, componentName);
                return;
            }
        }
    }

    /**
     * Takes owner first, while the other constructor takes payload first, so callers must match
     * the argument order or the two roles are swapped.
     */
    public ActionRunnable(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the constructor above, with payload as the first argument and kind
     * last.
     */
    public ActionRunnable(Object payload, Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
