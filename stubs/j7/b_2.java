/*
 * Stand-in for the database's exception: not the library.
 */
package j7;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
