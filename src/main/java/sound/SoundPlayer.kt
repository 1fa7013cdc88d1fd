/*
 * Loads each sound listed in AudioConfig from its raw WAV resource when the object is built, and
 * afterwards builds a static AudioTrack from those cached bytes on each request. The constructor
 * fills the sounds map through readWav, keyed by resource ID. A sound whose resource fails to open
 * or parse is reported and left out, so createTrack later returns null for it. createTrack serves
 * both play and the silent warm-up track, and returns the track with its frame count so callers
 * can set loop points or an end marker. Every read in readWav goes through readFully.
 */
package sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import app.logging.BreadcrumbLogger
import kotlin.Pair as KeyedEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import java.io.BufferedInputStream
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.Executors

/**
 * Loads the bundled WAV sounds and builds audio tracks for them.
 */
class SoundPlayer(context: Context) {
    private val context: Context

    /**
     * The audio attributes.
     */
    private val audioAttributes: AudioAttributes

    /**
     * A map of sounds with their Raw Resource IDs.
     */
    private val sounds: MutableMap<Int, WavData>

    /**
     * A silent, looping warm-up track.
     */
    private var warmUpTrack: AudioTrack? = null

    private val logger = BreadcrumbLogger("SoundPlayer")

    /**
     * Five worker threads, with a SupervisorJob so that one failing child coroutine does not
     * cancel its siblings.
     */
    val scope = CoroutineScope(Executors.newFixedThreadPool(5).asCoroutineDispatcher() + SupervisorJob())

    init {
        this.context = context
        this.audioAttributes = AudioAttributes.Builder()
			.setUsage(16)
			.setContentType(4)
			.build()
        this.sounds = LinkedHashMap<Int, WavData>()

        // Each AudioConfig entry is tried in turn, and a failure on one is reported before the
        // loop moves on, so the map can end up with fewer entries than AudioConfig has.
        for (value in AudioConfig.entries) {
            var bis: BufferedInputStream? = null
            try {
                bis = BufferedInputStream(context.resources.openRawResource(value.resourceId))
                this.sounds[value.resourceId] = readWav(value, bis)
            } catch (e: Exception) {
                logger.reportException(e)
            } finally {
                // The stream is closed in finally, whether readWav returned or threw; a failure to
                // close is reported on its own and does not replace the earlier exception.
                if (bis != null) {
                    try {
                        bis.close()
                    } catch (e2: Exception) {
                        logger.reportException(e2)
                    }
                }
            }
        }

        try {
            // The warm-up track plays SILENCE at zero volume with loop points from frame 0 to the
            // frame count createTrack returned, and a loop count of -1 repeats it without end.
            val silenceResult: KeyedEntry<AudioTrack, Int>? = createTrack(AudioConfig.SILENCE)
            if (silenceResult != null) {
                this.warmUpTrack = silenceResult.first
                this.warmUpTrack?.setLoopPoints(0, silenceResult.second, -1)
                this.warmUpTrack?.setVolume(0.0f)
                this.warmUpTrack?.play()
            } else {
                // A null result means the sound was never loaded or createTrack has already
                // reported its exception, so this adds a report naming the warm-up case.
                val ex = Exception("Failed to create warm-up track")
                logger.reportException(ex)
            }
        } catch (e3: Exception) {
            logger.reportException(e3)
        }
    }

    /**
     * Plays the sound once on a track of its own, which is released when it has played to the end.
     */
    fun play(sound: AudioConfig) {
        // Returns quietly when the sound is not loaded or its track could not be built.
        val entry = createTrack(sound) ?: return
        val track = entry.first
        // The marker sits at the last frame, so onMarkerReached fires at the end of playback and
        // releases the track. Each call makes a new track, so overlapping plays of one sound do
        // not affect each other.
        track.notificationMarkerPosition = entry.second
        track.setPlaybackPositionUpdateListener(object : AudioTrack.OnPlaybackPositionUpdateListener {
            override fun onMarkerReached(played: AudioTrack) {
                played.release()
            }

            override fun onPeriodicNotification(played: AudioTrack) {}
        })
        track.play()
    }

    /**
     * Creates an AudioTrack for the given sound.
     * Returns the track with its frame count, or null on failure.
     */
    fun createTrack(sound: AudioConfig): KeyedEntry<AudioTrack, Int>? {
        try {
            // A sound missing from the map, because its WAV failed to load, gives null without a
            // new report.
            val data = sounds[sound.resourceId] ?: return null

            val audioBuffer: ByteArray = data.pcmData
            val bitDepth: Int = data.bitsPerSample
            val channels: Int = data.channels

            // Any channel count other than 1 is set up as stereo.
            val channelConfig = if (channels == 1) AudioFormat.CHANNEL_OUT_MONO else AudioFormat.CHANNEL_OUT_STEREO
            // Only a depth of 8 maps to 8-bit PCM, and every other bit depth is passed on as
            // 16-bit.
            val encoding = when (bitDepth) {
                8 -> AudioFormat.ENCODING_PCM_8BIT
                else -> AudioFormat.ENCODING_PCM_16BIT
            }

            val format = AudioFormat.Builder()
                .setEncoding(encoding)
                .setSampleRate(data.sampleRate).setChannelMask(channelConfig)
                .build()

            // With MODE_STATIC and a buffer exactly as large as the PCM data, the whole sound is
            // written once up front and can then be played or looped from the track's memory.
            val audioTrack = AudioTrack.Builder().setAudioAttributes(this.audioAttributes)
                .setAudioFormat(format)
                .setTransferMode(AudioTrack.MODE_STATIC)
                .setBufferSizeInBytes(audioBuffer.size)
                .build()

            // A short write is reported but does not stop the method, and the frame count below
            // still comes from the full buffer size.
            val written: Int = audioTrack.write(audioBuffer, 0, audioBuffer.size)

            if (written != audioBuffer.size) {
                logger.reportException(IllegalStateException("AudioTrack write size mismatch: $written/${audioBuffer.size} for sound=$sound"))
            }

            // Example: 16-bit stereo gives 2 * 2 = 4 bytes per frame, so 96000 bytes make 24000
            // frames. 8-bit mono gives 1 byte per frame.
            val bytesPerFrame = (if (bitDepth == 8) 1 else 2) * channels
            val frameCount = audioBuffer.size / bytesPerFrame

            return KeyedEntry(audioTrack, frameCount)
        } catch (e: Exception) {
            logger.reportException(e)
            return null
        }
    }

