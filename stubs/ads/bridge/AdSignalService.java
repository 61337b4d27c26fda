/* Stand-in for the ad SDK's signal service: not the library. */
package ads.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.AdFutures;
import com.google.android.gms.internal.ads.CompletedFuture;
import com.google.android.gms.internal.ads.ClickSignalHelper;

import future.FutureResult;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class AdSignalService {
    public Context context;
    public Executor executor;
    public Sink responseSink;
    public ClickSignalHelper preferredClickSignals;
    public ClickSignalHelper clickSignals;

    public interface Sink {
        void b(CompletedFuture response);
    }

    public Object generateSignals(Context context, Object q, Object r, Object s, Object t, Bundle extras) {
        return signal(context, q, r, s, t, extras);
    }

    public FutureResult requestSignals(String gmsgName) {
        return AdFutures.immediateFuture(signal(gmsgName));
    }

    public static Uri appendQueryParameter(Uri uri, String key, String value) {
        return uri.buildUpon().appendQueryParameter(key, value).build();
    }

    private static String signal(Object... in) {
        return Integer.toHexString(Arrays.hashCode(in));
    }
}
