/*
 * Stand-in for the Google Mobile Ads ad listener: not the library.
 */
package w3;

public abstract class d_2 {
    /** Called once the loader's ad has been handed over. */
    public void d() {
    }
}
