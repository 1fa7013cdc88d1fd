/*
 * Converts SignificantOutputConfig to and from any kotlinx.serialization format as a structure of
 * seven optional float thresholds. The descriptor fixes each threshold's element index, and
 * childSerializers, serialize and deserialize all use the same order, jabThreshold at 0 through
 * roundKickThreshold at 6. Serialization skips a threshold equal to 0 unless the format asks for
 * defaults. Deserialization starts every threshold at 0, so any element missing from the input
 * stays 0. The decoded values go to the SignificantOutputConfig constructor after a fixed first
 * argument.
 */
package app.combo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object SignificantOutputConfigSerializer : GeneratedSerializer<SignificantOutputConfig> {
    /**
     * The order of the element calls below sets each index, for example hookThreshold is 2.
     * Because every element is optional, a decoder accepts input that leaves out any threshold.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.cynenix.liveworkout.screen.updater.SignificantOutputManager.Config"
    ) {
        element<Float>("jabThreshold", isOptional = true)
        element<Float>("crossThreshold", isOptional = true)
        element<Float>("hookThreshold", isOptional = true)
        element<Float>("uppercutThreshold", isOptional = true)
        element<Float>("pushKickThreshold", isOptional = true)
        element<Float>("sideKickThreshold", isOptional = true)
        element<Float>("roundKickThreshold", isOptional = true)
    }

    /**
     * Returns one serializer per descriptor element in index order, reusing the same float
     * serializer for all seven, so its length must stay in step with the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val floatSerializer = Float.serializer()
        return arrayOf(
            floatSerializer,
            floatSerializer,
            floatSerializer,
            floatSerializer,
            floatSerializer,
            floatSerializer,
            floatSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: SignificantOutputConfig) {
        // A threshold equal to its 0 default is written only when the format asks for defaults.
        encoder.encodeStructure(descriptor) {
            // For example, with defaults off, jabThreshold 0.0 is left out of the output while 1.5
            // is written at index 0; each following block applies the same test to its own index.
            if (shouldEncodeElementDefault(descriptor, 0) || value.jabThreshold.compareTo(0F) != 0) {
                encodeFloatElement(descriptor, 0, value.jabThreshold)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.crossThreshold.compareTo(0F) != 0) {
                encodeFloatElement(descriptor, 1, value.crossThreshold)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.hookThreshold.compareTo(0F) != 0) {
                encodeFloatElement(descriptor, 2, value.hookThreshold)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.uppercutThreshold.compareTo(0F) != 0) {
                encodeFloatElement(descriptor, 3, value.uppercutThreshold)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.pushKickThreshold.compareTo(0F) != 0) {
                encodeFloatElement(descriptor, 4, value.pushKickThreshold)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.sideKickThreshold.compareTo(0F) != 0) {
                encodeFloatElement(descriptor, 5, value.sideKickThreshold)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.roundKickThreshold.compareTo(0F) != 0) {
                encodeFloatElement(descriptor, 6, value.roundKickThreshold)
            }
        }
    }

    /**
     * Each local starts at 0, matching the value that serialize leaves out, so a threshold skipped
     * on writing reads back as 0.
     */
    override fun deserialize(decoder: Decoder): SignificantOutputConfig {
        var jabThreshold = 0F
        var crossThreshold = 0F
        var hookThreshold = 0F
        var uppercutThreshold = 0F
        var pushKickThreshold = 0F
        var sideKickThreshold = 0F
        var roundKickThreshold = 0F
        decoder.decodeStructure(descriptor) {
            // Sequential decoding is only offered by formats that guarantee every element in index
            // order, so all seven are read straight through without asking for indexes.
            if (decodeSequentially()) {
                jabThreshold = decodeFloatElement(descriptor, 0)
                crossThreshold = decodeFloatElement(descriptor, 1)
                hookThreshold = decodeFloatElement(descriptor, 2)
                uppercutThreshold = decodeFloatElement(descriptor, 3)
                pushKickThreshold = decodeFloatElement(descriptor, 4)
                sideKickThreshold = decodeFloatElement(descriptor, 5)
                roundKickThreshold = decodeFloatElement(descriptor, 6)
            } else {
                // Otherwise elements may come in any order or be absent. Each index read from the
                // input picks the field to set, DECODE_DONE ends the loop, and any index outside 0
                // to 6 throws UnknownFieldException.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> jabThreshold = decodeFloatElement(descriptor, 0)
                        1 -> crossThreshold = decodeFloatElement(descriptor, 1)
                        2 -> hookThreshold = decodeFloatElement(descriptor, 2)
                        3 -> uppercutThreshold = decodeFloatElement(descriptor, 3)
                        4 -> pushKickThreshold = decodeFloatElement(descriptor, 4)
                        5 -> sideKickThreshold = decodeFloatElement(descriptor, 5)
                        6 -> roundKickThreshold = decodeFloatElement(descriptor, 6)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The first argument is always this same constant, and the thresholds follow in descriptor
        // order.
        return SignificantOutputConfig(
            0x7F,
            jabThreshold,
            crossThreshold,
            hookThreshold,
            uppercutThreshold,
            pushKickThreshold,
            sideKickThreshold,
            roundKickThreshold
        )
    }
}
