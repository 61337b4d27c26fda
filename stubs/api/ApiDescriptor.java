/* Stand-in for the ad SDK's API descriptor: not the library. */
package api;

public final class ApiDescriptor {
    public interface Client {
    }
}
