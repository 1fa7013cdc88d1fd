/*
 * Maps the three PacketEvent cases onto two nullable fields, a trackingMode string and a delay,
 * and maps them back. serialize writes both fields for every case, and deserialize reads whichever
 * fields arrive and then picks the case from the pair.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.strike.AfterDelay
import app.strike.Enabled
import app.strike.Idle
import app.strike.PacketEvent

object DrillStrikeTrackingSerializer : KSerializer<PacketEvent> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("DrillStrikeTracking") {
        element("trackingMode", String.serializer().nullable.descriptor)
        element("delay", Double.serializer().nullable.descriptor)
    }

    override fun serialize(encoder: Encoder, value: PacketEvent) {

        val enc = encoder.beginStructure(descriptor)
        when (value) {
            is Idle -> {
                // Idle is the only case that writes the string "disabled"; Enabled writes "combo"
                // only when isCombo is true and null otherwise, and AfterDelay writes its delay
                // with a null mode.
                enc.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, "disabled")
                enc.encodeNullableSerializableElement(descriptor, 1, Double.serializer().nullable, null)
            }

            is Enabled -> {
                enc.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, if(value.isCombo) "combo" else  null)
                enc.encodeNullableSerializableElement(descriptor, 1, Double.serializer().nullable, null)
            }

            is AfterDelay -> {
                enc.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, null)
                enc.encodeNullableSerializableElement(descriptor, 1, Double.serializer().nullable, value.delay)
            }
        }
        enc.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PacketEvent {
        val decode = decoder.beginStructure(descriptor)
        var delay: Double? = null
        var trackingMode: String? = null
        while (true) {
            // An unexpected index fails through error, which throws IllegalStateException rather
            // than SerializationException.
            when (val index = decode.decodeElementIndex(descriptor)) {
                0 -> trackingMode = decode.decodeNullableSerializableElement(
                    descriptor,
                    index,
                    String.serializer().nullable
                )

                1 -> delay = decode.decodeNullableSerializableElement(
                    descriptor,
                    index,
                    Double.serializer().nullable,
                )

                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index: $index")
            }
        }


        decode.endStructure(descriptor)
        // The order of checks matters: "disabled" wins even when a delay is present, then any
        // non-null delay gives AfterDelay, and everything else is Enabled, with combo set only for
        // the exact string "combo"; for example, an unknown mode with no delay decodes as
        // Enabled(false), and so do both fields absent.
        return if (trackingMode == "disabled") {
            Idle.INSTANCE
        } else {
            if (delay != null) AfterDelay(delay)
            else Enabled(trackingMode == "combo")
        }
    }
}
