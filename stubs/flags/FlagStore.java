/* Stand-in for the ad SDK's flag store: not the library. */
package flags;

import com.google.android.gms.internal.ads.vo;

import java.util.HashMap;

public final class FlagStore {
    public static FlagStore instance;
    public final Reader reader = new Reader();

    public static final class Reader {
        public final HashMap<vo, Object> values = new HashMap<>();

        public Object a(vo flag) {
            return values.getOrDefault(flag, flag.d);
        }
    }
}
