/*
 * Stand-in for the component runtime's provider: not the library.
 */
package c8;

public interface b_2<T> {
    T get();
}
