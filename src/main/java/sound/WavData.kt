/*
 * Format fields and raw PCM bytes of one decoded WAV sound.
 */
package sound

data class WavData(
    val sampleRate: Int,
    val channels: Int,
    val bitsPerSample: Int,
    val pcmData: ByteArray
)
