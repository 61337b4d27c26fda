/*
 * Stand-in for a type that SplashActivity only declares a field of: not the library.
 */
package j8;

public final class z {
}
