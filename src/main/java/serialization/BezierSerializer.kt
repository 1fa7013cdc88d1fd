/*
 * Reads and writes Bezier with kotlinx.serialization under the keys c, i, o and v, all marked
 * optional. Decoding collects each field into a local and sets one bit per field seen, then hands
 * the bitmask and the values to Bezier's constructor. Encoding skips any field still at its
 * default (false or an empty list) unless the format asks for defaults. The list serializers come
 * from Bezier.childSerializers, while index 0 uses the built-in Boolean serializer.
 */
package serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BezierSerializer : GeneratedSerializer<Bezier> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        serialName = "io.github.alexzhirkevich.fentevia.internal.helpers.Bezier",
        generatedSerializer = this,
        elementsCount = 4,
    ).apply {
        // The true flag marks each element optional, so input that lacks it does not fail decoding
        // here.
        addElement("c", true)
        addElement("i", true)
        addElement("o", true)
        addElement("v", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), Bezier.childSerializers[1], Bezier.childSerializers[2], Bezier.childSerializers[3])

    override fun deserialize(decoder: Decoder): Bezier {
        val dec = decoder.beginStructure(descriptor)
        val cachedSer = Bezier.childSerializers
        var bitMask = 0
        var c = false
        var i: List<*>? = null
        var o: List<*>? = null
        var v: List<*>? = null
        // Formats that decode sequentially supply every element in order, so all four are read and
        // the mask gets all four bits.
        if (dec.decodeSequentially()) {
            c = dec.decodeBooleanElement(descriptor, 0)
            i = dec.decodeSerializableElement(descriptor, 1, cachedSer[1] as DeserializationStrategy<List<*>>)
            o = dec.decodeSerializableElement(descriptor, 2, cachedSer[2] as DeserializationStrategy<List<*>>)
            v = dec.decodeSerializableElement(descriptor, 3, cachedSer[3] as DeserializationStrategy<List<*>>)
            bitMask = 0xf
        } else {
            var shouldRead = true
            while (shouldRead) {
                // Elements may arrive in any order or be missing; for example, input holding only
                // c and v leaves the mask at 0x1 or 0x8 = 0x9, with i and o null. An index beyond
                // 3 throws UnknownFieldException.
                when (val elemIndex = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldRead = false
                    0 -> {
                        c = dec.decodeBooleanElement(descriptor, 0)
                        bitMask = bitMask or 0x1
                    }
                    1 -> {
                        // The value already read is passed as the previous value, so a repeated
                        // key reaches the list deserializer together with the earlier result.
                        i = dec.decodeSerializableElement(descriptor, 1, cachedSer[1] as DeserializationStrategy<List<*>>, i)
                        bitMask = bitMask or 0x2
                    }
                    2 -> {
                        o = dec.decodeSerializableElement(descriptor, 2, cachedSer[2] as DeserializationStrategy<List<*>>, o)
                        bitMask = bitMask or 0x4
                    }
                    3 -> {
                        v = dec.decodeSerializableElement(descriptor, 3, cachedSer[3] as DeserializationStrategy<List<*>>, v)
                        bitMask = bitMask or 0x8
                    }
                    else -> throw UnknownFieldException(elemIndex)
                }
            }
        }
        dec.endStructure(descriptor)
        return Bezier(bitMask, c, i, o, v)
    }

    override fun serialize(encoder: Encoder, value: Bezier) {
        val obj = value
        val enc = encoder.beginStructure(descriptor)
        val cachedSer = Bezier.childSerializers
        // shouldEncodeElementDefault reflects the format's setting for encoding defaults;
        // otherwise closed is written only when it is true.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || obj.closed) {
            enc.encodeBooleanElement(descriptor, 0, obj.closed)
        }
        // Compared with an empty list, so an empty inTangents is omitted unless defaults are
        // encoded; the same rule covers outTangents and vertices below.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || obj.inTangents != emptyList<Any?>()) {
            enc.encodeSerializableElement(
                descriptor,
                1,
                cachedSer[1] as SerializationStrategy<List<*>>,
                obj.inTangents
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || obj.outTangents != emptyList<Any?>()) {
            enc.encodeSerializableElement(
                descriptor,
                2,
                cachedSer[2] as SerializationStrategy<List<*>>,
                obj.outTangents
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || obj.vertices != emptyList<Any?>()) {
            enc.encodeSerializableElement(
                descriptor,
                3,
                cachedSer[3] as SerializationStrategy<List<*>>,
                obj.vertices
            )
        }
        enc.endStructure(descriptor)
    }

    /**
     * Bezier takes no type parameters, so the inherited default is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()
}
