/* Stand-in for the ad SDK's object wrapper helpers: not the library. */
package wrapping;

public final class RemoteObjects {
    public static Object unwrap(RemoteObject wrapper) {
        return wrapper.value;
    }
}
