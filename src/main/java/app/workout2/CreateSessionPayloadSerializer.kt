/*
 * Converts a CreateSessionPayload to and from kotlinx.serialization encoders and decoders as one
 * structure of 24 indexed elements. The descriptor fixes each element's name, index and
 * optionality. childSerializers lists the value serializer for each index, and deserialize and
 * serialize both address elements by the same indexes, so all four lists must stay in the same
 * order. Decoding gathers values into locals, records which indexes arrived in a bitmask, and
 * passes mask and values to CreateSessionPayload's mask-taking constructor. Encoding always writes
 * the required elements and writes the optional ones only when they hold a non-null or true value
 * or the format asks for defaults.
 */
package app.workout2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CreateSessionPayloadSerializer : GeneratedSerializer<CreateSessionPayload> {
    /**
     * The second argument to addElement marks an element as optional, so it may be absent from
     * input; for example workoutTitle (index 5) is optional while analytics (index 22) must be
     * present. The count 24 passed to the descriptor must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cynenix.base.model.CreateSessionPayload", this, 24).apply {
            addElement("userId", false)
            addElement("uuid", false)
            addElement("collectionId", false)
            addElement("stackUuid", false)
            addElement("workoutId", false)
            addElement("workoutTitle", true)
            addElement("workoutDesc", true)
            addElement("opponentSessionId", true)
            addElement("encodedDrillInfo", false)
            addElement("isPunchTracking", false)
            addElement("localStartTime", false)
            addElement("startTimestamp", false)
            addElement("isDrillWorkout", false)
            addElement("opponentType", true)
            addElement("isConsole", true)
            addElement("consoleId", true)
            addElement("botDifficulty", true)
            addElement("botSessionId", true)
            addElement("partnerUserId", true)
            addElement("partnerSessionUuid", true)
            addElement("partnerEncodedDrillInfo", true)
            addElement("guestEncodedDrillInfo", true)
            addElement("analytics", false)
            addElement("saveTimestamp", true)
        }

    /**
     * Entry i is the serializer for descriptor element i. Optional or nullable fields are wrapped
     * in nullable, so collectionId and stackUuid, though required, may carry an explicit null.
     * Indexes 13 and 16 take their serializer from CreateSessionPayload.childSerializers through
     * .value rather than building one here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        Int.serializer().nullable,
        String.serializer().nullable,
        Int.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer(),
        Boolean.serializer(),
        String.serializer(),
        Long.serializer(),
        Boolean.serializer(),
        CreateSessionPayload.childSerializers[13].value.nullable,
        Boolean.serializer(),
        String.serializer().nullable,
        CreateSessionPayload.childSerializers[16].value.nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        CreateSessionAnalyticsSerializer,
        Long.serializer().nullable
    )

    /**
     * Reads either in fixed order or by asking the decoder for each next index, and in both cases
     * defers validation of required elements to the constructor through readMask.
     */
    override fun deserialize(decoder: Decoder): CreateSessionPayload {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = CreateSessionPayload.childSerializers
        var userId = 0
        var uuid: String? = null
        var collectionId: Int? = null
        var stackUuid: String? = null
        var workoutId = 0
        var workoutTitle: String? = null
        var workoutDesc: String? = null
        var opponentSessionId: Int? = null
        var encodedDrillInfo: String? = null
        var isPunchTracking = false
        var localStartTime: String? = null
        var startTimestamp = 0L
        var isDrillWorkout = false
        var opponentType: OpponentType? = null
        var isConsole = false
        var consoleId: String? = null
        var botDifficulty: BotDifficulty? = null
        var botSessionId: Int? = null
        var partnerUserId: Int? = null
        var partnerSessionUuid: String? = null
        var partnerEncodedDrillInfo: String? = null
        var guestEncodedDrillInfo: String? = null
        var analytics: Analytics? = null
        var saveTimestamp: Long? = null
        var index: Int
        // One bit per element index that was read
        var readMask = 0
        var continueLoop = true
        // A decoder that reports sequential decoding promises every element in descriptor order,
        // so each index is read directly without calling decodeElementIndex.
        if (composite.decodeSequentially()) {
            userId = composite.decodeIntElement(descriptor, 0)
            uuid = composite.decodeStringElement(descriptor, 1)
            // In sequential mode there is no earlier value, so null is passed as the previous
            // value for every nullable element.
            collectionId = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            stackUuid = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            workoutId = composite.decodeIntElement(descriptor, 4)
            workoutTitle = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            workoutDesc = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            opponentSessionId = composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), null)
            encodedDrillInfo = composite.decodeStringElement(descriptor, 8)
            isPunchTracking = composite.decodeBooleanElement(descriptor, 9)
            localStartTime = composite.decodeStringElement(descriptor, 10)
            startTimestamp = composite.decodeLongElement(descriptor, 11)
            isDrillWorkout = composite.decodeBooleanElement(descriptor, 12)
            // The serializer from the table is not typed for OpponentType, so the decoded value is
            // cast back to the field type.
            opponentType = composite.decodeNullableSerializableElement(
                descriptor,
                13,
                serializers[13].value,
                null
            ) as OpponentType?
            isConsole = composite.decodeBooleanElement(descriptor, 14)
            consoleId = composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), null)
            botDifficulty = composite.decodeNullableSerializableElement(
                descriptor,
                16,
                serializers[16].value,
                null
            ) as BotDifficulty?
            botSessionId = composite.decodeNullableSerializableElement(descriptor, 17, Int.serializer(), null)
            partnerUserId = composite.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), null)
            partnerSessionUuid = composite.decodeNullableSerializableElement(descriptor, 19, String.serializer(), null)
            partnerEncodedDrillInfo =
                composite.decodeNullableSerializableElement(descriptor, 20, String.serializer(), null)
            guestEncodedDrillInfo = composite.decodeNullableSerializableElement(descriptor, 21, String.serializer(), null)
            analytics = composite.decodeSerializableElement(descriptor, 22, CreateSessionAnalyticsSerializer, null)
            saveTimestamp = composite.decodeNullableSerializableElement(descriptor, 23, Long.serializer(), null)
            // All 24 elements present
            readMask = 16777215
        } else {
            // decodeElementIndex returns the index of the next element in input order, which need
            // not match descriptor order, and -1 once the structure has no more elements.
            while (continueLoop) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        userId = composite.decodeIntElement(descriptor, 0)
                        // Element i sets bit 1 shl i; for example index 4 (workoutId) sets 16 and
                        // index 11 (startTimestamp) sets 2048.
                        readMask = readMask or 1
                    }

                    1 -> {
                        uuid = composite.decodeStringElement(descriptor, 1)
                        readMask = readMask or 2
                    }

                    2 -> {
                        collectionId =
                            composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), collectionId)
                        readMask = readMask or 4
                    }

                    3 -> {
                        stackUuid =
                            composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), stackUuid)
                        readMask = readMask or 8
                    }

                    4 -> {
                        workoutId = composite.decodeIntElement(descriptor, 4)
                        readMask = readMask or 16
                    }

                    5 -> {
                        workoutTitle =
                            composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), workoutTitle)
                        readMask = readMask or 32
                    }

                    6 -> {
                        workoutDesc =
                            composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), workoutDesc)
                        readMask = readMask or 64
                    }

                    7 -> {
                        opponentSessionId =
                            composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), opponentSessionId)
                        readMask = readMask or 128
                    }

                    8 -> {
                        // Required strings use decodeStringElement, which yields a non-null value,
                        // yet the local stays nullable because the element may never arrive.
                        encodedDrillInfo = composite.decodeStringElement(descriptor, 8)
                        readMask = readMask or 256
                    }

                    9 -> {
                        isPunchTracking = composite.decodeBooleanElement(descriptor, 9)
                        readMask = readMask or 512
                    }

                    10 -> {
                        localStartTime = composite.decodeStringElement(descriptor, 10)
                        readMask = readMask or 1024
                    }

                    11 -> {
                        startTimestamp = composite.decodeLongElement(descriptor, 11)
                        readMask = readMask or 2048
                    }

                    12 -> {
                        isDrillWorkout = composite.decodeBooleanElement(descriptor, 12)
                        readMask = readMask or 4096
                    }

                    13 -> {
                        opponentType = composite.decodeNullableSerializableElement(
                            descriptor,
                            13,
                            serializers[13].value,
                            opponentType
                        ) as OpponentType?
                        readMask = readMask or 8192
                    }

                    14 -> {
                        isConsole = composite.decodeBooleanElement(descriptor, 14)
                        readMask = readMask or 16384
                    }

                    15 -> {
                        consoleId =
                            composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), consoleId)
                        readMask = readMask or 32768
                    }

                    16 -> {
                        botDifficulty = composite.decodeNullableSerializableElement(
                            descriptor,
                            16,
                            serializers[16].value,
                            botDifficulty
                        ) as BotDifficulty?
                        readMask = readMask or 65536
                    }

                    17 -> {
                        botSessionId =
                            composite.decodeNullableSerializableElement(descriptor, 17, Int.serializer(), botSessionId)
                        readMask = readMask or 131072
                    }

                    18 -> {
                        partnerUserId =
                            composite.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), partnerUserId)
                        readMask = readMask or 262144
                    }

                    19 -> {
                        partnerSessionUuid = composite.decodeNullableSerializableElement(
                            descriptor,
                            19,
                            String.serializer(),
                            partnerSessionUuid
                        )
                        readMask = readMask or 524288
                    }

                    20 -> {
                        partnerEncodedDrillInfo = composite.decodeNullableSerializableElement(
                            descriptor,
                            20,
                            String.serializer(),
                            partnerEncodedDrillInfo
                        )
                        readMask = readMask or 1048576
                    }

                    21 -> {
                        guestEncodedDrillInfo = composite.decodeNullableSerializableElement(
                            descriptor,
                            21,
                            String.serializer(),
                            guestEncodedDrillInfo
                        )
                        readMask = readMask or 2097152
                    }

                    22 -> {
                        // analytics is required and non-nullable, so it uses
                        // decodeSerializableElement with CreateSessionAnalyticsSerializer instead
                        // of the nullable variant.
                        analytics =
                            composite.decodeSerializableElement(descriptor, 22, CreateSessionAnalyticsSerializer, analytics)
                        readMask = readMask or 4194304
                    }

                    23 -> {
                        saveTimestamp =
                            composite.decodeNullableSerializableElement(descriptor, 23, Long.serializer(), saveTimestamp)
                        readMask = readMask or 8388608
                    }

                    -1 -> {
                        // Index -1 ends the loop; any index outside 0 to 23 falls to the else
                        // branch and throws UnknownFieldException with that index.
                        continueLoop = false
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs after all elements are read and before the payload is built. Example:
        // input that omits only workoutTitle leaves bit 5 clear, giving a mask of 16777215 minus
        // 32 = 16777183, so the constructor sees workoutTitle as missing rather than as null.
        composite.endStructure(descriptor)
        // Mask-taking constructor: checks required elements and applies defaults for missing optional ones
        return CreateSessionPayload(
            readMask,
            userId,
            uuid,
            collectionId,
            stackUuid,
            workoutId,
            workoutTitle,
            workoutDesc,
            opponentSessionId,
            encodedDrillInfo,
            isPunchTracking,
            localStartTime,
            startTimestamp,
            isDrillWorkout,
            opponentType,
            isConsole,
            consoleId,
            botDifficulty,
            botSessionId,
            partnerUserId,
            partnerSessionUuid,
            partnerEncodedDrillInfo,
            guestEncodedDrillInfo,
            analytics,
            saveTimestamp
        )
    }

    /**
     * Writes elements in descriptor order; required elements are written unconditionally, while
     * optional ones are skipped when they hold null or false, unless the format reports that
     * defaults should be encoded.
     */
    override fun serialize(encoder: Encoder, value: CreateSessionPayload) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers = CreateSessionPayload.childSerializers
        composite.encodeIntElement(descriptor, 0, value.userId)
        composite.encodeStringElement(descriptor, 1, value.uuid)
        composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.collectionId)
        composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.stackUuid)
        composite.encodeIntElement(descriptor, 4, value.workoutId)
        // shouldEncodeElementDefault reflects the format's setting for this element; when it
        // returns false, a null title is left out of the output entirely rather than written as
        // null.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.workoutTitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.workoutTitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.workoutDesc != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.workoutDesc)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.opponentSessionId != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.opponentSessionId)
        }
        // Indexes 8 to 12 are required and non-nullable, so they are always written with the
        // primitive encode calls.
        composite.encodeStringElement(descriptor, 8, value.encodedDrillInfo)
        composite.encodeBooleanElement(descriptor, 9, value.isPunchTracking)
        composite.encodeStringElement(descriptor, 10, value.localStartTime)
        composite.encodeLongElement(descriptor, 11, value.startTimestamp)
        composite.encodeBooleanElement(descriptor, 12, value.isDrillWorkout)
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.opponentType != null) {
            // The table entry is untyped, so it is cast to a SerializationStrategy for
            // OpponentType before encoding.
            composite.encodeNullableSerializableElement(
                descriptor,
                13,
                serializers[13].value as SerializationStrategy<OpponentType>,
                value.opponentType
            )
        }
        // Unlike the nullable optionals, isConsole is tested for true, so false is omitted unless
        // the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.isConsole) {
            composite.encodeBooleanElement(descriptor, 14, value.isConsole)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.consoleId != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.consoleId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.botDifficulty != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                16,
                serializers[16].value as SerializationStrategy<BotDifficulty>,
                value.botDifficulty
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.botSessionId != null) {
            composite.encodeNullableSerializableElement(descriptor, 17, Int.serializer(), value.botSessionId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.partnerUserId != null) {
            composite.encodeNullableSerializableElement(descriptor, 18, Int.serializer(), value.partnerUserId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.partnerSessionUuid != null) {
            composite.encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.partnerSessionUuid)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.partnerEncodedDrillInfo != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                20,
                String.serializer(),
                value.partnerEncodedDrillInfo
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 21) || value.guestEncodedDrillInfo != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                21,
                String.serializer(),
                value.guestEncodedDrillInfo
            )
        }
        // analytics is required and is always written with its own serializer, without a default
        // check.
        composite.encodeSerializableElement(descriptor, 22, CreateSessionAnalyticsSerializer, value.analytics)
        if (composite.shouldEncodeElementDefault(descriptor, 23) || value.saveTimestamp != null) {
            composite.encodeNullableSerializableElement(descriptor, 23, Long.serializer(), value.saveTimestamp)
        }
        // endStructure closes the structure opened by beginStructure and must follow the last
        // element written.
        composite.endStructure(descriptor)
    }

    /**
     * Uses the interface's default result rather than supplying serializers of its own.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
