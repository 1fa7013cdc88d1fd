/*
 * Checks that a FeatureFlags with no loaded values answers from each flag's default: false for
 * NewBots, and null when no default of the requested type exists. It also checks that NewBots has
 * the key new_bots.
 */
package app.flags

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagsTest {
    @Test
    fun flagsFallBackToTheirDefaultsUntilValuesCome() {
        val flags = FeatureFlags("", "") {}
        assertFalse(flags.getBooleanFeature(FeatureFlag.NewBots))
        assertNull(flags.getIntFeature(FeatureFlag.DemoBoxingSoloWorkoutId))
        // A default of another type gives no value rather than a wrong one.
        assertNull(flags.getIntFeature(FeatureFlag.DemoMode))
        assertNull(flags.getStringFeature(FeatureFlag.SoundVolumeConfig))
        assertEquals("new_bots", FeatureFlag.NewBots.key)
    }
}
