/*
 * Hand-written kotlinx.serialization serializer for PunchChallengeParams that maps its two
 * optional, nullable fields to elements 0 and 1 of a fixed descriptor. Decoding reads sequentially
 * when the decoder guarantees that elements arrive in declared order. Otherwise it loops over
 * element indices until the decoder signals the end, and absent fields stay null. Encoding writes
 * each field only when it is set or when the format asks for defaults.
 */
package app.workout2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PunchChallengeParamsSerializer : GeneratedSerializer<PunchChallengeParams> {
    /**
     * The element count of 2 must match the two addElement calls and the index checks below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cynenix.base.model.LiveWorkoutParams.PunchChallengeParams",
        this,
        2
    ).apply {
        // Passing true marks each element optional, so the input may omit it.
        addElement("minOutput", true)
        addElement("durationSeconds", true)
    }

    /**
     * The order matches the element indices: 0 is a nullable Float, 1 a nullable Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Float.serializer().nullable, Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): PunchChallengeParams {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var minOutput: Float? = null
        var durationSeconds: Int? = null
        // Bit mask of which elements were read: bit 1 for minOutput, bit 2 for durationSeconds; it
        // records which fields were present in the input.
        var seen: Int
        if (input.decodeSequentially()) {
            minOutput = input.decodeNullableSerializableElement(desc, 0, Float.serializer(), null)
            durationSeconds = input.decodeNullableSerializableElement(desc, 1, Int.serializer(), null)
            // Sequential mode always supplies both elements, so both bits are set.
            seen = 3
        } else {
            seen = 0
            var reading = true
            while (reading) {
                // Decoders return -1, the DECODE_DONE value, once no elements remain; any index
                // other than 0 or 1 raises UnknownFieldException.
                when (val index = input.decodeElementIndex(desc)) {
                    -1 -> reading = false
                    0 -> {
                        // The previous value is passed in, so if the element repeats, the last
                        // value read is kept.
                        minOutput = input.decodeNullableSerializableElement(desc, 0, Float.serializer(), minOutput)
                        seen = seen or 1
                    }
                    1 -> {
                        durationSeconds = input.decodeNullableSerializableElement(desc, 1, Int.serializer(), durationSeconds)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow all element reads so the decoder can finish the object.
        input.endStructure(desc)
        return PunchChallengeParams(minOutput = minOutput, durationSeconds = durationSeconds)
    }

    override fun serialize(encoder: Encoder, value: PunchChallengeParams) {
        val durationSeconds = value.durationSeconds
        val minOutput = value.minOutput
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Optional elements are written only when non-null or when defaults must be encoded
        if (output.shouldEncodeElementDefault(desc, 0) || minOutput != null) {
            output.encodeNullableSerializableElement(desc, 0, Float.serializer(), minOutput)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || durationSeconds != null) {
            output.encodeNullableSerializableElement(desc, 1, Int.serializer(), durationSeconds)
        }
        output.endStructure(desc)
    }
}
