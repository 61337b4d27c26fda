/*
 * Stand-in for a Google Mobile Ads type that SplashActivity only declares a field of: not the
 * library.
 */
package y3;

public final class a_2 {
}
