/* Stand-in for the ad SDK's service registry: not the library. */
package sdk;

import util.AppUtils;

public final class SdkServices {
    public static SdkServices instance;
    public Reporter errorReporter;
    public AppUtils appUtils;

    public interface Reporter {
        void h(String where, Throwable error);
    }
}
