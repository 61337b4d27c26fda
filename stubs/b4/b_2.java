/*
 * Stand-in for the Google Mobile Ads initialization listener: not the library.
 */
package b4;

public interface b_2 {
    void a();
}
