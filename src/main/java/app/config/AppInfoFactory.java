/*
 * Builds a new AppInfo on every get call by pulling a context and a settings object from the two
 * injected providers and casting each result. The providers are asked on each call, so each
 * AppInfo reflects whatever they return at that moment.
 */
package app.config;

import android.content.Context;

import com.google.android.gms.internal.ads.SettingsProvider;
import com.google.android.gms.internal.ads.Provider;
import com.google.android.gms.internal.ads.ContextProvider;
import com.google.android.gms.internal.ads.TypedProvider;

import settings.AppSettings;

public final class AppInfoFactory implements TypedProvider<AppInfo> {
    public final Provider contextProvider;
    public final Provider configProvider;

    /**
     * The fields use the untyped provider type, so get has to cast, and a provider that returns
     * another type fails there with a ClassCastException.
     */
    public AppInfoFactory(ContextProvider contextProvider, SettingsProvider configProvider){
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        AppSettings config = (AppSettings)configProvider.get();
        return new AppInfo(context,config);
    }
}
