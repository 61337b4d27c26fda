/*
 * Stand-in for the Play services precondition helpers: not the library.
 */
package z4;

public final class l_2 {
    public static void i(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void j(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
