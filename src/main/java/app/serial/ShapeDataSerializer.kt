/*
 * Serializes ShapeData with kotlinx.serialization as a structure of four optional elements named
 * mn, nm, hd and mm. Deserialization reads elements into locals and records each one it saw as a
 * bit in a mask, which is passed to the ShapeData constructor. Serialization writes an element
 * only when the format asks for defaults or the value differs from its default. Element indexes 0
 * to 3 link the descriptor, childSerializers and both methods, so their order must match
 * everywhere.
 */
package app.serial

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
import app.holder.a1_2
import fentevia.serializers.SerialClassDescriptorHint

@OptIn(InternalSerializationApi::class)
object ShapeDataSerializer : GeneratedSerializer<ShapeData>  {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("mm", ShapeDataSerializer, 4).apply {
            // Passing true marks each element as optional, so input may leave any of them out.
            addElement("mn", true)
            addElement("nm", true)
            addElement("hd", true)
            addElement("mm", true)
            m(SerialClassDescriptorHint(19))
        }

    /**
     * The order follows the descriptor indexes: 0 name, 1 label, 2 hidden, and 3 shape type
     * through AppComponent.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            AppComponent,
        )

    override fun deserialize(decoder: Decoder): ShapeData {
        // Bit n (value 1 shl n) records that element n was read. For example, reading only name
        // and hidden gives 1 or 4 = 5.
        var mask = 0
        var name: String? = null
        var label: String? = null
        var hidden = false
        var shapeType: ShapeTypeValue? = null
        val composite = decoder.beginStructure(descriptor)
        // In sequential mode all four elements are read in index order, so every bit is set (15).
        if (composite.decodeSequentially()) {
            name = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            label = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            hidden = composite.decodeBooleanElement(descriptor, 2)
            shapeType = composite.decodeSerializableElement(descriptor, 3, AppComponent, null)
            mask = 15
        } else {
            var reading = true
            while (reading) {
                // The value -1 ends the loop, and any index outside 0 to 3 throws
                // UnknownFieldException. A repeated index overwrites the earlier value, which is
                // passed in as the previous value.
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        name = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                        mask = mask or 1
                    }
                    1 -> {
                        label = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), label)
                        mask = mask or 2
                    }
                    2 -> {
                        hidden = composite.decodeBooleanElement(descriptor, 2)
                        mask = mask or 4
                    }
                    3 -> {
                        shapeType = composite.decodeSerializableElement(descriptor, 3, AppComponent, shapeType)
                        mask = mask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure is called only after every element has been consumed.
        composite.endStructure(descriptor)
        return ShapeData(mask, name, label, hidden, shapeType)
    }

    override fun serialize(encoder: Encoder, value: ShapeData) {
        val name = value.name
        val label = value.label
        val hidden = value.hidden
        // value unwraps the shape type to a byte, which is compared with 1 below.
        val shapeType = value.shapeType.value
        val output = encoder.beginStructure(descriptor)
        val shouldEncode1 = output.shouldEncodeElementDefault(descriptor, 0)
        // A null name is the default and is written only when the format asks for defaults.
        if (shouldEncode1 || name != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || label != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), label)
        }
        val shouldEncodeC = output.shouldEncodeElementDefault(descriptor, 2)
        // false is the default for hidden, so only true is written unless defaults are forced.
        if (shouldEncodeC || hidden) {
            output.encodeBooleanElement(descriptor, 2, hidden)
        }
        val shouldEncodeD = output.shouldEncodeElementDefault(descriptor, 3)
        // When defaults are not forced and the shape type is 1, the structure is closed early and
        // element 3 is never written.
        if (!shouldEncodeD) {
            // Shape type 1 is the default and is left out.
            if (shapeType == 1.toByte()) {
                output.endStructure(descriptor)
                return
            }
        }
        // The raw byte is wrapped again in ShapeTypeValue because AppComponent expects that type.
        output.encodeSerializableElement(descriptor, 3, AppComponent, ShapeTypeValue(shapeType))
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = a1_2.b
}
