/*
 * Answers whether the device's preview codename is at or past a given codename, and touches the
 * SDK extension levels once on load. Codenames are compared case-insensitively through Locale.ROOT
 * upper-casing. Codenames in the table map to levels; others fall back to string order.
 */
package buildcompat

import android.os.Build
import extensions.SdkExtensions
import java.util.Locale

object VersionCompat {
    @JvmField
    val DEFAULT_LEVEL: Int = 0

    init {
        // Queries each extension level once when the class is loaded.
        val sdkInt = Build.VERSION.SDK_INT
        // Each extension lookup runs only when SDK_INT is 30 or higher.
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    @JvmStatic
    fun isCodenameAtLeast(codename: String): Boolean {
        val deviceCodename = Build.VERSION.CODENAME
        // Release builds report "REL", so the answer is false there for any codename passed.
        if (deviceCodename == "REL") {
            return false
        }
        val deviceLevel =
            when (deviceCodename.uppercase(Locale.ROOT)) {
                "BAKLAVA" -> 0
                else -> null
            }
        val providedLevel =
            when (codename.uppercase(Locale.ROOT)) {
                "BAKLAVA" -> 0
                else -> null
            }
        return if (deviceLevel != null && providedLevel != null) {
            deviceLevel >= providedLevel
        } else if (deviceLevel == null && providedLevel == null) {
            // Neither name is in the table, so plain string order decides: device "ZEBRA" against
            // "alpha" gives true.
            deviceCodename.uppercase(Locale.ROOT).compareTo(codename.uppercase(Locale.ROOT)) >= 0
        } else {
            // Only one side is in the table, and the known one counts as newer: device "BAKLAVA"
            // against "VANILLA" gives true, and the reverse gives false.
            deviceLevel != null
        }
    }
}
