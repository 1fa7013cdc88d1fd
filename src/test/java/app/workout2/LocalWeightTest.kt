/*
 * Checks that LocalWeight.formatWeight picks its units from the default locale and rounds to a
 * whole number, and that it returns null when no weight is set. The default locale is restored in
 * finally.
 */
package app.workout2

import android.app.Application
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalWeightTest {
    @Test
    fun weightShowsInTheRegionsUnits() {
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale.US)
            // US locale gives pounds: 70 kg × 2.20462 ≈ 154.3, shown as "154".
            assertEquals("154", LocalWeight(weightInKgs = 70.0).formatWeight())
            Locale.setDefault(Locale.GERMANY)
            // A metric locale keeps kilograms, and 70.6 shows as "71", so the value is rounded
            // rather than truncated.
            assertEquals("71", LocalWeight(weightInKgs = 70.6).formatWeight())
            // Built with only a unit system, there is no weight to show, and the result is null.
            assertNull(LocalWeight(UnitSystem.IMPERIAL).formatWeight())
        } finally {
            Locale.setDefault(saved)
        }
    }
}
