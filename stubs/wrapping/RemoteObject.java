/* Stand-in for the ad SDK's object wrapper: not the library. */
package wrapping;

public final class RemoteObject {
    public final Object value;

    public RemoteObject(Object value) {
        this.value = value;
    }
}
