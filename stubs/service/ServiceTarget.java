/* Stand-in for the ad SDK's service target: not the library. */
package service;

import android.content.ComponentName;

public class ServiceTarget {
    public ComponentName component;

    public static void handleComponent(ServiceTarget target, ComponentName name) {
        target.component = name;
    }
}
