/*
 * Adds a signal string to a stored Uri as its "nas" query parameter; a null or empty signal
 * returns the stored Uri unchanged.
 */
package ads.bridge;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.Function;

public final class NasUriAppender implements Function {
    public final Uri uri;

    @Override
    public final Object apply(Object in) {
        String signal = (String) in;
        Uri original = uri;
        if (!TextUtils.isEmpty(signal)) {
            original = AdSignalService.appendQueryParameter(original, "nas", signal);
        }
        return original;
    }

    public NasUriAppender(Uri uri) {
        this.uri = uri;
    }
}
