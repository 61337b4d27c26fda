/*
 * Stand-in for the Google Mobile Ads ad request and its builder: not the library. The screens
 * build it empty, so it carries nothing.
 */
package w3;

public final class f_2 {
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
