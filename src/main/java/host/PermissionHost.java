package host;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the system about an activity's permissions.
 */
public final class PermissionHost<T extends Activity> {
    public final T host;

    public PermissionHost(T host) {
        this.host = host;
    }

    public static <T extends Activity> PermissionHost<T> create(T host) {
        return new PermissionHost<>(host);
    }

    /** False after a denial with "don't ask again": only the settings screen can grant it then. */
    public boolean shouldShowRationale(String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
    }
}
