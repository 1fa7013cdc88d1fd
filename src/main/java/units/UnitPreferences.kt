/*
 * Picks the display unit system from the device's default locale alone; no user setting is read
 * here.
 */
package units

import app.workout2.UnitSystem
import java.util.Locale

/**
 * The unit system the app shows: pounds where the device's region measures in pounds (the United
 * States, Liberia, Myanmar), kilograms elsewhere.
 */
object UnitPreferences {
    private val imperialRegions = setOf("US", "LR", "MM")

    /**
     * Checked on every call with nothing cached: country "US" gives IMPERIAL, "DE" gives METRIC.
     */
    fun getCurrentUnitSystem(): UnitSystem =
        if (Locale.getDefault().country in imperialRegions) UnitSystem.IMPERIAL else UnitSystem.METRIC
}
