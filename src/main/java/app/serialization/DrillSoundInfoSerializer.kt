/*
 * Writes a DrillSoundInfo as a three-field structure of name, volume and time, with the time's
 * three possible forms folded into one double, and reads it back by field index; deserialize
 * undoes the folding by rounding the stored double.
 */
package app.serialization

import drill.info.DrillSoundInfo
import drill.info.EmptyValue
import drill.info.TimeValue
import drill.info.ZeroValue
import kotlin.math.roundToInt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DrillSoundInfoSerializer : KSerializer<DrillSoundInfo> {

    /**
     * The element order fixes the indices 0, 1 and 2 that serialize and deserialize both use;
     * reordering these lines without changing those indices would mix up the fields.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("DrillSoundInfo") {
            element<String>("name")
            element<Double>("volume")
            element<Double>("time")
        }

    override fun serialize(encoder: Encoder, value: DrillSoundInfo) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.name)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor, 1, Double.serializer().nullable, value.volume
        )

        // Each silence time becomes one double: EmptyValue is 0.0, ZeroValue is -1.0, and
        // TimeValue keeps its own value.
        val doubleVal = when (val time = value.time) {
            is EmptyValue -> 0.0
            is ZeroValue -> -1.0
            else -> (time as TimeValue).timeValue
        }
        compositeEncoder.encodeDoubleElement(descriptor, 2, doubleVal)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DrillSoundInfo {
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)

        var name: String? = null
        // Defaults for absent fields: a missing volume reads as 1.0, and a missing time reads as
        // 0.0, which decodes as EmptyValue; name has no default and must be present.
        var volume: Double = 1.0
        var timerVal: Double = 0.0

        // Elements are accepted in whatever order the decoder reports them, until DECODE_DONE; an
        // index outside 0 to 2 throws SerializationException.
        while (true) {
            when (val i = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> name = beginStructure.decodeStringElement(descriptor, i)
                1 -> volume = beginStructure.decodeDoubleElement(descriptor, i)
                // Example: 2.4 rounds to 2 and becomes TimeValue(2.4), keeping the unrounded
                // value; -0.9 rounds to -1 and becomes ZeroValue.
                2 -> timerVal = beginStructure.decodeDoubleElement(descriptor, i)
                else -> throw SerializationException("Unknown index $i")
            }
        }

        // Rounding treats any value from -1.5 to -0.5 as ZeroValue and any value from -0.5 to 0.5
        // as EmptyValue. So a TimeValue of 0.3 does not survive a round trip.
        val info = DrillSoundInfo(
            name = name ?: throw SerializationException("Missing 'name' field"),
            volume = volume,
            // -1.0 and 0.0 stand for the two special silence times.
            time = when (timerVal.roundToInt()) {
                -1 -> ZeroValue.INSTANCE
                0 -> EmptyValue.INSTANCE
                else -> TimeValue(timerVal)
            }
        )
        beginStructure.endStructure(descriptor)
        return info
    }

}
