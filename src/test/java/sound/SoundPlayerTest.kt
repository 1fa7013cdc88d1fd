/*
 * Feeds SoundPlayer.readWav with WAV bytes built in memory, so each case can shape the chunk
 * layout exactly. The tests check that format fields and samples are read past unknown chunks, and
 * that non-WAVE forms, float samples and truncated data are refused. They also check that bundled
 * sounds become tracks and that per-event volumes follow a decoded config.
 */
package sound

import android.app.Application
import org.robolectric.RuntimeEnvironment
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundPlayerTest {
    /**
     * Writes a four-byte id, then the body length as a little-endian int, then the body. The size
     * excludes the 8-byte header, and an id longer or shorter than four bytes would shift the
     * layout.
     */
    private fun chunk(id: String, body: ByteArray): ByteArray =
        ByteBuffer.allocate(8 + body.size).order(ByteOrder.LITTLE_ENDIAN).put(id.toByteArray()).putInt(body.size).put(body).array()

    /**
     * Byte rate and block align are derived from the other fields. For example, 22050 Hz with 2
     * channels at 8 bits gives 44100 bytes per second and 2 bytes per frame.
     */
    private fun fmt(format: Int, channels: Int, rate: Int, bits: Int): ByteArray =
        chunk("fmt ", ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putShort(format.toShort()).putShort(channels.toShort())
            .putInt(rate).putInt(rate * channels * bits / 8).putShort((channels * bits / 8).toShort()).putShort(bits.toShort()).array())

    private fun wav(vararg chunks: ByteArray, kind: String = "WAVE"): BufferedInputStream {
        // The header is the ASCII text RIFF, a four-byte size written as zeros, and the form type.
        // The chunks follow concatenated in the order given.
        val body = chunks.fold("RIFF\u0000\u0000\u0000\u0000$kind".toByteArray()) { acc, c -> acc + c }
        return BufferedInputStream(ByteArrayInputStream(body))
    }

    private fun read(input: BufferedInputStream) = SoundPlayer.readWav(AudioConfig.CLICK, input)

    @Test
    fun readsFormatAndSamplesSkippingUnknownChunks() {
        val samples = byteArrayOf(0, 127, -128, 64, 1, 2)
        // A 1500-byte LIST chunk before fmt and a junk chunk after data must both be skipped. The
        // six sample bytes must come back unchanged.
        val data = read(wav(chunk("LIST", ByteArray(1500) { 7 }), fmt(1, 2, 22050, 8), chunk("data", samples), chunk("junk", ByteArray(3))))
        assertEquals(22050, data.sampleRate)
        assertEquals(2, data.channels)
        assertEquals(8, data.bitsPerSample)
        assertArrayEquals(samples, data.pcmData)
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsRiffThatIsNotWave() {
        // The container is RIFF, but its form type is AVI instead of WAVE.
        read(wav(fmt(1, 1, 8000, 16), chunk("data", ByteArray(4)), kind = "AVI "))
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsFloatSamples() {
        // Format code 3 is IEEE float, and it is refused even though the rest of the header is
        // valid.
        read(wav(fmt(3, 1, 8000, 32), chunk("data", ByteArray(4))))
    }

    @Test(expected = IllegalStateException::class)
    fun truncatedDataChunkFails() {
        // copyOf(12) keeps the 8-byte header and 4 of the 10 promised bytes, so reading the data
        // chunk runs out early.
        val short = chunk("data", ByteArray(10)).copyOf(12)
        read(wav(fmt(1, 1, 8000, 16), short))
    }

    @Test
    fun bundledSoundsLoadIntoTracks() {
        // A non-null track means the bundled CLICK sound was read and turned into a track.
        val player = SoundPlayer(RuntimeEnvironment.getApplication())
        val click = player.createTrack(AudioConfig.CLICK)
        assertNotNull(click)
    }

    @Test
    fun volumesFollowTheConfigByEvent() {
        // Decodes through the Json instance that SoundVolumes holds. The extra key must be ignored
        // by that instance for decoding to succeed.
        SoundVolumes.config = (SoundVolumes.lazyValue.value as Json).decodeFromString(SoundVolumeConfigSerializer, """{"wrongStrike":0.3,"extra":1}""")
        assertEquals(0.3f, SoundVolumes.volumeFor(AudioConfig.WRONG_STRIKE))
        // Events the config does not set fall back to the SoundConfig defaults.
        assertEquals(SoundConfig().trackerUp, SoundVolumes.volumeFor(AudioConfig.TRACKER_UP))
        assertEquals(1.0f, SoundVolumes.volumeFor(AudioConfig.BELL))
        // Resets the shared config so that it does not carry into later tests.
        SoundVolumes.config = SoundConfig()
    }
}
