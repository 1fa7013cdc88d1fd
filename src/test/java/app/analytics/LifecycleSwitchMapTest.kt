package app.analytics

import android.app.Application
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleSwitchMapTest {
    @Test
    fun onlyStartAndStopAreTrackedAndTheTablesLoad() {
        val table = LifecycleSwitchMap.`$SwitchMap$androidx$lifecycle$Lifecycle$Event`
        assertEquals(1, table[Lifecycle.Event.ON_START.ordinal])
        assertEquals(2, table[Lifecycle.Event.ON_STOP.ordinal])
        assertEquals(0, table[Lifecycle.Event.ON_RESUME.ordinal])
    }
}
