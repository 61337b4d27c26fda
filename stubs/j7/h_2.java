/*
 * Stand-in for the database's value listener: not the library. No callback of it is called.
 */
package j7;

public class h_2 {
}
