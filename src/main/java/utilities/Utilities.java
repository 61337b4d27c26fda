/*
 * Static assertion helpers that throw an AssertionError with a message when the given condition is
 * false.
 */
package utilities;

public final class Utilities {
    public static void assertWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    public static void hardAssert(boolean condition) {
        assertWithMessage("hardAssert failed", condition);
    }
}
