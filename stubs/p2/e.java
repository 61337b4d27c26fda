/*
 * Stand-in for the EZFilter renderer's take-photo capable render: not the library. No start render
 * here is one.
 */
package p2;

public interface e {
}
