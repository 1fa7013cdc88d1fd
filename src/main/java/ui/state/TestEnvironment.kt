/*
 * Creates a RobolectricImpl once, when the class loads, only if the build fingerprint equals
 * "robolectric" ignoring case; otherwise the field stays null.
 */
package ui.state

import android.os.Build

import java.util.Locale

abstract class TestEnvironment {
    companion object {
        @JvmField
        val robolectricImpl: RobolectricImpl? = run {
            val fingerprint = Build.FINGERPRINT
            if (!fingerprint.lowercase(Locale.ROOT).equals("robolectric")) {
                return@run null
            }

            RobolectricImpl()
        }
    }
}
