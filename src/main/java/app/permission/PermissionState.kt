/*
 * Tracks one runtime permission for an activity, keeping the latest result in observable state.
 * The status is computed once at construction and recomputed only when refreshStatus is called,
 * for example after a request returns. launchRequest needs launcher to be assigned first, as
 * PermissionEffect does.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import b4.b_2
import c4.c_2

class PermissionState(private val permission: String, private val context: Context, private val activity: Activity) : PermissionStatus {
    /**
     * The constructor properties are already set when checkStatus runs here.
     */
    private val _status = c1.b_2.u<PermissionResult>(checkStatus())
    override val status: PermissionResult
        get() = _status.value
    var launcher: f.c_2? = null

    override fun getPermission(): String {
        return permission
    }

    override fun launchRequest() {
        val localLauncher = launcher
        // With no launcher assigned, this throws IllegalStateException and no request is made.
        check(localLauncher != null) { "ActivityResultLauncher cannot be null" }
        localLauncher.a(permission)
    }

    fun checkStatus(): PermissionResult {
        if (c_2.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionResult.Granted
        }
        // Reached only when the permission is not granted; Denied carries the flag returned by
        // b_2.a.
        val shouldShowRationale = b_2.a(activity, permission)
        return PermissionResult.Denied(shouldShowRationale)
    }

    fun refreshStatus() {
        _status.value = checkStatus()
    }
}
