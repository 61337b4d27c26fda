/*
 * Stand-in for the task library's failure listener: not the library.
 */
package q5;

public interface e_2 {
    void a(Exception e);
}
