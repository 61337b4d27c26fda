/*
 * Adds click signals to a click URL for the view in viewWrapper and returns the new Uri. It uses
 * the owner's preferredClickSignals helper when the USE_PREFERRED_CLICK_SIGNALS flag is on and
 * that helper exists, and otherwise its clickSignals helper.
 */
package ads.bridge;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.ClickSignalException;
import com.google.android.gms.internal.ads.ClickSignalHelper;

import flags.FlagStore;

import java.util.concurrent.Callable;

import logging.ErrorLog;


public final class ClickUrlCallable implements Callable {
    public final AdSignalService owner;
    public final Uri clickUrl;
    public final IObjectWrapper viewWrapper;

    @Override
    public final Object call() throws Exception {
        Uri url = clickUrl;
        // The flag is read once per call, so a change takes effect on the next call.
        boolean sendNasSignals = ((Boolean) FlagStore.instance.reader.a(Flags.USE_PREFERRED_CLICK_SIGNALS)).booleanValue();
        AdSignalService svc = owner;
        IObjectWrapper wrapper = viewWrapper;
        try {
            // With the flag on but no preferred helper, the default helper is still used, just as
            // when the flag is off.
            if (!sendNasSignals || svc.preferredClickSignals == null) {
                url = svc.clickSignals.appendClickSignals(url, svc.context, (View) ObjectWrapper.unwrap(wrapper), null);
            } else {
                ClickSignalHelper helper = svc.preferredClickSignals;
                Context ctx = svc.context;
                // viewWrapper must wrap a View, or this cast throws ClassCastException.
                View hostView = (View) ObjectWrapper.unwrap(wrapper);
                url = helper.appendClickSignals(url, ctx, hostView, null);
            }
        } catch (ClickSignalException e) {
            ErrorLog.log("", e);
        }
        // The result must carry an "ms" query parameter; without it the call fails even if no
        // ClickSignalException was thrown.
        if (url.getQueryParameter("ms") == null) {
            throw new Exception("Failed to append spam signals to click url.");
        }
        return url;
    }

    public ClickUrlCallable(AdSignalService owner, Uri clickUrl, IObjectWrapper viewWrapper) {
        this.owner = owner;
        this.clickUrl = clickUrl;
        this.viewWrapper = viewWrapper;
    }
}
