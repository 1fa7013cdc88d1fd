/*
 * Packs a TimedValue's code and seconds into six bytes and stores them as one Base64 string, which
 * is why the descriptor is a primitive STRING.
 */
package app.serialization

import app.drill2.TimedValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HeartRateSerializer : KSerializer<TimedValue> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("HeartRate", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: TimedValue) {
        // Only the low 16 bits of code are written; for example, code 258 gives the bytes 2 then
        // 1.
        val code = value.code
        val ts = value.seconds
        // Little-endian: two bytes of code, then four bytes of seconds.
        val bytes = byteArrayOf(
            (code.toInt() and 0xff).toByte(),
            ((code.toInt() and 0xff00) shr 8).toByte(),
            (ts and 0xff).toByte(),
            ((ts and 0xff00) ushr 8).toByte(),
            ((ts and 0xff0000) ushr 16).toByte(),
            (ts ushr 24).toByte()
        )
        encoder.encodeString(bytes.toBase64())
    }

    override fun deserialize(decoder: Decoder): TimedValue {
        return decoder.decodeString().let {
            // A decoded array shorter than six bytes makes copyOfRange throw; bytes past the sixth
            // are ignored.
            val bytes = it.decodeBase64Bytes()
            // The two-byte slice goes through the same timestamp() helper as the four-byte slice
            // and is then narrowed to Short.
            TimedValue(
                code = bytes.copyOfRange(0, 2).timestamp().toShort(),
                seconds = bytes.copyOfRange(2, 6).timestamp(),
            )
        }
    }
}
