/*
 * Converts Fill values to and from a keyed structure of eight elements through
 * kotlinx.serialization, with keys "mn", "nm", "hd", "d", "o", "c", "r" and "paint" at indexes 0
 * to 7. The descriptor fixes names, indexes and optionality, and childSerializers, deserialize and
 * serialize must all use the same index order. Deserialize records which elements arrived in a
 * bitmask and passes it to the Fill constructor with the values. Serialize leaves out optional
 * elements that equal their defaults unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial

import animated.Matrix2
import animated.MatrixDefaults
import animated.MatrixSerializer
import animated.Rect2
import animated.RectSerializer
import graphics.LayoutMeasure
import graphics.Paint2
import hint.SerialClassDescriptorHint
import image.Image
import image.ImageSerializer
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object FillSerializer : GeneratedSerializer<Fill> {

    /**
     * Serial name "fl" with 8 elements; the second argument of addElement marks an element
     * optional, so "c" at index 5 is the only required one. Reordering or adding an element shifts
     * the indexes that the element serializers, both methods and the flag bits depend on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fl", this, 8).also { descriptor ->
        descriptor.addElement("mn", true)
        descriptor.addElement("nm", true)
        descriptor.addElement("hd", true)
        descriptor.addElement("d", true)
        descriptor.addElement("o", true)
        descriptor.addElement("c", false)
        descriptor.addElement("r", true)
        descriptor.addElement("paint", true)
        descriptor.m(SerialClassDescriptorHint(15))
    }

    /**
     * Returns one serializer per element in descriptor index order; nullable wrappers appear only
     * for title, subtitle and image, the elements that may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The paint serializer in slot 7 comes from the Fill companion's typeSerializers array,
        // and deserialize and serialize cast that same slot.
        val typeSerializers = Fill.typeSerializers
        return arrayOf(
            StringSerializer.nullable, // title = "mn"
            StringSerializer.nullable, // subtitle = "nm"
            BooleanSerializer, // visible = "hd"
            IntSerializer, // mode = "d"
            MatrixSerializer, // offset = "o"
            RectSerializer, // clip = "c"
            ImageSerializer.nullable, // image = "r"
            typeSerializers[7] // paint = "paint"
        )
    }

    /**
     * Every local starts at null, false or 0, so an element the input omits keeps that value, and
     * the flags mask passed to the constructor records which elements were actually read.
     */
    override fun deserialize(decoder: Decoder): Fill {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val typeSerializers = Fill.typeSerializers
        var rendering: Paint2? = null
        var transparent: Rect2? = null
        var visible: Image? = null
        var subtitle: Matrix2? = null
        var name: Int = 0
        var label: String? = null
        var title: Boolean = false
        var path: String? = null
        // one bit per element that was read
        var flags = 0
        // In sequential mode the format supplies every element in index order, so each is read
        // once without asking for an index and all eight bits are set: 0b11111111 is 255.
        if (composite.decodeSequentially()) {

            path = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            label = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            title = composite.decodeBooleanElement(descriptor, 2)
            name = composite.decodeIntElement(descriptor, 3)
            subtitle = composite.decodeSerializableElement(descriptor, 4, MatrixSerializer, null)
            transparent = composite.decodeSerializableElement(descriptor, 5, RectSerializer, null)
            visible = composite.decodeNullableSerializableElement(descriptor, 6, ImageSerializer, null)
            rendering = composite.decodeSerializableElement(descriptor, 7, typeSerializers[7] as DeserializationStrategy<Paint2>, null)
            flags = 0b11111111
        } else {
            // Otherwise the format reports element indexes one at a time in any order; -1 ends the
            // loop and any index above 7 throws UnknownFieldException.
            var i = true
            while (i) {
                when (
                    val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> i = false
                    0 -> {
                        // Passing the value read so far as the previous value means a repeated key
                        // hands the earlier result to the element serializer instead of null.
                        path = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, path)
                        // Bit n marks element n; input holding only "hd" and "c" ends with 0b100
                        // or 0b100000, which is 0b100100 or 36.
                        flags = flags or 0b00000001
                    }
                    1 -> {
                        label = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, label)
                        flags = flags or 0b00000010
                    }
                    2 -> {
                        title = composite.decodeBooleanElement(descriptor, 2)
                        flags = flags or 0b00000100
                    }
                    3 -> {
                        name = composite.decodeIntElement(descriptor, 3)
                        flags = flags or 0b00001000
                    }
                    4 -> {
                        subtitle = composite.decodeSerializableElement(descriptor, 4, MatrixSerializer, subtitle)
                        flags = flags or 0b00010000
                    }
                    5 -> {
                        transparent = composite.decodeSerializableElement(descriptor, 5, RectSerializer, transparent)
                        flags = flags or 0b00100000
                    }
                    6 -> {
                        visible = composite.decodeNullableSerializableElement(descriptor, 6, ImageSerializer, visible)
                        flags = flags or 0b01000000
                    }
                    7 -> {
                        rendering = composite.decodeSerializableElement(descriptor, 7, typeSerializers[7] as DeserializationStrategy<Paint2>, rendering)
                        flags = flags or 0b10000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Arguments follow element indexes 0 to 7 after flags; the local names do not match the
        // keys, for example path holds "mn" and rendering holds "paint".
        return Fill(
            flags, path, label, title,
            name, subtitle, transparent, visible, rendering
        )
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Each optional element is written only when shouldEncodeElementDefault returns true for its
     * index or its value differs from the default checked below.
     */
    override fun serialize(encoder: Encoder, value: Fill) {

        // The locals map as follows: scenariusz is offset (index 4), rendering is mode (3),
        // icysBills is visible (2), olpcVista is subtitle (1) and serialID is title (0).
        val scenariusz = value.offset
        val rendering = value.mode
        val icysBills = value.visible
        val olpcVista = value.subtitle
        val serialID = value.title

        val descriptor = descriptor

        val composite = encoder.beginStructure(descriptor)
        val typeSerializers = Fill.typeSerializers

        // values equal to their defaults are written only when the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 0) || serialID !== null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, serialID)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || olpcVista !== null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, olpcVista)
        }
        // Visible defaults to false, so only true is written unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || icysBills) {
            composite.encodeBooleanElement(descriptor, 2, icysBills)
        }
        // The default for mode is 1, so a mode of 1 is left out and any other value, such as 0 or
        // 2, is written.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || rendering != 1) {
            composite.o(3, rendering, descriptor)
        }
        // The offset is compared with MatrixDefaults.defaultOpacity for Matrix2 and left out when
        // equal.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || scenariusz != MatrixDefaults.defaultOpacity(Matrix2.Companion)) {
            composite.encodeSerializableElement(descriptor, 4, MatrixSerializer, scenariusz)
        }
        val clip = value.clip
        val scope = value.paint
        val remapping = value.image

        // Clip is the required element, so it is always written with no default check.
        composite.encodeSerializableElement(descriptor, 5, RectSerializer, clip)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || remapping !== null) {
            composite.encodeNullableSerializableElement(descriptor, 6, ImageSerializer, remapping)
        }
        var kJsonflag = true
        if (composite.shouldEncodeElementDefault(descriptor, 7) == false) {
            // The default paint is built only when the format does not want defaults, because that
            // check comes first; a paint equal to a fresh one after applyDefaults is left out.
            val audit  = LayoutMeasure.createPaint()
            audit.applyDefaults()
            kJsonflag = scope != audit
        }
        if (kJsonflag) {
            composite.encodeSerializableElement(descriptor, 7, typeSerializers[7] as SerializationStrategy<Paint2>, scope)
        }

        composite.endStructure(descriptor)
    }

}
