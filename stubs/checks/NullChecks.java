/* Stand-in for the ad SDK's null checks: not the library. */
package checks;

import java.util.Objects;

public final class NullChecks {
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
