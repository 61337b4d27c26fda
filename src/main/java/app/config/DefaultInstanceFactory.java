/*
 * Provider that returns a newly constructed DefaultInstance on every get call, not a shared one.
 */
package app.config;

import com.google.android.gms.internal.ads.TypedProvider;

public final class DefaultInstanceFactory implements TypedProvider<DefaultInstance> {
    @Override
    public Object get() { return new DefaultInstance(); }
}
