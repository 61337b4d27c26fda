/*
 * Stand-in for the task library's success listener: not the library.
 */
package q5;

public interface f_2<T> {
    void b(T result);
}
