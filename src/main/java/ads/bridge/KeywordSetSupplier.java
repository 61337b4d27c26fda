/*
 * For kind 0, builds a new one-element set holding the holder's type in lower case. For kind 1,
 * returns a KeywordHolder's keywords, and for any other kind, returns null.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.KeywordHolder;
import com.google.android.gms.internal.ads.TypedProvider;

import java.util.HashSet;
import java.util.Locale;

public final class KeywordSetSupplier implements TypedProvider {
    public final Object source;
    public final int kind;

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                AdTypeHolder holder = (AdTypeHolder) source;
                HashSet<String> keywords = new HashSet<>();
                String label = holder.type;
                // Locale.ROOT keeps the result the same under every device locale, so "BANNER"
                // always gives "banner".
                String normalized = label.toLowerCase(Locale.ROOT);
                keywords.add(normalized);
                return keywords;
            }
            case 1: {
                // Returns the keywords field itself rather than a copy.
                return ((KeywordHolder) source).keywords;
            }
            default: {
                return null;
            }
        }
    }

    public KeywordSetSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
