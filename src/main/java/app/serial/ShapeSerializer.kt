/*
 * Converts Shape values to and from a six-element keyed structure through kotlinx.serialization,
 * with keys "mn", "nm", "hd", "closed", "ks" and "path" at indexes 0 to 5. The descriptor,
 * childSerializers, deserialize and serialize must agree on those indexes. Deserialize gathers the
 * elements it sees into a bitmask passed to the Shape constructor. Serialize omits optional
 * elements equal to their defaults unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial

import animated.ColorSerializer
import animated.RemappingScope
import graphics.Paint3
import graphics.PaintDefaults
import hint.SerialClassDescriptorHint
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ShapeSerializer : GeneratedSerializer<Shape> {

    /**
     * Only "ks" at index 4 is required; every other element is optional, and each index also
     * decides its flag bit in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sh", this, 6).also { descriptor ->
        descriptor.addElement("mn", true)
        descriptor.addElement("nm", true)
        descriptor.addElement("hd", true)
        descriptor.addElement("closed", true)
        descriptor.addElement("ks", false)
        descriptor.addElement("path", true)
        descriptor.m(SerialClassDescriptorHint(20))
    }

    /**
     * "closed" uses a nullable Boolean serializer, unlike "hd", so its value may be null; the path
     * serializer is slot 5 of the Shape companion's typeSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeSerializers = Shape.typeSerializers
        return arrayOf(
            StringSerializer.nullable, // label = "mn"
            StringSerializer.nullable, // name = "nm"
            BooleanSerializer, // title = "hd"
            BooleanSerializer.nullable, // subtitle = "closed"
            ColorSerializer, // scope = "ks"
            typeSerializers[5] // path = "path"
        )
    }

    override fun deserialize(decoder: Decoder): Shape {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val typeSerializers = Shape.typeSerializers
        // The locals map to the keys as follows: label "mn", name "nm", title "hd", subtitle
        // "closed", transparent "ks" and rendering "path"; any element not read keeps null or
        // false.
        var rendering   : Paint3? = null
        var transparent : RemappingScope? = null
        var subtitle    : Boolean? = null
        var name        : String? = null
        var title       : Boolean = false
        var label       : String? = null
        // one bit per element that was read
        var flags = 0
        // In sequential mode all six elements are read in index order and the mask becomes
        // 0b00111111, which is 63.
        if (composite.decodeSequentially()) {
            label   = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            name    = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            title   = composite.decodeBooleanElement(descriptor, 2)
            subtitle = composite.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, null)
            transparent  = composite.decodeSerializableElement(descriptor, 4, ColorSerializer, null)
            rendering  = composite.decodeSerializableElement(descriptor, 5, typeSerializers[5] as DeserializationStrategy<Paint3>, null)
            flags = 0b00111111
        } else {
            // Otherwise indexes arrive in any order until -1; any index above 5 throws
            // UnknownFieldException.
            var i = true
            while (i) {
                when (
                    val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> i = false
                    0 -> {
                        label = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, label)
                        flags = flags or 0b00000001
                    }
                    1 -> {
                        name = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
                        flags = flags or 0b00000010
                    }
                    2 -> {
                        title = composite.decodeBooleanElement(descriptor, 2)
                        flags = flags or 0b00000100
                    }
                    3 -> {
                        subtitle = composite.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, subtitle)
                        // Reading "closed" sets bit 3, so input holding only "closed" and "ks"
                        // gives 0b1000 or 0b10000, which is 24.
                        flags = flags or 0b00001000
                    }
                    4 -> {
                        transparent = composite.decodeSerializableElement(descriptor, 4, ColorSerializer, transparent)
                        flags = flags or 0b00010000
                    }
                    5 -> {
                        rendering = composite.decodeSerializableElement(descriptor, 5, typeSerializers[5] as DeserializationStrategy<Paint3>, rendering)
                        flags = flags or 0b00100000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The constructor arguments follow element index order after the flags mask.
        return Shape(flags, label, name, title, subtitle,
            transparent, rendering
        )
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * An element is written when the format asks for defaults or its value differs from the
     * default: null for label, name and subtitle, false for title.
     */
    override fun serialize(encoder: Encoder, value: Shape) {
        val typeSerializers = Shape.typeSerializers
        // The locals map as follows: buildClient is subtitle ("closed"), olpcCenter is title,
        // olpcLoss is name and branches is label.
        val buildClient = value.subtitle
        val olpcCenter = value.title
        val olpcLoss = value.name
        val branches = value.label
        val composite = encoder.beginStructure(descriptor)
        // values equal to their defaults are written only when the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 0) || branches !== null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, branches)

        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || olpcLoss !== null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, olpcLoss)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || olpcCenter) {
            composite.encodeBooleanElement(descriptor, 2, olpcCenter)
        }
        // A null "closed" is left out, but an explicit false is written because only null counts
        // as its default.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || buildClient !== null) {
            composite.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, buildClient)
        }

        val scope = value.scope
        val path = value.path
        // "ks" is required, so it is written with no default check.
        composite.encodeSerializableElement(descriptor, 4, ColorSerializer, scope)
        // The path is compared with a new PaintDefaults.create() result, and an equal path is left
        // out.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || path != PaintDefaults.create()) {
            composite.encodeSerializableElement(descriptor, 5, typeSerializers[5] as SerializationStrategy<Paint3>, path)
        }

        composite.endStructure(descriptor)
    }

}
