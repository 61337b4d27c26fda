package ads.bridge;

import android.content.ComponentName;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;

import com.google.android.gms.internal.ads.bq2;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.go2;
import com.google.android.gms.internal.ads.k80;
import com.google.android.gms.internal.ads.kn2;
import com.google.android.gms.internal.ads.kw0;
import com.google.android.gms.internal.ads.l80;
import com.google.android.gms.internal.ads.nj0;
import com.google.android.gms.internal.ads.oq2;
import com.google.android.gms.internal.ads.p80;
import com.google.android.gms.internal.ads.AdFutures;
import com.google.android.gms.internal.ads.BooleanFlag;
import com.google.android.gms.internal.ads.tr2;
import com.google.android.gms.internal.ads.CompletedFuture;
import com.google.android.gms.internal.ads.uv1;

import flags.FlagStore;

import java.util.HashMap;

import sdk.SdkServices;

import service.ServiceHolder;
import service.ServiceTarget;

/**
 * Runs one action chosen by kind; owner and payload are cast per kind, so a mismatched pair fails
 * with ClassCastException.
 */
public final class ActionRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdSignalService signalService = (AdSignalService) owner;
                kw0[] keywords = (kw0[]) payload;
                // Only the first element is used; a null first element does nothing.
                kw0 errorResponse = keywords[0];
                if (errorResponse != null) {
                    CompletedFuture future = AdFutures.immediateFuture(errorResponse);
                    signalService.responseSink.b(future);
                }
                return;
            }
            case 2: {
                k80 view = (k80) payload;
                MediaPlayer player = (MediaPlayer) owner;
                HashMap map = k80.I;
                BooleanFlag safeSignalsEnablerFlag = Flags.REPORT_MEDIA_METADATA;
                // Metadata is reported only when the flag is on, view.s is set and player is
                // non-null; the listener below is notified either way.
                if ((Boolean) FlagStore.instance.reader.a(safeSignalsEnablerFlag) && view.s != null && player != null) {
                    MediaPlayer.TrackInfo[] tracks;
                    // getTrackInfo can throw in some player states; the error is reported and
                    // treated as no tracks.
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
                                if (format.containsKey("frame-rate")) {
                                    // frame-rate may be stored as a float or an integer; getFloat
                                    // throws ClassCastException for an integer, so it falls back.
                                    try {
                                        metadata.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                    } catch (ClassCastException cce) {
                                        metadata.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                    }
                                }
                                if (format.containsKey("bitrate")) {
                                    // The bitrate is also kept on the view in H.
                                    Integer val = view.H = Integer.valueOf(format.getInteger("bitrate"));
                                    metadata.put("bitRate", String.valueOf(val));
                                }
                                if (format.containsKey("width") && format.containsKey("height")) {
                                    // Both keys must exist, giving values such as "1920x1080".
                                    metadata.put("resolution", format.getInteger("width") + "x" + format.getInteger("height"));
                                }
                                if (format.containsKey("mime")) {
                                    metadata.put("videoMime", format.getString("mime"));
                                }
                                // "codecs-string" is only read on API 30 and later.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) continue;
                                if (!format.containsKey("codecs-string")) continue;
                                metadata.put("videoCodec", format.getString("codecs-string"));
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
                        // The event is sent only when at least one key was collected.
                        if (!metadata.isEmpty()) {
                            view.s.q("onMetadataEvent", metadata);
                        }
                    }
                }
                // Runs even when metadata reporting was skipped or failed.
                l80 listener = view.F;
                if (listener != null) {
                    ((p80) listener).f();
                }
                return;
            }
            case 3: {
                tr2 source = (tr2) owner;
                kn2 event = (kn2) payload;
                // Waits until no other thread holds the event's lock; nothing is done while
                // holding it.
                synchronized (event) {
                }
                int marker = uv1.a;
                oq2 oq = ((go2) source.b).q.p;
                bq2 p = oq.C(oq.d.e);
                oq.B(p, 1013, new nj0(p, 7, event));
                return;
            }
            // Every kind other than 0, 2 and 3, including 1, lands here.
            default: {
                ServiceHolder holder = (ServiceHolder) payload;
                ComponentName componentName = (ComponentName) owner;
                ServiceTarget.handleComponent(holder.target, componentName);
                return;
            }
        }
    }

    public ActionRunnable(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Same fields as the other constructor in a different argument order; callers must match the
     * order they mean.
     */
    public ActionRunnable(Object payload, Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
