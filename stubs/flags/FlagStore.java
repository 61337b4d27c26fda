/* Stand-in for the ad SDK's flag store: not the library. */
package flags;

import com.google.android.gms.internal.ads.Flag;

import java.util.HashMap;

public final class FlagStore {
    public static FlagStore instance;
    public final Reader reader = new Reader();

    public static final class Reader {
        public final HashMap<Flag, Object> values = new HashMap<>();

        public Object a(Flag flag) {
            return values.getOrDefault(flag, flag.defaultValue);
        }
    }
}
