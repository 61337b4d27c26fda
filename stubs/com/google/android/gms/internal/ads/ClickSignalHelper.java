/* Stand-in for the ad SDK's click signal helper: not the library. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public class ClickSignalHelper {
    public Uri appendClickSignals(Uri uri, Context context, View view, Object activity) throws ClickSignalException {
        if (view == null) {
            throw new ClickSignalException("No view for click signals");
        }
        String ms = Integer.toHexString(Objects.hash(context, view.getWidth(), view.getHeight()));
        return uri.buildUpon().appendQueryParameter("ms", ms).build();
    }
}
