package app.config;

import com.google.android.gms.internal.ads.wl2;

public final class DefaultInstanceFactory implements wl2<DefaultInstance> {
    @Override
    public Object c() { return new DefaultInstance(); }
}
