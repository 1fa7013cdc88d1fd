/*
 * Reports whether the app holds the runtime permissions it needs, choosing the set by platform
 * level: from API 31 the two Bluetooth permissions, below it fine, coarse and background location.
 */
package app.injection;

import android.content.Context;
import android.os.Build;

public final class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean hasAllPermissions() {
        // Each helper also returns true on the levels where its permissions do not apply, so only
        // one set decides the result on any device.
        if (Build.VERSION.SDK_INT >= 31) {
            return hasBluetoothPermissions();
        }
        return hasBackgroundLocation() && hasLocationPermissions();
    }

    public final boolean hasBackgroundLocation() {
        // Below API 29 the check is replaced by 0, the granted code, so background location counts
        // as held there.
        return (Build.VERSION.SDK_INT >= 29 ? this.context.checkCallingOrSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION") : 0) == 0 || Build.VERSION.SDK_INT >= 31;
    }

    public final boolean hasBluetoothPermissions() {
        return (this.context.checkCallingOrSelfPermission("android.permission.BLUETOOTH_CONNECT") == 0 && this.context.checkCallingOrSelfPermission("android.permission.BLUETOOTH_SCAN") == 0) || Build.VERSION.SDK_INT < 31;
    }

    public final boolean hasLocationPermissions() {
        return (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 && this.context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0) || Build.VERSION.SDK_INT >= 31;
    }
}
