/*
 * Ignores its argument when invoked, stores the launcher on the PermissionState, and returns a
 * PermissionEffectDisposable tagged 0 or 1 by kind. It must run before launchRequest, which fails
 * while launcher is null.
 */
package app.permission

import app.runtime.j0_2

class PermissionEffect(private val permissionState: PermissionState, private val launcher: d.k, private val kind: Int) : (j0_2) -> Any {
    override fun invoke(p1: j0_2): Any {
        when (kind) {
            0 -> {
                permissionState.launcher = launcher
                return PermissionEffectDisposable(permissionState, 0)
            }
            else -> {
                permissionState.launcher = launcher

                return PermissionEffectDisposable(permissionState, 1)
            }
        }
    }
}
