package sound

import android.app.Application
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundVolumeConfigTest {
    @Test
    fun missingVolumesTakeDefaultsAndOnlyChangedOnesAreWritten() {
        assertEquals(SoundConfig(), Json.decodeFromString(SoundVolumeConfigSerializer, "{}"))
        val config = Json.decodeFromString(SoundVolumeConfigSerializer, """{"wrongStrike":0.3,"userWins":0.9}""")
        assertEquals(0.3f, config.wrongStrike)
        assertEquals(0.9f, config.userWins)
        assertEquals(0.7f, config.correctStrike)
        assertEquals(0.18f, config.panelPresented)
        assertEquals("{}", Json.encodeToString(SoundVolumeConfigSerializer, SoundConfig()))
        assertEquals("""{"wrongStrike":0.3,"userWins":0.9}""", Json.encodeToString(SoundVolumeConfigSerializer, config))
    }

    @Test(expected = SerializationException::class)
    fun unknownVolumeIsRejectedByDefault() {
        Json.decodeFromString(SoundVolumeConfigSerializer, """{"bell":0.2}""")
    }

    @Test
    fun unknownVolumeIsSkippedWhenIgnored() {
        val json = Json { ignoreUnknownKeys = true }
        assertEquals(0.1f, json.decodeFromString(SoundVolumeConfigSerializer, """{"bell":0.2,"pause":0.1}""").pause)
    }
}
