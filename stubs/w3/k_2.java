/*
 * Stand-in for the Google Mobile Ads load error: not the library. Test ads never fail to load.
 */
package w3;

public final class k_2 {
}
