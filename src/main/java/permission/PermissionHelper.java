/*
 * Wraps the platform's runtime-permission calls. hasPermission checks, requestPermission asks for
 * one permission, and onRequestPermissionsResult sorts the platform's answer into granted or
 * denied. The answer is then passed on to a receiver that implements PermissionCallbacks.
 */
package permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests; results come back to a PermissionCallbacks receiver.
 */
public final class PermissionHelper {
    /**
     * Sent with every request and handed back by the platform in the result, where it is forwarded
     * to onPermissionGranted.
     */
    public static final int REQUEST_CODE = 5555;

    public interface PermissionCallbacks {
        void onPermissionGranted(int requestCode);

        void onPermissionsDenied(List perms);
    }

    public static boolean hasPermission(Context context, String... perms) {
        for (String perm : perms) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as not held.
            if (ContextCompat.checkSelfPermission(context, perm) != 0) {
                // Stops at the first permission not held. With no permissions passed, the loop
                // never runs and the result is true.
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity, String perm) {
        // Requests a single permission; the platform replies asynchronously to the activity's
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, new String[]{perm}, REQUEST_CODE);
    }

    /**
     * Tells the receiver, if it takes PermissionCallbacks, that all were granted or which were
     * denied.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // grantResults lines up with permissions by index. Any non-zero entry marks that
            // permission as denied.
            if (grantResults[i] != 0) {
                denied.add(permissions[i]);
            }
        }
        // A receiver that does not implement PermissionCallbacks is told nothing.
        if (receiver instanceof PermissionCallbacks) {
            if (denied.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionGranted(requestCode);
            } else {
                ((PermissionCallbacks) receiver).onPermissionsDenied(denied);
            }
        }
    }
}
