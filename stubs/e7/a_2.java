/*
 * Stand-in for the sign-in service's token result: not the library.
 */
package e7;

public interface a_2 {
    String a();
}
