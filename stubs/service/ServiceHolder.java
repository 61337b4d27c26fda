/* Stand-in for the ad SDK's service holder: not the library. */
package service;

public class ServiceHolder {
    public ServiceTarget target;
}
