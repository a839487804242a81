package permissions;

import android.app.Activity;

/**
 * Asks the user for runtime permissions; the answer reaches the activity's
 * onRequestPermissionsResult with the request code.
 */
public final class PermissionRequests {
    private PermissionRequests() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
