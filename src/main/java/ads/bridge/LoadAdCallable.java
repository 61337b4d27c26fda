/*
 * Defers a signal-generation call: when run, it passes the owner's context, four values from
 * config and extras to the owner's generateSignals and returns that result. Config's values are
 * read at call time, not at construction.
 */
package ads.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.ads.SignalRequest;

import java.util.concurrent.Callable;

public final class LoadAdCallable implements Callable {
    public final AdSignalService owner;
    public final SignalRequest config;
    public final Bundle extras;

    @Override
    public final Object call() {
        return owner.generateSignals(owner.context, config.q, config.r, config.s, config.t, extras);
    }

    public LoadAdCallable(AdSignalService owner, SignalRequest config, Bundle extras) {
        this.owner = owner;
        this.config = config;
        this.extras = extras;
    }
}
