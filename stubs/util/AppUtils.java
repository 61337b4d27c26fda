/* Stand-in for the ad SDK's app utilities: not the library. */
package util;

import java.util.HashSet;

public final class AppUtils {
    public static final HashSet<String> forcedLocal = new HashSet<>();

    public static boolean isForcedLocal(String packageName) {
        return forcedLocal.contains(packageName);
    }
}
