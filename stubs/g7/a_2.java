/*
 * Stand-in for the app-check service's token result: not the library.
 */
package g7;

public interface a_2 {
}
