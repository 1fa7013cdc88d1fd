/*
 * Holds only the fixed route string, which takes no arguments.
 */
package pushpermission

/** The nav graph's /pushNotificationPermission destination; no route object of the first commit describes it. */
object PushNotificationPermissionDestination {
    const val route = "/pushNotificationPermission"
}
