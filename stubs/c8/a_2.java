/*
 * Stand-in for the component runtime's deferred value: not the library.
 */
package c8;

public interface a_2<T> {
    /** Runs the handler once the value is there. */
    void a(a_3<T> handler);

    interface a_3<T> {
        void c(b_2<T> provider);
    }
}
