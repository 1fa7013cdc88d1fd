/*
 * Evaluates a permission group each time it is invoked. Kind 0 returns a list and the other kinds
 * return a Boolean, so callers must cast the Any result to match the kind they chose.
 */
package app.permission

import app.util2.isEnabledState

// kind 0: permissions not granted; 1: all granted or none revoked; other: mixed granted/enabled check
class PermissionGroupCheck(private val group: PermissionGroup, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return group.getPermissions().filter { it.status != PermissionResult.Granted }
            }
            1 -> {
                // An empty group gives true, since all over no elements is true.
                // revokedPermissions is read only when some permission is not granted.
                return group.getPermissions().all { it.status == PermissionResult.Granted } ||
                        group.revokedPermissions.value.isEmpty()
            }
            else -> {
                // The result is false whenever no status passes isEnabledState, even if every
                // permission is granted. An empty group also gives false.
                return group.getPermissions().any { it.status.isEnabledState() } &&
                        group.getPermissions().all { it.status == PermissionResult.Granted || it.status.isEnabledState() }
            }
        }
    }
}
