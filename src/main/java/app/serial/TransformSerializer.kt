/*
 * Converts Transform values to and from a thirteen-element keyed structure through
 * kotlinx.serialization. The keys are "mn", "nm" and "hd", then "a", "p" and "s" as
 * TransformComponent values, then "r", "rx", "ry", "rz", "o", "sk" and "sa" as Matrix2 values.
 * Deserialize collects a bitmask of the elements it saw and passes it with the values to the
 * Transform constructor. Serialize skips each element that matches its default from
 * TransformComponentDefaults, MatrixDefaults, null or false. In both methods the local names
 * differ from the keys they carry, so the element index is the reliable guide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial

import animated.Matrix2
import animated.MatrixDefaults
import animated.MatrixSerializer
import animated.TransformComponent
import animated.TransformComponentDefaults
import animated.TransformComponentSerializer
import hint.SerialClassDescriptorHint
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
object TransformSerializer : GeneratedSerializer<Transform> {

    /**
     * All thirteen elements are marked optional; indexes 0 to 12, in this order, drive
     * childSerializers, both methods and the flag bits.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tr", this, 13).also { descriptor ->
        descriptor.addElement("mn", true)
        descriptor.addElement("nm", true)
        descriptor.addElement("hd", true)
        descriptor.addElement("a", true)
        descriptor.addElement("p", true)
        descriptor.addElement("s", true)
        descriptor.addElement("r", true)
        descriptor.addElement("rx", true)
        descriptor.addElement("ry", true)
        descriptor.addElement("rz", true)
        descriptor.addElement("o", true)
        descriptor.addElement("sk", true)
        descriptor.addElement("sa", true)
        descriptor.m(SerialClassDescriptorHint(27))
    }

    /**
     * Only "rx", "ry" and "rz" take nullable serializers, so only those three may be null; "r",
     * "o", "sk" and "sa" always carry a matrix.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable, // title = "mn"
            StringSerializer.nullable, // subtitle = "nm"
            BooleanSerializer, // visible = "hd"
            TransformComponentSerializer, // anchor = "a"
            TransformComponentSerializer, // position = "p"
            TransformComponentSerializer, // scale = "s"
            MatrixSerializer, // rotation = "r"
            MatrixSerializer.nullable, // rotationX = "rx"
            MatrixSerializer.nullable, // rotationY = "ry"
            MatrixSerializer.nullable, // rotationZ = "rz"
            MatrixSerializer, // opacity = "o"
            MatrixSerializer, // skew = "sk"
            MatrixSerializer // skewAxis = "sa"
        )
    }

    override fun deserialize(decoder: Decoder): Transform {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // The locals map by index as follows: title 0, name 1, anchor 2 (the "hd" Boolean),
        // rotationZ 3, rotationY 4, scale 5 (the TransformComponent values for "a", "p" and "s"),
        // shrinkAe 6, shrinkDy 7, rotationX 8, rotation 9, opacity 10, shrinkBy 11 and position
        // 12.
        var shrinkAe: Matrix2? = null
        var opacity: Matrix2? = null
        var rotation: Matrix2? = null
        var rotationX: Matrix2? = null
        var shrinkDy: Matrix2? = null
        var shrinkBy: Matrix2? = null
        var rotationZ: TransformComponent? = null
        var rotationY: TransformComponent? = null
        var position: Matrix2? = null
        var scale: TransformComponent? = null
        var anchor: Boolean = false
        var title: String? = null
        var name: String? = null
        // one bit per element that was read
        var flags = 0
        // In sequential mode all thirteen elements are read in order and all 13 bits are set:
        // 0b1_1111_1111_1111 is 8191.
        if (composite.decodeSequentially()) {
            title = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            name = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            anchor = composite.decodeBooleanElement(descriptor, 2)
            rotationZ = composite.decodeSerializableElement(descriptor, 3, TransformComponentSerializer, null)
            rotationY = composite.decodeSerializableElement(descriptor, 4, TransformComponentSerializer, null)
            scale = composite.decodeSerializableElement(descriptor, 5, TransformComponentSerializer, null)

            shrinkAe = composite.decodeSerializableElement(descriptor, 6, MatrixSerializer, null)
            shrinkDy = composite.decodeNullableSerializableElement(descriptor, 7, MatrixSerializer, null)
            rotationX = composite.decodeNullableSerializableElement(descriptor, 8, MatrixSerializer, null)
            rotation = composite.decodeNullableSerializableElement(descriptor, 9, MatrixSerializer, null)
            opacity = composite.decodeSerializableElement(descriptor, 10, MatrixSerializer, null)
            shrinkBy = composite.decodeSerializableElement(descriptor, 11, MatrixSerializer, null)
            position = composite.decodeSerializableElement(descriptor, 12, MatrixSerializer, null)
            flags = 0b1_1111_1111_1111
        } else {

            // Otherwise the format names elements in any order until -1; any index above 12 throws
            // UnknownFieldException.
            var i = true
            while (i) {
                when (
                    val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> i = false
                    0 -> {
                        title = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                        // Bit n is 1 shl n whatever the underscore grouping looks like: 0b0000_1
                        // is 1, 0b0000_10 is 2 and 0b0000_100 is 4.
                        flags = flags or 0b0000_1
                    }
                    1 -> {
                        name = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
                        flags = flags or 0b0000_10
                    }
                    2 -> {
                        anchor = composite.decodeBooleanElement(descriptor, 2)
                        flags = flags or 0b0000_100
                    }
                    3 -> {
                        rotationZ = composite.decodeSerializableElement(descriptor, 3, TransformComponentSerializer, rotationZ)
                        flags = flags or 0b0000_1000
                    }
                    4 -> {
                        rotationY = composite.decodeSerializableElement(descriptor, 4, TransformComponentSerializer, rotationY)
                        flags = flags or 0b0001_0000
                    }
                    5 -> {
                        scale = composite.decodeSerializableElement(descriptor, 5, TransformComponentSerializer, scale)
                        flags = flags or 0b0010_0000
                    }
                    6 -> {
                        shrinkAe = composite.decodeSerializableElement(descriptor, 6, MatrixSerializer, shrinkAe)
                        flags = flags or 0b0100_0000
                    }
                    7 -> {
                        shrinkDy = composite.decodeNullableSerializableElement(descriptor, 7, MatrixSerializer, shrinkDy)
                        flags = flags or 0b1000_0000
                    }
                    8 -> {
                        rotationX = composite.decodeNullableSerializableElement(descriptor, 8, MatrixSerializer, rotationX)
                        // From index 8 the mask needs more than eight bits: "ry" sets 256, "rz"
                        // 512, "o" 1024, "sk" 2048 and "sa" 4096, so input holding only "p" and
                        // "sa" gives 16 plus 4096, which is 4112.
                        flags = flags or 0b1_0000_0000
                    }
                    9 -> {
                        rotation = composite.decodeNullableSerializableElement(descriptor, 9, MatrixSerializer, rotation)
                        flags = flags or 0b10_0000_0000
                    }
                    10 -> {
                        opacity = composite.decodeSerializableElement(descriptor, 10, MatrixSerializer, opacity)
                        flags = flags or 0b100_0000_0000
                    }
                    11 -> {
                        shrinkBy = composite.decodeSerializableElement(descriptor, 11, MatrixSerializer, shrinkBy)
                        flags = flags or 0b1000_0000_0000
                    }
                    12 -> {
                        position = composite.decodeSerializableElement(descriptor, 12, MatrixSerializer, position)
                        flags = flags or 0b1_0000_0000_0000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The arguments follow index order 0 to 12 after flags, so position here carries "sa" and
        // shrinkAe carries "r".
        return Transform(
            flags, title, name, anchor,
            rotationZ, rotationY, scale,
            shrinkAe, shrinkDy,
            rotationX, rotation,
            opacity, shrinkBy,
            position
        )
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * An element is written when the format asks for defaults or its value differs from its
     * default: null for "mn", "nm", "rx", "ry" and "rz", false for "hd",
     * TransformComponentDefaults for "a", "p" and "s", and MatrixDefaults for the rest.
     */
    override fun serialize(encoder:  Encoder, value:  Transform) {
        // The locals map as follows: shrinkAe is skewAxis (12), opacity is skew (11), rotation is
        // opacity (10), rotationX is rotationZ (9), shrinkDy is rotationY (8), shrinkBy is
        // rotationX (7), rotationZ is rotation (6), rotationY is scale (5), point is position (4),
        // scale is anchor (3), title is visible (2), name is subtitle (1) and anchor is title (0).
        val shrinkAe = value.skewAxis
        val opacity = value.skew
        val rotation = value.opacity
        val rotationX = value.rotationZ
        val shrinkDy = value.rotationY
        val shrinkBy = value.rotationX
        val rotationZ = value.rotation
        val rotationY = value.scale
        val point = value.position
        val scale = value.anchor
        val title = value.visible
        val name = value.subtitle
        val anchor = value.title
        val composite = encoder.beginStructure(descriptor)
        // values equal to their defaults are written only when the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 0) || anchor != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, anchor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || name != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || title) {
            composite.encodeBooleanElement(descriptor, 2, title)
        }
        // The anchor component (local scale) is compared with defaultAnchor and left out when
        // equal.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || scale != TransformComponentDefaults.defaultAnchor(TransformComponent.Companion)) {
            composite.encodeSerializableElement(descriptor, 3, TransformComponentSerializer, scale)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 4) || point != TransformComponentDefaults.defaultPosition(TransformComponent.Companion)) {
            composite.encodeSerializableElement(descriptor, 4, TransformComponentSerializer, point)
        }

        // The scale component (local rotationY) is compared with defaultScale.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || rotationY != TransformComponentDefaults.defaultScale(TransformComponent.Companion)) {
            composite.encodeSerializableElement(descriptor, 5, TransformComponentSerializer, rotationY)
        }
        // The rotation matrix (local rotationZ) is left out when it equals defaultRotation.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || rotationZ != MatrixDefaults.defaultRotation(Matrix2.Companion)) {
            composite.encodeSerializableElement(descriptor, 6, MatrixSerializer, rotationZ)
        }

        // For the three per-axis rotations only null counts as the default, so any non-null matrix
        // is written.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || shrinkBy != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, MatrixSerializer, shrinkBy)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || shrinkDy != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, MatrixSerializer, shrinkDy)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || rotationX != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, MatrixSerializer, rotationX)
        }
        // "o" (local rotation, holding opacity) is checked against defaultOpacity, the same
        // default FillSerializer uses for its own "o".
        if (composite.shouldEncodeElementDefault(descriptor, 10) || rotation != MatrixDefaults.defaultOpacity(Matrix2.Companion)) {
            composite.encodeSerializableElement(descriptor, 10, MatrixSerializer, rotation)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 11) || opacity != MatrixDefaults.defaultSkew(Matrix2.Companion)) {
            composite.encodeSerializableElement(descriptor, 11, MatrixSerializer, opacity)
        }
        // The skew axis is compared with defaultSkewAxis; this is the last element written before
        // the structure is closed.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || shrinkAe != MatrixDefaults.defaultSkewAxis(Matrix2.Companion)) {
            composite.encodeSerializableElement(descriptor, 12, MatrixSerializer, shrinkAe)
        }
        composite.endStructure(descriptor)
    }

}
