/*
 * Holds an Android context together with its package name and the value copied from the given
 * settings at construction.
 */
package app.config;

import android.content.Context;

import settings.AppSettings;

public final class AppInfo {
    public final Context context;
    public final String packageName;
    public final String settingsValue;

    public AppInfo(Context context,AppSettings settings){
        this.context = context;
        packageName = context.getPackageName();
        settingsValue = settings.value;
    }
}
