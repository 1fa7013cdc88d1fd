/*
 * Checks that ScreenUtils.errorStateFrom finds an ErrorMessageException directly or through the
 * cause chain, up to two causes deep, and takes the name from its message.
 */
package app.network3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenUtilsTest {
    @Test
    fun errorStateFindsTheUserMessageAtMostTwoCausesDeep() {
        assertEquals("Weight rejected", ScreenUtils.errorStateFrom(ErrorMessageException("Weight rejected")).name)
        // The message sits two causes below the outer exception, so it is still found.
        val twoDeep = RuntimeException(IllegalStateException(ErrorMessageException("Try again later")))
        assertEquals("Try again later", ScreenUtils.errorStateFrom(twoDeep).name)
        // At three causes deep the search stops and the name is null.
        assertNull(ScreenUtils.errorStateFrom(RuntimeException(RuntimeException(RuntimeException(ErrorMessageException("deep"))))).name)
    }
}
