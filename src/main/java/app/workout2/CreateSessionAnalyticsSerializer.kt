/*
 * Converts the eight-field Analytics record to and from any kotlinx.serialization format by
 * listing its elements in a fixed index order. The descriptor names the elements, childSerializers
 * supplies one serializer per index, and deserialize and serialize both walk the same indices 0 to
 * 7, so all four must change together when a field is added or moved. The fields at indices 0, 3
 * and 6 take their serializers from Analytics.lazySerializers, which is indexed by the same
 * element positions. Every element is declared required, and serialize always writes all eight.
 */
package app.workout2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Implements GeneratedSerializer, so format code can ask it for childSerializers and
 * typeParametersSerializers as well as the plain KSerializer calls.
 */
object CreateSessionAnalyticsSerializer : GeneratedSerializer<Analytics> {
    /**
     * Element order here fixes the index that every decode and encode call uses. The false second
     * argument marks each element as not optional, and the count 8 must match the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cynenix.base.model.CreateSessionPayload.Analytics", this, 8).apply {
            addElement("hardwareType", false)
            addElement("wasHrmConnected", false)
            addElement("wasOpponentHrmConnected", false)
            addElement("deviceOutput", false)
            addElement("musicSource", false)
            addElement("navigationSource", false)
            addElement("userPlatform", false)
            addElement("workoutStackPosition", false)
        }

    /**
     * Returned in descriptor index order. Slots 0, 3 and 6 read the lazily created serializers at
     * the same positions of Analytics.lazySerializers, so that array must keep its entries aligned
     * with the element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> { return arrayOf(
        Analytics.lazySerializers[0].value, Boolean.serializer(), Boolean.serializer(),
        Analytics.lazySerializers[3].value, String.serializer(), String.serializer(),
        Analytics.lazySerializers[6].value, Int.serializer()
    )
    }

    override fun deserialize(decoder: Decoder): Analytics {
        var index: Int
        val result: Analytics
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = Analytics.lazySerializers
        var sdHardwareType: HardwareType?
        var isVar0: Boolean
        var isVar1: Boolean
        var sdDeviceOutput: DeviceOutput?
        var isString4: String?
        var isString5: String?
        var sdUserPlatform: UserPlatform?
        var isInt7: Int
        // Bit n of deserIndex is set once element n has been read.
        var deserIndex: Int
        // Taken only when the format reports that elements arrive in index order and all are
        // present, so fields are read 0 to 7 with no index lookup.
        if (composite.decodeSequentially()) {
            sdHardwareType = composite.decodeSerializableElement(
                descriptor,
                0,
                lazySerializers[0].value as KSerializer<HardwareType>,
                null
            )
            isVar0 = composite.decodeBooleanElement(descriptor, 1)
            isVar1 = composite.decodeBooleanElement(descriptor, 2)
            sdDeviceOutput = composite.decodeSerializableElement(
                descriptor,
                3,
                lazySerializers[3].value as KSerializer<DeviceOutput>,
                null
            )
            isString4 = composite.decodeStringElement(descriptor, 4)
            isString5 = composite.decodeStringElement(descriptor, 5)
            sdUserPlatform = composite.decodeSerializableElement(
                descriptor,
                6,
                lazySerializers[6].value as KSerializer<UserPlatform>,
                null
            )
            isInt7 = composite.decodeIntElement(descriptor, 7)
            // 255 has bits 0 through 7 all set, recording that all eight elements were read.
            deserIndex = 255
        } else {
            // The placeholders below stand in for elements the input never supplies, and
            // deserIndex starts at zero so only elements actually seen set their bit.
            var decoding = true
            deserIndex = 0
            isInt7 = 0
            isVar0 = false
            sdUserPlatform = null
            sdHardwareType = null
            isString4 = null
            isString5 = null
            isVar1 = false
            sdDeviceOutput = null
            while (decoding) {
                // Returns the next element's position, or -1 once the structure has no more
                // elements; any other number outside 0 to 7 ends decoding with
                // UnknownFieldException.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        decoding = false
                    }
                    0 -> {
                        // The current value is passed as the previous value, so if element 0
                        // appears twice its serializer receives what was read the first time.
                        sdHardwareType =
                            composite.decodeSerializableElement(
                                descriptor,
                                0,
                                lazySerializers[0].value as KSerializer<HardwareType>,
                                sdHardwareType
                            )
                        // Example: input holding only elements 0, 1 and 7 leaves deserIndex at 1 +
                        // 2 + 128 = 131.
                        deserIndex = deserIndex or 1
                    }
                    1 -> {
                        isVar0 = composite.decodeBooleanElement(descriptor, 1)
                        deserIndex = deserIndex or 2
                    }
                    2 -> {
                        isVar1 = composite.decodeBooleanElement(descriptor, 2)
                        deserIndex = deserIndex or 4
                    }
                    3 -> {
                        sdDeviceOutput =
                            composite.decodeSerializableElement(
                                descriptor,
                                3,
                                lazySerializers[3].value as KSerializer<DeviceOutput>,
                                sdDeviceOutput
                            )
                        deserIndex = deserIndex or 8
                    }
                    4 -> {
                        isString4 = composite.decodeStringElement(descriptor, 4)
                        deserIndex = deserIndex or 16
                    }
                    5 -> {
                        isString5 = composite.decodeStringElement(descriptor, 5)
                        deserIndex = deserIndex or 32
                    }
                    6 -> {
                        sdUserPlatform =
                            composite.decodeSerializableElement(
                                descriptor,
                                6,
                                lazySerializers[6].value as KSerializer<UserPlatform>,
                                sdUserPlatform
                            )
                        deserIndex = deserIndex or 64
                    }
                    7 -> {
                        isInt7 = composite.decodeIntElement(descriptor, 7)
                        deserIndex = deserIndex or 128
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The read mask goes first, then the eight values in element order; fields never read
        // arrive as their placeholders false, 0 or null.
        result = Analytics(
            deserIndex,
            sdHardwareType,
            isVar0,
            isVar1,
            sdDeviceOutput,
            isString4,
            isString5,
            sdUserPlatform,
            isInt7
        )
        return result
    }

    /**
     * Writes all eight elements in index order with no default-skipping, matching the descriptor's
     * all-required elements.
     */
    override fun serialize(encoder: Encoder, value: Analytics) {
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = Analytics.lazySerializers
        // The cast to KSerializer<Any?> lets the lazily typed serializer take the field value; it
        // relies on slot 0 holding a serializer for the hardwareType type.
        composite.encodeSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<Any?>, value.hardwareType)
        composite.encodeBooleanElement(descriptor, 1, value.wasHrmConnected)
        composite.encodeBooleanElement(descriptor, 2, value.wasOpponentHrmConnected)
        composite.encodeSerializableElement(descriptor, 3, lazySerializers[3].value as KSerializer<Any?>, value.deviceOutput)
        composite.encodeStringElement(descriptor, 4, value.musicSource)
        composite.encodeStringElement(descriptor, 5, value.navigationSource)
        composite.encodeSerializableElement(descriptor, 6, lazySerializers[6].value as KSerializer<Any?>, value.userPlatform)
        composite.encodeIntElement(descriptor, 7, value.workoutStackPosition)
        composite.endStructure(descriptor)
    }

    /**
     * Defers to the GeneratedSerializer default; this serializer handles the one fixed type
     * Analytics with no type arguments supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
