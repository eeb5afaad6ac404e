/*
 * Stand-in for PermissionsDispatcher's PermissionUtils (permissions.dispatcher). The version on
 * Maven Central lacks getTargetSdkVersion, which the app calls, so this one is not served there.
 * Written from how the app calls it, with plain Android calls.
 */
package permissions.dispatcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/** Permission checks. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** True when every given permission is held by this process. */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Unlike PermissionsDispatcher, this stub skips no permission; the library treats a
            // permission newer than the device's SDK as held.
            if (context.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /** True when there is at least one result and all of them are grants. */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
