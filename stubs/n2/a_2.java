/*
 * Stand-in for the EZFilter renderer's entry class: not the library. It holds the shared bitmap
 * cache.
 */
package n2;

public final class a_2 {
    public static final q2.b_2 a = new q2.b_2();
}
