/* Stand-in for the ad SDK's context info: not the library. */
package sdk;

import android.content.Context;

public final class ContextInfo {
    public final Context context;
    public final Object info;

    public ContextInfo(Context context, Object info) {
        this.context = context;
        this.info = info;
    }
}
