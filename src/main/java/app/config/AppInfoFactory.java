package app.config;

import android.content.Context;

import com.google.android.gms.internal.ads.cd0;
import com.google.android.gms.internal.ads.hm2;
import com.google.android.gms.internal.ads.sc0;
import com.google.android.gms.internal.ads.wl2;

import settings.AppSettings;

/**
 * Builds a new AppInfo on each call from what the two providers yield.
 */
public final class AppInfoFactory implements wl2<AppInfo> {
    public final hm2 contextProvider;
    public final hm2 configProvider;

    public AppInfoFactory(sc0 contextProvider, cd0 configProvider){
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object c() {
        // The casts throw ClassCastException if a provider yields an object of another type.
        Context context = (Context) contextProvider.c();
        AppSettings config = (AppSettings)configProvider.c();
        return new AppInfo(context,config);
    }
}
