/* Stand-in for the ad SDK's signal result: not the library. */
package ads.bridge;

public class SignalResult {
}
