package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.strike.Strike

object StrikeSerializer : KSerializer<Strike> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Strike", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Strike) {
        // Strike#encode() returns the wire string.
        encoder.encodeString(value.encode())
    }

    /**
     * Any string that does not decode to a valid packet throws SerializationException, and the
     * message carries the raw input.
     */
    override fun deserialize(decoder: Decoder): Strike {
        val encoded = decoder.decodeString()
        // Parse the base64 payload into a StrikePacket (only 9 or 10 bytes are accepted)
        // and map it to a Strike.
        val packet = encoded.decodeBase64Bytes().toStrikePacket()
        // toStrikePacket returns null for a rejected length, and that null falls through to the
        // throw below.
        val strike = packet?.toCommon()
            ?: throw SerializationException("Invalid string value received for Strike: '$encoded'")
        return strike
    }

}
