/*
 * For kind 0, returns the holder's type in lower case under Locale.ROOT. For kind 1, builds a
 * ContextInfo from a ContextModule's context and info, and other kinds return null.
 */
package ads.bridge;


import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ContextModule;
import com.google.android.gms.internal.ads.TypedProvider;

import java.util.Locale;

import sdk.ContextInfo;

public final class ValueSupplier implements TypedProvider {
    public final int kind;
    public final Object source;

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // A null type throws NullPointerException in toLowerCase before the check is
                // reached.
                String type = ((AdTypeHolder) source).type;
                String adType = type.toLowerCase(Locale.ROOT);
                Preconditions.checkNotNull(adType);
                return adType;
            }
            case 1: {
                ContextModule config = (ContextModule) source;
                // A new ContextInfo is built on each get, so callers never share one instance.
                return new ContextInfo(config.context, config.info);
            }
            default: {
                return null;
            }
        }
    }

    public ValueSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
