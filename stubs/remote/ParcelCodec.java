/* Stand-in for the ad SDK's parcel codec: not the library. */
package remote;

public final class ParcelCodec {
    public static int state;
}