    companion object {
        /**
         * Reads a WAV file from the given input stream.
         * @param sound The sound being read.
         * @param bis The input stream.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readWav(sound: AudioConfig, bis: BufferedInputStream): WavData {
            // The first 12 bytes form the RIFF header, and only bytes 8 to 11 are checked; they
            // must spell WAVE.
            val riff = readFully(bis, 12)
            if (!String(riff, 8, 4, Charsets.UTF_8).equals("WAVE")) {
                throw IllegalArgumentException("$sound not a WAVE file")
            }

            // The loop ends only after an fmt chunk has been parsed, so these starting values are
            // always replaced. The exception is bitDepth, which stays at 16 when the fmt body is
            // shorter than 16 bytes.
            var sampleRate = 48000
            var channels = 2
            var bitDepth = 16
            var pcmData: ByteArray? = null
            var haveFmt = false
            // Chunks are read in file order until both fmt and data have been seen, in either
            // order. If the input runs out first, readFully throws.
            while (true) {
                val ch = readFully(bis, 8)
                val chunkId = String(ch, 0, 4, Charsets.UTF_8)
                // Little-endian, with each byte masked by 0xFF so that a negative byte does not
                // sign-extend. Example: the bytes 0x10 0x27 0x00 0x00 give 0x2710 = 10000.
                val chunkSize: Int =
                    (ch[4].toInt() and 0xFF) or
                            ((ch[5].toInt() and 0xFF) shl 8) or
                            ((ch[6].toInt() and 0xFF) shl 16) or
                            ((ch[7].toInt() and 0xFF) shl 24)

                if (chunkId.equals("fmt ")) {
                    val fmt = readFully(bis, chunkSize)
                    // parse fmt
                    val audioFormat = (fmt[0].toInt() and 0xFF) or ((fmt[1].toInt() and 0xFF) shl 8)
                    // Channels, sample rate and bits per sample are the little-endian fields at
                    // offsets 2, 4 and 14 of the fmt body.
                    channels = (fmt[2].toInt() and 0xFF) or ((fmt[3].toInt() and 0xFF) shl 8)
                    sampleRate =
                        (fmt[4].toInt() and 0xFF) or
                                ((fmt[5].toInt() and 0xFF) shl 8) or
                                ((fmt[6].toInt() and 0xFF) shl 16) or
                                ((fmt[7].toInt() and 0xFF) shl 24)
                    bitDepth =
                        if (fmt.size >= 16)
                            (fmt[14].toInt() and 0xFF) or ((fmt[15].toInt() and 0xFF) shl 8)
                        else
                            16

                    // The format tag is checked only after the other fields are parsed, and any
                    // value other than 1 rejects the whole file.
                    if (audioFormat != 1) {
                        throw IllegalArgumentException("Only PCM WAV is supported (format=$audioFormat)")
                    }

                    haveFmt = true
                } else if (chunkId.equals("data")) {
                    // The data chunk can come before fmt; its bytes are held until both have been
                    // seen.
                    pcmData = readFully(bis, chunkSize)
                } else {
                    // skip unknown chunk
                    var remaining = chunkSize
                    // Unknown chunks are drained through one 1024-byte scratch buffer instead of
                    // being read whole.
                    val tmp = ByteArray(1024)
                    while (remaining > 0) {
                        val r = bis.read(tmp, 0, minOf(tmp.size, remaining))
                        if (r <= 0) throw IllegalStateException("Unexpected EOF in chunk $chunkId")
                        remaining -= r
                    }
                }
                if (haveFmt && pcmData != null) break
            }

            // pcmData is non-null here, because the only way out of the loop is the break that
            // requires it.
            return WavData(
                sampleRate = sampleRate,
                channels = channels,
                bitsPerSample = bitDepth,
                pcmData = pcmData!!
            )
        }

        /**
         * Reads the given number of bytes.
         * @param bis The input stream.
         * @param n The required number of bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(bis: BufferedInputStream, n: Int): ByteArray {
            // Reads in a loop because a single read may return fewer bytes than asked. A result of
            // 0 or -1 before n bytes counts as truncated input, and n = 0 returns an empty array.
            val out = ByteArray(n)
            var off = 0
            while (off < n) {
                val r = bis.read(out, off, n - off)
                if (r <= 0) throw IllegalStateException("Unexpected EOF while reading WAV")
                off += r
            }
            return out
        }
    }
}
