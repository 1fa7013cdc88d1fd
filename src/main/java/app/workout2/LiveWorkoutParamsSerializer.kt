/*
 * Converts LiveWorkoutParams, a 21-element record, to and from kotlinx.serialization formats, with
 * the descriptor, childSerializers, deserialize and serialize sharing one index order from 0 to
 * 20. Six elements are required (0, 1, 4, 5, 6 and 18) and the rest are marked optional, which
 * serialize uses to leave out values equal to a default unless the format asks for defaults.
 * deserialize records each element it reads as one bit of a mask and hands that mask to the
 * constructor along with the values. Nullable elements 2, 3, 9, 19 and 20 go through the nullable
 * encode and decode calls, while elements 6, 7 and 18 draw on LiveWorkoutParams.childSerializers.
 */
package app.workout2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A single shared instance, which passes itself to the descriptor as that descriptor's generated
 * serializer.
 */
object LiveWorkoutParamsSerializer : GeneratedSerializer<LiveWorkoutParams> {
    /**
     * A true second argument marks an element optional, so it may be absent from input and
     * serialize may skip it; the false ones (0, 1, 4, 5, 6 and 18) are always written.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cynenix.base.model.LiveWorkoutParams", this, 21).apply {
            addElement("primaryUserId", false)
            addElement("primaryUserName", false)
            addElement("primaryUserImageUrl", true)
            addElement("primaryUserAge", true)
            addElement("stackUuid", false)
            addElement("primaryWorkoutId", false)
            addElement("workouts", false)
            addElement("workoutIds", true)
            addElement("skipIntro", true)
            addElement("opponent", true)
            addElement("isGen1Trackers", true)
            addElement("showPostWorkout", true)
            addElement("isBrideLixInStack", true)
            addElement("hasPunchTrackingWorkout", true)
            addElement("hasKickTrackingWorkout", true)
            addElement("isNoHardwareMode", true)
            addElement("isDemoMode", true)
            addElement("musicSource", true)
            addElement("userPlatform", false)
            addElement("trainerId", true)
            addElement("punchChallengeParams", true)
        }

    /**
     * Index order matches the descriptor. The nullable wrappers at 2, 3, 9, 19 and 20 mirror the
     * elements that serialize and deserialize treat as nullable, and slots 6, 7 and 18 come from
     * LiveWorkoutParams.childSerializers at the same positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> { return arrayOf(
        Int.serializer(), String.serializer(), String.serializer().nullable,
        Int.serializer().nullable, String.serializer(), Int.serializer(),
        LiveWorkoutParams.childSerializers[6].value, LiveWorkoutParams.childSerializers[7].value,
        Boolean.serializer(), OpponentSerializer.nullable, Boolean.serializer(),
        Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(),
        Boolean.serializer(), String.serializer(), LiveWorkoutParams.childSerializers[18].value,
        Int.serializer().nullable,
        PunchChallengeParamsSerializer.nullable
    )
    }

    override fun deserialize(decoder: Decoder): LiveWorkoutParams {
        var index: Int
        val result: LiveWorkoutParams
        val composite = decoder.beginStructure(descriptor)
        // Despite the local name, this is the childSerializers array of LiveWorkoutParams, read by
        // element index at 6, 7 and 18.
        val lazySerializers = LiveWorkoutParams.childSerializers
        // Bit n of deserIndex is set once element n has been read.
        var deserIndex = 0
        var primaryUserId: Int
        var primaryUserName: String?
        var primaryUserImageUrl: String?
        var primaryUserAge: Int?
        var stackUuid: String?
        var primaryWorkoutId: Int
        var workouts: List<*>?
        var workoutIds: List<Int>?
        var skipIntro: Boolean
        var opponent: Opponent?
        var isGen1Trackers: Boolean
        var showPostWorkout: Boolean
        var isBrideLixInStack: Boolean
        var hasPunchTrackingWorkout: Boolean
        var hasKickTrackingWorkout: Boolean
        var isNoHardwareMode: Boolean
        var isDemoMode: Boolean
        var musicSource: String?
        var userPlatform: UserPlatform?
        var trainerId: Int?
        var punchChallengeParams: PunchChallengeParams?
        if (composite.decodeSequentially()) {
            // Sequential path: the format guarantees every element in index order, so each one is
            // read by its fixed index with no previous value to merge.
            primaryUserId = composite.decodeIntElement(descriptor, 0)
            primaryUserName = composite.decodeStringElement(descriptor, 1)
            // decodeNullableSerializableElement wraps the non-null String serializer and lets the
            // input carry an explicit null for this element.
            primaryUserImageUrl =
                composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            primaryUserAge =
                composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), null)
            stackUuid = composite.decodeStringElement(descriptor, 4)
            primaryWorkoutId = composite.decodeIntElement(descriptor, 5)
            // The unchecked casts to List<*> and List<Int> depend on slots 6 and 7 of
            // childSerializers producing lists of those shapes.
            workouts =
                composite.decodeSerializableElement(descriptor, 6, lazySerializers[6].value as KSerializer<List<*>>, null)
            workoutIds =
                composite.decodeSerializableElement(descriptor, 7, lazySerializers[7].value as KSerializer<List<Int>>, null)
            skipIntro = composite.decodeBooleanElement(descriptor, 8)
            opponent =
                composite.decodeNullableSerializableElement(descriptor, 9, OpponentSerializer, null)
            isGen1Trackers = composite.decodeBooleanElement(descriptor, 10)
            showPostWorkout = composite.decodeBooleanElement(descriptor, 11)
            isBrideLixInStack = composite.decodeBooleanElement(descriptor, 12)
            hasPunchTrackingWorkout = composite.decodeBooleanElement(descriptor, 13)
            hasKickTrackingWorkout = composite.decodeBooleanElement(descriptor, 14)
            isNoHardwareMode = composite.decodeBooleanElement(descriptor, 15)
            isDemoMode = composite.decodeBooleanElement(descriptor, 16)
            musicSource = composite.decodeStringElement(descriptor, 17)
            userPlatform =
                composite.decodeSerializableElement(descriptor, 18, lazySerializers[18].value as KSerializer<UserPlatform>, null)
            trainerId =
                composite.decodeNullableSerializableElement(descriptor, 19, Int.serializer(), null)
            punchChallengeParams =
                composite.decodeNullableSerializableElement(
                    descriptor,
                    20,
                    PunchChallengeParamsSerializer,
                    null
                )
            // 2097151 is 2^21 - 1, which sets bits 0 through 20, so the mask reports all 21
            // elements as read.
            deserIndex = 2097151
        } else {
            // Placeholders for unread elements are null for references, false for flags and 0 for
            // ids. Whenever an element is missing, its placeholder is passed to the constructor
            // as-is and that element's mask bit stays clear.
            var decoding = true
            primaryUserImageUrl = null
            primaryUserAge = null
            punchChallengeParams = null
            workoutIds = null
            trainerId = null
            userPlatform = null
            opponent = null
            workouts = null
            primaryUserName = null
            stackUuid = null
            musicSource = null
            isBrideLixInStack = false
            hasPunchTrackingWorkout = false
            hasKickTrackingWorkout = false
            isNoHardwareMode = false
            isDemoMode = false
            primaryUserId = 0
            skipIntro = false
            showPostWorkout = false
            isGen1Trackers = false
            primaryWorkoutId = 0
            while (decoding) {
                // -1 signals the end of the structure. Elements may arrive in any order, and an
                // unknown index throws UnknownFieldException.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        decoding = false
                    }
                    0 -> {
                        primaryUserId = composite.decodeIntElement(descriptor, 0)
                        deserIndex = deserIndex or 1
                    }
                    1 -> {
                        primaryUserName = composite.decodeStringElement(descriptor, 1)
                        deserIndex = deserIndex or 2
                    }
                    2 -> {
                        // Passing the current value as the previous value means a repeated element
                        // is decoded with the earlier result available to its serializer.
                        primaryUserImageUrl =
                            composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), primaryUserImageUrl)
                        deserIndex = deserIndex or 4
                    }
                    3 -> {
                        primaryUserAge =
                            composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), primaryUserAge)
                        deserIndex = deserIndex or 8
                    }
                    4 -> {
                        stackUuid = composite.decodeStringElement(descriptor, 4)
                        deserIndex = deserIndex or 16
                    }
                    5 -> {
                        primaryWorkoutId = composite.decodeIntElement(descriptor, 5)
                        deserIndex = deserIndex or 32
                    }
                    6 -> {
                        workouts =
                            composite.decodeSerializableElement(
                                descriptor,
                                6,
                                lazySerializers[6].value as KSerializer<List<*>>,
                                workouts
                            )
                        deserIndex = deserIndex or 64
                    }
                    7 -> {
                        workoutIds =
                            composite.decodeSerializableElement(
                                descriptor,
                                7,
                                lazySerializers[7].value as KSerializer<List<Int>>,
                                workoutIds
                            )
                        deserIndex = deserIndex or 128
                    }
                    8 -> {
                        skipIntro = composite.decodeBooleanElement(descriptor, 8)
                        deserIndex = deserIndex or 256
                    }
                    9 -> {
                        opponent =
                            composite.decodeNullableSerializableElement(descriptor, 9, OpponentSerializer, opponent)
                        deserIndex = deserIndex or 512
                    }
                    10 -> {
                        isGen1Trackers = composite.decodeBooleanElement(descriptor, 10)
                        deserIndex = deserIndex or 1024
                    }
                    11 -> {
                        showPostWorkout = composite.decodeBooleanElement(descriptor, 11)
                        deserIndex = deserIndex or 2048
                    }
                    12 -> {
                        isBrideLixInStack = composite.decodeBooleanElement(descriptor, 12)
                        deserIndex = deserIndex or 4096
                    }
                    13 -> {
                        hasPunchTrackingWorkout = composite.decodeBooleanElement(descriptor, 13)
                        deserIndex = deserIndex or 8192
                    }
                    14 -> {
                        hasKickTrackingWorkout = composite.decodeBooleanElement(descriptor, 14)
                        deserIndex = deserIndex or 16384
                    }
                    15 -> {
                        isNoHardwareMode = composite.decodeBooleanElement(descriptor, 15)
                        deserIndex = deserIndex or 32768
                    }
                    16 -> {
                        isDemoMode = composite.decodeBooleanElement(descriptor, 16)
                        deserIndex = deserIndex or 65536
                    }
                    17 -> {
                        musicSource = composite.decodeStringElement(descriptor, 17)
                        deserIndex = deserIndex or 131072
                    }
                    18 -> {
                        userPlatform =
                            composite.decodeSerializableElement(
                                descriptor,
                                18,
                                lazySerializers[18].value as KSerializer<UserPlatform>,
                                userPlatform
                            )
                        deserIndex = deserIndex or 262144
                    }
                    19 -> {
                        trainerId =
                            composite.decodeNullableSerializableElement(descriptor, 19, Int.serializer(), trainerId)
                        deserIndex = deserIndex or 524288
                    }
                    20 -> {
                        punchChallengeParams =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                20,
                                PunchChallengeParamsSerializer,
                                punchChallengeParams
                            )
                        // 1048576 is 1 shl 20, the last of the 21 bits. Example: reading only
                        // elements 0, 1, 4, 5, 6 and 18 gives 1 + 2 + 16 + 32 + 64 + 262144 =
                        // 262259.
                        deserIndex = deserIndex or 1048576
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The mask comes first, then the 21 values in element order; swapping two arguments of the
        // same type would still compile but would put values in the wrong fields.
        result = LiveWorkoutParams(
            deserIndex,
            primaryUserId,
            primaryUserName,
            primaryUserImageUrl,
            primaryUserAge,
            stackUuid,
            primaryWorkoutId,
            workouts,
            workoutIds,
            skipIntro,
            opponent,
            isGen1Trackers,
            showPostWorkout,
            isBrideLixInStack,
            hasPunchTrackingWorkout,
            hasKickTrackingWorkout,
            isNoHardwareMode,
            isDemoMode,
            musicSource,
            userPlatform,
            trainerId,
            punchChallengeParams
        )
        return result
    }

    /**
     * Required elements are written unconditionally. Each optional one is written only when
     * shouldEncodeElementDefault is true for it or its value differs from the value its condition
     * treats as the default.
     */
    override fun serialize(encoder: Encoder, value: LiveWorkoutParams) {
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = LiveWorkoutParams.childSerializers
        composite.encodeIntElement(descriptor, 0, value.primaryUserId)
        composite.encodeStringElement(descriptor, 1, value.primaryUserName)
        // Written when the format encodes defaults or the URL is non-null; otherwise a null URL is
        // left out of the output.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.primaryUserImageUrl != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.primaryUserImageUrl
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.primaryUserAge != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                Int.serializer(),
                value.primaryUserAge
            )
        }
        composite.encodeStringElement(descriptor, 4, value.stackUuid)
        composite.encodeIntElement(descriptor, 5, value.primaryWorkoutId)
        composite.encodeSerializableElement(descriptor, 6, lazySerializers[6].value as KSerializer<Any?>, value.workouts)
        // The default for workoutIds is the list of workoutId values taken from workouts. With
        // workouts whose ids are 3 and 5, a workoutIds of [3, 5] is skipped and [5] is written.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.workoutIds != value.workouts.map { it.workoutId }) {
            composite.encodeSerializableElement(descriptor, 7, lazySerializers[7].value as KSerializer<Any?>, value.workoutIds)
        }
        // Flags 8, 10, 11 and 13 through 16 are skipped when false unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.skipIntro) {
            composite.encodeBooleanElement(descriptor, 8, value.skipIntro)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.opponent != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                9,
                OpponentSerializer,
                value.opponent
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.isGen1Trackers) {
            composite.encodeBooleanElement(descriptor, 10, value.isGen1Trackers)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.showPostWorkout) {
            composite.encodeBooleanElement(descriptor, 11, value.showPostWorkout)
        }
        // Inverted test: unless defaults are encoded, this flag is skipped when true and written
        // when false.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || !value.isBrideLixInStack) {
            composite.encodeBooleanElement(descriptor, 12, value.isBrideLixInStack)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.hasPunchTrackingWorkout) {
            composite.encodeBooleanElement(descriptor, 13, value.hasPunchTrackingWorkout)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.hasKickTrackingWorkout) {
            composite.encodeBooleanElement(descriptor, 14, value.hasKickTrackingWorkout)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.isNoHardwareMode) {
            composite.encodeBooleanElement(descriptor, 15, value.isNoHardwareMode)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.isDemoMode) {
            composite.encodeBooleanElement(descriptor, 16, value.isDemoMode)
        }
        // Skipped when the value equals "noMusic"; any other source string is written.
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.musicSource != "noMusic") {
            composite.encodeStringElement(descriptor, 17, value.musicSource)
        }
        // Element 18 is required, so userPlatform is always written, through the slot 18
        // serializer cast to KSerializer<Any?>.
        composite.encodeSerializableElement(descriptor, 18, lazySerializers[18].value as KSerializer<Any?>, value.userPlatform)
        // trainerId here and punchChallengeParams below are left out when null unless defaults are
        // encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.trainerId != null) {
            composite.encodeNullableSerializableElement(descriptor, 19, Int.serializer(), value.trainerId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.punchChallengeParams != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                20,
                PunchChallengeParamsSerializer,
                value.punchChallengeParams
            )
        }
        // Closes the structure after element 20, so every element write must come before this
        // call.
        composite.endStructure(descriptor)
    }

    /**
     * Defers to the GeneratedSerializer default; this serializer handles the one type
     * LiveWorkoutParams with no type arguments supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
