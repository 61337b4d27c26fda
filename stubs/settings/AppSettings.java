/* Stand-in for the ad SDK's app settings: not the library. */
package settings;

public class AppSettings {
    public String value;
}
