/*
 * Stand-in for the sign-in service's token provider: not the library.
 */
package f7;

public interface a_2 {
    /** Gets a token; the task gives an e7.a_2. */
    q5.j_2 a();

    /** Starts watching token changes. */
    void b();
}
