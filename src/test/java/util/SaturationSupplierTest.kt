/*
 * Checks that SaturationSupplier hands out a new identity ColorMatrix on every call, so changes to
 * one never reach another.
 */
package util

import androidx.compose.ui.graphics.ColorMatrix
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaturationSupplierTest {
    @Test
    fun eachCallGivesItsOwnIdentityMatrix() {
        val first = SaturationSupplier.INSTANCE.invoke() as ColorMatrix
        val second = SaturationSupplier.INSTANCE.invoke() as ColorMatrix
        // Separate value arrays mean one caller's edits cannot reach another caller's matrix.
        assertNotSame(first.values, second.values)
        // Saturation 0 rewrites the first matrix, and the second must still equal the identity.
        first.setToSaturation(0f)
        assertArrayEquals(ColorMatrix().values, second.values, 0f)
        // Placeholders.DEFAULT_FLOATS holds the identity matrix values as well.
        assertArrayEquals(ColorMatrix().values, Placeholders.DEFAULT_FLOATS, 0f)
    }
}
