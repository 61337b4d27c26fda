/*
 * Stand-in for the database client's connection type: not the library.
 */
package m7;

public interface e {
}
