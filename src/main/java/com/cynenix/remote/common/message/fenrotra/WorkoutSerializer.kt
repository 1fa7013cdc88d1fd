/*
 * Reads and writes FenroTraStack.Workout for kotlinx.serialization as a structure of three
 * elements: a nullable imageUrl at index 0, then topLabel and bottomLabel as strings. deserialize
 * collects the values plus a bit set of the elements actually read, and hands both to the Workout
 * constructor. serialize writes all three in index order.
 */
package com.cynenix.remote.common.message.fenrotra

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WorkoutSerializer : GeneratedSerializer<FenroTraStack.Workout> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cynenix.remote.common.message.fenrotra.FenroTraStack.Workout", this, 3).apply {
            addElement("imageUrl", false)
            addElement("topLabel", false)
            addElement("bottomLabel", false)
        }

    /**
     * Entry i describes element i, so only the first element is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): FenroTraStack.Workout {
        return decoder.decodeStructure(descriptor) {
            var imageUrl: String? = null
            var topLabel: String? = null
            var bottomLabel: String? = null
            // Bit set of the elements that were read
            var seenMask: Int
            // A decoder that reads in order walks indexes 0, 1 and 2, and every element counts as
            // read: 1 or 2 or 4 gives mask 7.
            if (decodeSequentially()) {
                imageUrl = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                topLabel = decodeStringElement(descriptor, 1)
                bottomLabel = decodeStringElement(descriptor, 2)
                seenMask = 7
            } else {
                seenMask = 0
                var reading = true
                while (reading) {
                    // Here elements may come in any order, and -1 ends the structure. From
                    // {"bottomLabel":"b","topLabel":"t"} the mask becomes 4 and then 6, and
                    // imageUrl stays null.
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        -1 -> reading = false
                        0 -> {
                            // The earlier imageUrl is passed as the old value in case the key
                            // repeats.
                            imageUrl = decodeNullableSerializableElement(descriptor, 0, String.serializer(), imageUrl)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            topLabel = decodeStringElement(descriptor, 1)
                            seenMask = seenMask or 2
                        }
                        2 -> {
                            bottomLabel = decodeStringElement(descriptor, 2)
                            seenMask = seenMask or 4
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The mask goes in as the fourth argument, next to the three values.
            FenroTraStack.Workout(imageUrl, topLabel, bottomLabel, seenMask)
        }
    }

    override fun serialize(encoder: Encoder, value: FenroTraStack.Workout) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.imageUrl)
            encodeStringElement(descriptor, 1, value.topLabel)
            encodeStringElement(descriptor, 2, value.bottomLabel)
        }
    }
}
