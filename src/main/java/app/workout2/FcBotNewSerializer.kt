/*
 * Converts FcBotNew values to and from kotlinx.serialization formats by hand, as a nine-element
 * structure. The descriptor and childSerializers must share one index order. deserialize reads the
 * elements either in fixed order or by index, recording each one in a bit mask, and rejects input
 * that lacks a required element. serialize writes the elements back in index order and leaves out
 * locked when it is false and the format does not ask for defaults.
 */
package app.workout2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FcBotNewSerializer : GeneratedSerializer<FcBotNew> {
    /**
     * This index order must match childSerializers, the decode branches and the constructor
     * arguments; only locked, index 2, is marked optional, so it alone may be absent from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cynenix.base.model.FcBotNew", this, 9).apply {
            addElement("id", false)
            addElement("enabled", false)
            addElement("locked", true)
            addElement("name", false)
            addElement("description", false)
            addElement("biography", false)
            addElement("difficultyLevel", false)
            addElement("imageUrl", false)
            addElement("fullBodyImageUrl", false)
        }

    /**
     * The two nullable entries, at indexes 4 and 5, match description and biography, which go
     * through the nullable element calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): FcBotNew {
        val input = decoder.beginStructure(descriptor)
        // For required elements these start values never reach the result, because the mask check
        // throws first; locked keeps false when it is absent.
        var id = ""
        var enabled = false
        var locked = false
        var name = ""
        var description: String? = null
        var biography: String? = null
        var difficultyLevel = 0
        var imageUrl = ""
        var fullBodyImageUrl = ""
        // Bit n is set once the element with index n has been read.
        var seen = 0

        // When the format guarantees every element in index order, all nine are read directly and
        // every bit is set, giving 0x1FF.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            enabled = input.decodeBooleanElement(descriptor, 1)
            locked = input.decodeBooleanElement(descriptor, 2)
            name = input.decodeStringElement(descriptor, 3)
            description = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            biography = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            difficultyLevel = input.decodeIntElement(descriptor, 6)
            imageUrl = input.decodeStringElement(descriptor, 7)
            fullBodyImageUrl = input.decodeStringElement(descriptor, 8)
            seen = 0x1FF
        } else {
            // Otherwise elements may arrive in any order or be missing; a repeated index
            // overwrites the earlier value.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    0 -> { id = input.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                    1 -> { enabled = input.decodeBooleanElement(descriptor, 1); seen = seen or 0x2 }
                    2 -> { locked = input.decodeBooleanElement(descriptor, 2); seen = seen or 0x4 }
                    3 -> { name = input.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                    4 -> { description = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), description); seen = seen or 0x10 }
                    5 -> { biography = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), biography); seen = seen or 0x20 }
                    6 -> { difficultyLevel = input.decodeIntElement(descriptor, 6); seen = seen or 0x40 }
                    7 -> { imageUrl = input.decodeStringElement(descriptor, 7); seen = seen or 0x80 }
                    8 -> { fullBodyImageUrl = input.decodeStringElement(descriptor, 8); seen = seen or 0x100 }
                    // Any index outside 0..8 is treated as an unknown field.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        // every element except "locked" is required
        if ((seen and 0x1FB) != 0x1FB) {
            // 0x1FB is 0x1FF without the locked bit 0x4; input lacking name leaves seen at 0x1F7,
            // and 0x1F7 and 0x1FB gives 0x1F3, so this throws.
            throwMissingFieldException(seen, 0x1FB, descriptor)
        }
        return FcBotNew(id, enabled, locked, name, description, biography, difficultyLevel, imageUrl, fullBodyImageUrl)
    }

    override fun serialize(encoder: Encoder, value: FcBotNew) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeBooleanElement(descriptor, 1, value.enabled)
        // Omitting locked when it is false pairs with its optional flag, so decoding restores
        // false.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.locked != false) {
            output.encodeBooleanElement(descriptor, 2, value.locked)
        }
        output.encodeStringElement(descriptor, 3, value.name)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.description)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.biography)
        output.encodeIntElement(descriptor, 6, value.difficultyLevel)
        output.encodeStringElement(descriptor, 7, value.imageUrl)
        output.encodeStringElement(descriptor, 8, value.fullBodyImageUrl)
        output.endStructure(descriptor)
    }

}
