/*
 * Converts an Instant to and from a double count of seconds measured from the fixed reference
 * instant given below.
 */
package app.serialization

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Values are seconds since 2001-01-01T00:00:00Z, which is 978307200000 ms after the Unix epoch.
object ReferenceTimeInstantSerializer : KSerializer<Instant?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ReferenceTimeInstant", PrimitiveKind.DOUBLE)

    override fun serialize(encoder: Encoder, value: Instant?) {
        // A null Instant writes nothing, while deserialize always builds a non-null Instant.
        if (value != null) {
            // Example: 978307201500 ms since the Unix epoch becomes 1.5.
            val timeInterval = (value.toEpochMilliseconds() - 978307200000L) / 1000.0
            encoder.encodeDouble(timeInterval)
        }
    }

    override fun deserialize(decoder: Decoder): Instant {
        // toLong truncates toward zero, so any fraction of a millisecond is dropped.
        val millis = (decoder.decodeDouble() * 1000.0 + 978307200000L).toLong()
        return Instant.fromEpochMilliseconds(millis)
    }

}
