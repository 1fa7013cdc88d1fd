/*
 * Converts SoundConfig, 24 float volume levels each named for a sound event, to and from any
 * kotlinx.serialization format, in the shape the compiler plugin generates. The descriptor fixes
 * each element's name and index, and deserialize, serialize and childSerializers all rely on that
 * same order, so moving or adding a field means changing the index in every place together.
 * deserialize records which elements appeared in a bit mask, which it passes to SoundConfig as the
 * first argument. serialize leaves out any value equal to its own per-field default unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sound

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SoundVolumeConfigSerializer : GeneratedSerializer<SoundConfig> {
    /**
     * The element count of 24 must equal the number of addElement calls. Every element is
     * optional, so input that leaves any of them out is still accepted.
     */
    override val descriptor: SerialDescriptor =
	PluginGeneratedSerialDescriptor("com.cynenix.base.sound.SoundVolumeManager.Config", this, 24).apply {
        // Indices follow call order: audioMixChanged is 0 and userWins is 23, and the index
        // arguments and seen bits below use the same numbering.
        addElement("audioMixChanged", isOptional = true)
        addElement("correctStrike", isOptional = true)
        addElement("wrongStrike", isOptional = true)
        addElement("oneTwoComplete", isOptional = true)
        addElement("playerReady", isOptional = true)
        addElement("countdown", isOptional = true)
        addElement("error", isOptional = true)
        addElement("pause", isOptional = true)
        addElement("achievementsPresented", isOptional = true)
        addElement("goalAchieved", isOptional = true)
        addElement("punchToStartComplete", isOptional = true)
        addElement("allTrackersReady", isOptional = true)
        addElement("trackerUp", isOptional = true)
        addElement("trackerDown", isOptional = true)
        addElement("resume", isOptional = true)
        addElement("roundBell", isOptional = true)
        addElement("userTakingLead", isOptional = true)
        addElement("userLosingLead", isOptional = true)
        addElement("exerciseTransition", isOptional = true)
        addElement("workoutComplete", isOptional = true)
        addElement("panelPresented", isOptional = true)
        addElement("panelUpdate", isOptional = true)
        addElement("statsRefresh", isOptional = true)
        addElement("userWins", isOptional = true)
    }

    /**
     * One serializer per element, in index order, and all of them are FloatSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        Array(24) { FloatSerializer }

    override fun deserialize(decoder: Decoder): SoundConfig {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Any element missing from the input keeps 0.0f here. The seen mask passed along at the
        // end is what records which elements were really decoded.
        var audioMixChanged = 0.0f
        var correctStrike = 0.0f
        var wrongStrike = 0.0f
        var oneTwoComplete = 0.0f
        var playerReady = 0.0f
        var countdown = 0.0f
        var error = 0.0f
        var pause = 0.0f
        var achievementsPresented = 0.0f
        var goalAchieved = 0.0f
        var punchToStartComplete = 0.0f
        var allTrackersReady = 0.0f
        var trackerUp = 0.0f
        var trackerDown = 0.0f
        var resume = 0.0f
        var roundBell = 0.0f
        var userTakingLead = 0.0f
        var userLosingLead = 0.0f
        var exerciseTransition = 0.0f
        var workoutComplete = 0.0f
        var panelPresented = 0.0f
        var panelUpdate = 0.0f
        var statsRefresh = 0.0f
        var userWins = 0.0f
        // Bit mask of the elements that were present in the input
        var seen: Int
        // A format that decodes sequentially delivers every element in index order, so all 24 are
        // read without asking for indices. 16777215 is 2^24 - 1, with all 24 bits set.
        if (compositeDecoder.decodeSequentially()) {
            audioMixChanged = compositeDecoder.decodeFloatElement(descriptor, 0)
            correctStrike = compositeDecoder.decodeFloatElement(descriptor, 1)
            wrongStrike = compositeDecoder.decodeFloatElement(descriptor, 2)
            oneTwoComplete = compositeDecoder.decodeFloatElement(descriptor, 3)
            playerReady = compositeDecoder.decodeFloatElement(descriptor, 4)
            countdown = compositeDecoder.decodeFloatElement(descriptor, 5)
            error = compositeDecoder.decodeFloatElement(descriptor, 6)
            pause = compositeDecoder.decodeFloatElement(descriptor, 7)
            achievementsPresented = compositeDecoder.decodeFloatElement(descriptor, 8)
            goalAchieved = compositeDecoder.decodeFloatElement(descriptor, 9)
            punchToStartComplete = compositeDecoder.decodeFloatElement(descriptor, 10)
            allTrackersReady = compositeDecoder.decodeFloatElement(descriptor, 11)
            trackerUp = compositeDecoder.decodeFloatElement(descriptor, 12)
            trackerDown = compositeDecoder.decodeFloatElement(descriptor, 13)
            resume = compositeDecoder.decodeFloatElement(descriptor, 14)
            roundBell = compositeDecoder.decodeFloatElement(descriptor, 15)
            userTakingLead = compositeDecoder.decodeFloatElement(descriptor, 16)
            userLosingLead = compositeDecoder.decodeFloatElement(descriptor, 17)
            exerciseTransition = compositeDecoder.decodeFloatElement(descriptor, 18)
            workoutComplete = compositeDecoder.decodeFloatElement(descriptor, 19)
            panelPresented = compositeDecoder.decodeFloatElement(descriptor, 20)
            panelUpdate = compositeDecoder.decodeFloatElement(descriptor, 21)
            statsRefresh = compositeDecoder.decodeFloatElement(descriptor, 22)
            userWins = compositeDecoder.decodeFloatElement(descriptor, 23)
            seen = 16777215
        } else {
            // Otherwise elements arrive in any order, one index per call. -1 means the structure
            // is done, and any index outside 0 to 23 throws UnknownFieldException.
            seen = 0
            var reading = true
            while (reading) {
                val element = compositeDecoder.decodeElementIndex(descriptor)
                // Example: if only correctStrike (bit 2) and roundBell (bit 32768) appear, seen
                // ends as 32770. If an element repeats, its last value wins and its bit stays set.
                when (element) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        audioMixChanged = compositeDecoder.decodeFloatElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        correctStrike = compositeDecoder.decodeFloatElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        wrongStrike = compositeDecoder.decodeFloatElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        oneTwoComplete = compositeDecoder.decodeFloatElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        playerReady = compositeDecoder.decodeFloatElement(descriptor, 4)
                        seen = seen or 16
                    }
                    5 -> {
                        countdown = compositeDecoder.decodeFloatElement(descriptor, 5)
                        seen = seen or 32
                    }
                    6 -> {
                        error = compositeDecoder.decodeFloatElement(descriptor, 6)
                        seen = seen or 64
                    }
                    7 -> {
                        pause = compositeDecoder.decodeFloatElement(descriptor, 7)
                        seen = seen or 128
                    }
                    8 -> {
                        achievementsPresented = compositeDecoder.decodeFloatElement(descriptor, 8)
                        seen = seen or 256
                    }
                    9 -> {
                        goalAchieved = compositeDecoder.decodeFloatElement(descriptor, 9)
                        seen = seen or 512
                    }
                    10 -> {
                        punchToStartComplete = compositeDecoder.decodeFloatElement(descriptor, 10)
                        // Each bit is 1 shl index; here 1 shl 10 = 1024.
                        seen = seen or 1024
                    }
                    11 -> {
                        allTrackersReady = compositeDecoder.decodeFloatElement(descriptor, 11)
                        seen = seen or 2048
                    }
                    12 -> {
                        trackerUp = compositeDecoder.decodeFloatElement(descriptor, 12)
                        seen = seen or 4096
                    }
                    13 -> {
                        trackerDown = compositeDecoder.decodeFloatElement(descriptor, 13)
                        seen = seen or 8192
                    }
                    14 -> {
                        resume = compositeDecoder.decodeFloatElement(descriptor, 14)
                        seen = seen or 16384
                    }
                    15 -> {
                        roundBell = compositeDecoder.decodeFloatElement(descriptor, 15)
                        seen = seen or 32768
                    }
                    16 -> {
                        userTakingLead = compositeDecoder.decodeFloatElement(descriptor, 16)
                        seen = seen or 65536
                    }
                    17 -> {
                        userLosingLead = compositeDecoder.decodeFloatElement(descriptor, 17)
                        seen = seen or 131072
                    }
                    18 -> {
                        exerciseTransition = compositeDecoder.decodeFloatElement(descriptor, 18)
                        seen = seen or 262144
                    }
                    19 -> {
                        workoutComplete = compositeDecoder.decodeFloatElement(descriptor, 19)
                        seen = seen or 524288
                    }
                    20 -> {
                        panelPresented = compositeDecoder.decodeFloatElement(descriptor, 20)
                        seen = seen or 1048576
                    }
                    21 -> {
                        panelUpdate = compositeDecoder.decodeFloatElement(descriptor, 21)
                        seen = seen or 2097152
                    }
                    22 -> {
                        statsRefresh = compositeDecoder.decodeFloatElement(descriptor, 22)
                        seen = seen or 4194304
                    }
                    23 -> {
                        userWins = compositeDecoder.decodeFloatElement(descriptor, 23)
                        // The highest bit, 8388608 = 1 shl 23, belongs to index 23, and all 24
                        // bits together add up to 16777215.
                        seen = seen or 8388608
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        // endStructure is called once, after the last element has been read, to pair with
        // beginStructure above.
        compositeDecoder.endStructure(descriptor)
        // The arguments must follow SoundConfig's parameter order: the mask first, then the 24
        // values in descriptor index order.
        return SoundConfig(
            seen,
            audioMixChanged,
            correctStrike,
            wrongStrike,
            oneTwoComplete,
            playerReady,
            countdown,
            error,
            pause,
            achievementsPresented,
            goalAchieved,
            punchToStartComplete,
            allTrackersReady,
            trackerUp,
            trackerDown,
            resume,
            roundBell,
            userTakingLead,
            userLosingLead,
            exerciseTransition,
            workoutComplete,
            panelPresented,
            panelUpdate,
            statsRefresh,
            userWins
        )
    }

    /**
     * Each element is written only if the format asks for defaults or the value differs from that
     * element's own default. Example: with defaults not encoded, correctStrike = 0.7f and
     * wrongStrike = 0.9f write only wrongStrike.
     */
    override fun serialize(encoder: Encoder, value: SoundConfig) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Float.compareTo is used instead of ==. So an exact 0.7f is skipped, 0.0f and -0.0f count
        // as different, and NaN counts as unequal to every default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.audioMixChanged.compareTo(0.7f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 0, value.audioMixChanged)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.correctStrike.compareTo(0.7f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 1, value.correctStrike)
        }
        // The default changes from field to field: 1.0f here, 0.5f for oneTwoComplete, down to
        // 0.18f for panelPresented.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.wrongStrike.compareTo(1.0f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 2, value.wrongStrike)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.oneTwoComplete.compareTo(0.5f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 3, value.oneTwoComplete)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.playerReady.compareTo(0.65f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 4, value.playerReady)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.countdown.compareTo(0.7f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 5, value.countdown)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.error.compareTo(0.7f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 6, value.error)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.pause.compareTo(0.5f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 7, value.pause)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.achievementsPresented.compareTo(0.4f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 8, value.achievementsPresented)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.goalAchieved.compareTo(0.5f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 9, value.goalAchieved)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.punchToStartComplete.compareTo(0.7f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 10, value.punchToStartComplete)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.allTrackersReady.compareTo(0.7f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 11, value.allTrackersReady)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.trackerUp.compareTo(0.7f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 12, value.trackerUp)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.trackerDown.compareTo(0.7f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 13, value.trackerDown)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.resume.compareTo(0.6f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 14, value.resume)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.roundBell.compareTo(0.8f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 15, value.roundBell)
        }
        // Example: userTakingLead = 0.2f is omitted, while 0.21f is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.userTakingLead.compareTo(0.2f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 16, value.userTakingLead)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.userLosingLead.compareTo(0.25f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 17, value.userLosingLead)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.exerciseTransition.compareTo(1.0f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 18, value.exerciseTransition)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.workoutComplete.compareTo(0.6f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 19, value.workoutComplete)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.panelPresented.compareTo(0.18f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 20, value.panelPresented)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.panelUpdate.compareTo(0.25f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 21, value.panelUpdate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.statsRefresh.compareTo(0.5f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 22, value.statsRefresh)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || value.userWins.compareTo(0.4f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 23, value.userWins)
        }
        // Closes the structure opened above, after all 24 conditional writes.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * SoundConfig has no type parameters, so there are no serializers to return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
