/*
 * Fixed permission status that returns the given name and result; launching a request does
 * nothing.
 */
package app.permission

class GrantedPermissionState(private val permission: String, override val status: PermissionResult) : PermissionStatus {
    override fun getPermission(): String {
        return permission
    }

    override fun launchRequest() {
        // No-op
    }
}
