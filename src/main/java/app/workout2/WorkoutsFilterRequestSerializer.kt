/*
 * Converts WorkoutsFilterRequest to and from any kotlinx.serialization format as a 19-element
 * structure whose indices 0 to 18 are fixed by the descriptor built in init. childSerializers,
 * deserialize and serialize all rely on that index order. They also share the per-index lazy
 * serializers in WorkoutsFilterRequest.childSerializers for collection-typed elements. Decoding
 * records which elements it read in a bit mask passed to the constructor. Encoding skips an
 * element that equals the value it is compared with, unless the format asks for defaults.
 */
package app.workout2

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to the
 * internal serialization API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WorkoutsFilterRequestSerializer : GeneratedSerializer<WorkoutsFilterRequest> {
    /**
     * Assigned once in init; its element order defines the indices 0 to 18 that every other method
     * in this object uses.
     */
    override val descriptor: SerialDescriptor

    init {
        // Declares a descriptor with 19 elements, matching the 19 addElement calls below and the
        // 19 slots every method handles.
        val pluginClassDesc = PluginGeneratedSerialDescriptor("com.cynenix.base.model.WorkoutsFilterRequest", this, 19)
        // Each addElement call takes the next index in call order, and the true flag marks the
        // element optional, so input may leave it out. Moving a call renumbers every element after
        // it, in all three methods at once.
        pluginClassDesc.addElement("limit", true)
        pluginClassDesc.addElement("isCompleted", true)
        pluginClassDesc.addElement("isBookmarked", true)
        pluginClassDesc.addElement("workoutTagIds", true)
        pluginClassDesc.addElement("workoutTypes", true)
        pluginClassDesc.addElement("rounds", true)
        pluginClassDesc.addElement("durations", true)
        pluginClassDesc.addElement("trainerIds", true)
        pluginClassDesc.addElement("workoutLevels", true)
        pluginClassDesc.addElement("workoutSubtypes", true)
        pluginClassDesc.addElement("areTrackersRequired", true)
        pluginClassDesc.addElement("isTutorial", true)
        pluginClassDesc.addElement("workoutIds", true)
        pluginClassDesc.addElement("excludedWorkoutIds", true)
        pluginClassDesc.addElement("visible", true)
        pluginClassDesc.addElement("available", true)
        pluginClassDesc.addElement("releaseDateGreaterThan", true)
        pluginClassDesc.addElement("releaseDateLessThan", true)
        pluginClassDesc.addElement("equipment", true)
        descriptor = pluginClassDesc
    }

    /**
     * Returns one serializer per element index. Slots for nullable properties are wrapped with
     * nullable. Slots 6 (durations), 11 (isTutorial) and 15 (available) use the plain serializer,
     * matching the non-null decode calls used for those indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = WorkoutsFilterRequest.childSerializers
        // All 19 slots are filled below, so none of the nulls from arrayOfNulls remain in the
        // returned array.
        val serializersA = arrayOfNulls<KSerializer<*>>(19)
        serializersA[0] = Int.serializer().nullable
        val booleanSerializer = Boolean.serializer()
        serializersA[1] = booleanSerializer.nullable
        serializersA[2] = booleanSerializer.nullable
        // Collection elements take their serializers from the lazy entries of
        // WorkoutsFilterRequest.childSerializers at the same index, reading .value to obtain them.
        serializersA[3] = (serializers[3].value as KSerializer<Any>).nullable
        serializersA[4] = (serializers[4].value as KSerializer<Any>).nullable
        serializersA[5] = (serializers[5].value as KSerializer<Any>).nullable
        serializersA[6] = serializers[6].value as KSerializer<*>
        serializersA[7] = (serializers[7].value as KSerializer<Any>).nullable
        serializersA[8] = (serializers[8].value as KSerializer<Any>).nullable
        serializersA[9] = (serializers[9].value as KSerializer<Any>).nullable
        serializersA[10] = booleanSerializer.nullable
        serializersA[11] = booleanSerializer
        serializersA[12] = (serializers[12].value as KSerializer<Any>).nullable
        serializersA[13] = (serializers[13].value as KSerializer<Any>).nullable
        serializersA[14] = booleanSerializer.nullable
        serializersA[15] = booleanSerializer
        serializersA[16] = String.serializer().nullable
        serializersA[17] = String.serializer().nullable
        serializersA[18] = (serializers[18].value as KSerializer<Any>).nullable
        return serializersA as Array<KSerializer<*>>
    }

    /**
     * Reads one WorkoutsFilterRequest either in declaration order or by element index, as the
     * decoder chooses. It then builds the object from the decoded locals plus a bit mask of which
     * elements were present.
     */
    override fun deserialize(decoder: Decoder): WorkoutsFilterRequest {
        val descriptor = descriptor
        // Properties (local variables)
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // The same index-aligned lazy serializers that childSerializers and serialize use, so each
        // collection element is read and written with one serializer.
        val localSerializers = WorkoutsFilterRequest.childSerializers

        // Bit i is set once element i has been decoded; input holding only limit and visible gives
        // 1 or 16384 = 16385.
        var bitMask0: Int = 0
        // Locals start as null, or false for the two plain Boolean elements, and keep that value
        // when the input lacks the element; the clear mask bit marks that case.
        var limit: Int? = null
        var isCompleted: Boolean? = null
        var isBookmarked: Boolean? = null
        var workoutTagIds: List<*>? = null
        var workoutTypes: Set<*>? = null
        var rounds: List<*>? = null
        var durations: List<*>? = null
        var trainerIds: List<*>? = null
        var workoutLevels: List<*>? = null
        var workoutSubtypes: List<*>? = null
        var areTrackersRequired: Boolean? = null
        var isTutorial = false
        var workoutIds: List<*>? = null
        var excludedWorkoutIds: List<*>? = null
        var visible: Boolean? = null
        var available = false
        var releaseDateGreaterThan: String? = null
        var releaseDateLessThan: String? = null
        var equipment: List<*>? = null
        // Loop flag for the indexed path, cleared when the decoder reports the end of the
        // structure.
        var decode = true

        // True when the decoder commits to delivering every element in index order without index
        // lookups. This branch then reads all 19 and ends with the mask at 0x7FFFF, that is
        // 524287, all bits set.
        if (compositeDecoder.decodeSequentially()) {
            limit = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), limit)
            val booleanSerializer = Boolean.serializer()
            // Sets bit 0 for limit, read just above; each later or follows the element it marks,
            // so bit k is set right after element k.
            bitMask0 = bitMask0 or 1
            isCompleted = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, booleanSerializer, isCompleted)
            bitMask0 = bitMask0 or 2
            isBookmarked = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, booleanSerializer, isBookmarked)
            bitMask0 = bitMask0 or 4
            // The last argument is the local's current value, still null on this path, which the
            // format may use as the previous value of the element.
            workoutTagIds = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, localSerializers[3].value as DeserializationStrategy<List<*>?>, workoutTagIds)
            bitMask0 = bitMask0 or 8
            workoutTypes = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, localSerializers[4].value as DeserializationStrategy<Set<*>?>, workoutTypes)
            bitMask0 = bitMask0 or 16
            rounds = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, localSerializers[5].value as DeserializationStrategy<List<*>?>, rounds)
            bitMask0 = bitMask0 or 32
            // durations is read with the non-nullable call, matching the plain serializer at index
            // 6 in childSerializers.
            durations = compositeDecoder.decodeSerializableElement(descriptor, 6, localSerializers[6].value as DeserializationStrategy<List<*>>, durations)
            bitMask0 = bitMask0 or 64
            trainerIds = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, localSerializers[7].value as DeserializationStrategy<List<*>?>, trainerIds)
            bitMask0 = bitMask0 or 128
            workoutLevels = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, localSerializers[8].value as DeserializationStrategy<List<*>?>, workoutLevels)
            bitMask0 = bitMask0 or 256 //256
            workoutSubtypes = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, localSerializers[9].value as DeserializationStrategy<List<*>?>, workoutSubtypes)
            bitMask0 = bitMask0 or 512 //512
            areTrackersRequired = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, booleanSerializer, areTrackersRequired)
            bitMask0 = bitMask0 or 1024 //1024
            // isTutorial and available (index 15) are plain Booleans, decoded with
            // decodeBooleanElement rather than a nullable serializer.
            isTutorial = compositeDecoder.decodeBooleanElement(descriptor, 11)
            bitMask0 = bitMask0 or 2048 //2048
            workoutIds = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, localSerializers[12].value as DeserializationStrategy<List<*>?>, workoutIds)
            bitMask0 = bitMask0 or 4096 //4096
            excludedWorkoutIds = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, localSerializers[13].value as DeserializationStrategy<List<*>?>, excludedWorkoutIds)
            bitMask0 = bitMask0 or 8192 //8192
            visible = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, booleanSerializer, visible)
            bitMask0 = bitMask0 or 16384 //16384
            available = compositeDecoder.decodeBooleanElement(descriptor, 15)
            bitMask0 = bitMask0 or 32768 //32768
            val stringSerializer = String.serializer()
            releaseDateGreaterThan = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, stringSerializer, releaseDateGreaterThan)
            // Operand order differs from the other lines, but or is commutative, so this sets bit
            // 16 just as the loop branch does.
            bitMask0 = 0x10000 or bitMask0 //65536
            releaseDateLessThan = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, stringSerializer, releaseDateLessThan)
            bitMask0 = 0x20000 or bitMask0 //131072
            equipment = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, localSerializers[18].value as DeserializationStrategy<List<*>?>, equipment)
            bitMask0 = bitMask0 or 0x40000 //262144
        } else {
            while (decode) {
                // decodeElementIndex returns the next element's index in whatever order the input
                // holds them, or -1 at the end of the structure.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                // Dispatches on the index. The else branch throws UnknownFieldException for any
                // index outside 0 to 18. Whether unknown input keys ever reach it depends on the
                // format's own settings.
                when (index) {
                    -1 -> decode = false
                    0 -> {
                        // A repeated key is decoded again with the earlier value passed in, the
                        // later value replaces the local, and the mask bit is simply set again.
                        limit = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), limit)
                        bitMask0 = bitMask0 or 0x1 //1
                    }
                    1 -> {
                        isCompleted = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), isCompleted)
                        bitMask0 = bitMask0 or 0x2 //2
                    }
                    2 -> {
                        isBookmarked = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), isBookmarked)
                        bitMask0 = bitMask0 or 0x4 //4
                    }
                    3 -> {
                        workoutTagIds = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, localSerializers[3].value as DeserializationStrategy<List<*>?>, workoutTagIds)
                        bitMask0 = bitMask0 or 0x8 //8
                    }
                    4 -> {
                        workoutTypes = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, localSerializers[4].value as DeserializationStrategy<Set<*>?>, workoutTypes)
                        bitMask0 = bitMask0 or 0x10 //16
                    }
                    5 -> {
                        rounds = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, localSerializers[5].value as DeserializationStrategy<List<*>?>, rounds)
                        bitMask0 = bitMask0 or 0x20 //32
                    }
                    6 -> {
                        // Index 6 is the only collection read without nullable handling, mirroring
                        // the plain serializer at index 6 in childSerializers.
                        durations = compositeDecoder.decodeSerializableElement(descriptor, 6, localSerializers[6].value as DeserializationStrategy<List<*>>, durations)
                        bitMask0 = bitMask0 or 0x40 //64
                    }
                    7 -> {
                        trainerIds = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, localSerializers[7].value as DeserializationStrategy<List<*>?>, trainerIds)
                        bitMask0 = bitMask0 or 0x80 //128
                    }
                    8 -> {
                        workoutLevels = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, localSerializers[8].value as DeserializationStrategy<List<*>?>, workoutLevels)
                        bitMask0 = bitMask0 or 0x100 //256
                    }
                    9 -> {
                        workoutSubtypes = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, localSerializers[9].value as DeserializationStrategy<List<*>?>, workoutSubtypes)
                        bitMask0 = bitMask0 or 0x200 //512
                    }
                    10 -> {
                        areTrackersRequired = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), areTrackersRequired)
                        bitMask0 = bitMask0 or 0x400 //1024
                    }
                    11 -> {
                        isTutorial = compositeDecoder.decodeBooleanElement(descriptor, 11)
                        bitMask0 = bitMask0 or 0x800 //2048
                    }
                    12 -> {
                        workoutIds = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, localSerializers[12].value as DeserializationStrategy<List<*>?>, workoutIds)
                        bitMask0 = bitMask0 or 0x1000 //4096
                    }
                    13 -> {
                        excludedWorkoutIds = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, localSerializers[13].value as DeserializationStrategy<List<*>?>, excludedWorkoutIds)
                        bitMask0 = bitMask0 or 0x2000 //8192
                    }
                    14 -> {
                        visible = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), visible)
                        bitMask0 = bitMask0 or 0x4000 //16384
                    }
                    15 -> {
                        available = compositeDecoder.decodeBooleanElement(descriptor, 15)
                        bitMask0 = bitMask0 or 0x8000 //32768
                    }
                    16 -> {
                        releaseDateGreaterThan = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, String.serializer(), releaseDateGreaterThan)
                        bitMask0 = bitMask0 or 0x10000 //65536
                    }
                    17 -> {
                        releaseDateLessThan = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, String.serializer(), releaseDateLessThan)
                        bitMask0 = bitMask0 or 0x20000 // 131072
                    }
                    18 -> {
                        equipment = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, localSerializers[18].value as DeserializationStrategy<List<*>?>, equipment)
                        bitMask0 = bitMask0 or 0x40000 //262144
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Must follow the last element read so the format can finish the structure, such as
        // consuming a closing bracket in JSON.
        compositeDecoder.endStructure(descriptor)
        // The mask goes first, then the 19 values in descriptor order; every decoded local is
        // passed whether or not its bit is set.
        return WorkoutsFilterRequest(
            bitMask0,
            limit,
            isCompleted,
            isBookmarked,
            workoutTagIds,
            workoutTypes,
            rounds,
            durations,
            trainerIds,
            workoutLevels,
            workoutSubtypes,
            areTrackersRequired,
            isTutorial,
            workoutIds,
            excludedWorkoutIds,
            visible,
            available,
            releaseDateGreaterThan,
            releaseDateLessThan,
            equipment
        )
    }

    /**
     * Writes the 19 elements in index order. Each is written only when the format asks for
     * defaults via shouldEncodeElementDefault, or when its value differs from the value it is
     * compared with. Default-looking values are therefore left out of compact output.
     */
    override fun serialize(encoder: Encoder, value: WorkoutsFilterRequest) {
        val descriptor = descriptor
        // Properties (fields)
        val equipment = value.equipment
        val releaseDateLessThan = value.releaseDateLessThan
        val releaseDateGreaterThan = value.releaseDateGreaterThan
        val available = value.available
        val visible = value.visible
        val excludedWorkoutIds = value.excludedWorkoutIds
        val workoutIds = value.workoutIds
        val isTutorial = value.isTutorial
        val areTrackersRequired = value.areTrackersRequired
        val workoutSubtypes = value.workoutSubtypes
        val workoutLevels = value.workoutLevels
        val trainerIds = value.trainerIds
        val durations = value.durations
        val rounds = value.rounds
        val workoutTypes = value.workoutTypes
        val workoutTagIds = value.workoutTagIds
        val isBookmarked = value.isBookmarked
        val isCompleted = value.isCompleted
        val limit = value.limit

        // Every element write below sits between beginStructure and endStructure on this composite
        // encoder.
        val compositeEncoder = encoder.beginStructure(descriptor)
        val localSerializers = WorkoutsFilterRequest.childSerializers
        // limit is skipped only when it equals 0; a null limit differs from 0 and is written as an
        // explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || limit != 0) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), limit)
        }
        // The nullable elements 1 to 13, apart from 6 and 11, are skipped when null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || isCompleted != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), isCompleted)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || isBookmarked != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), isBookmarked)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || workoutTagIds != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, localSerializers[3].value as SerializationStrategy<Any?>, workoutTagIds)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || workoutTypes != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, localSerializers[4].value as SerializationStrategy<Any?>, workoutTypes)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || rounds != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, localSerializers[5].value as SerializationStrategy<Any?>, rounds)
        }
        // durations is skipped when it equals an empty list. List equality is by content, so any
        // empty list counts, and a non-empty one is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || durations != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 6, localSerializers[6].value as SerializationStrategy<Any?>, durations)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || trainerIds != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, localSerializers[7].value as SerializationStrategy<Any?>, trainerIds)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || workoutLevels != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, localSerializers[8].value as SerializationStrategy<Any?>, workoutLevels)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || workoutSubtypes != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, localSerializers[9].value as SerializationStrategy<Any?>, workoutSubtypes)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || areTrackersRequired != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), areTrackersRequired)
        }
        // isTutorial is written only when true, or when defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || isTutorial) {
            compositeEncoder.encodeBooleanElement(descriptor, 11, isTutorial)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || workoutIds != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, localSerializers[12].value as SerializationStrategy<Any?>, workoutIds)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || excludedWorkoutIds != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, localSerializers[13].value as SerializationStrategy<Any?>, excludedWorkoutIds)
        }
        // visible is skipped when true; false and null are both written, null as an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || visible != true) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), visible)
        }
        // available is the reverse of isTutorial: written when false and skipped when true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || !available) {
            compositeEncoder.encodeBooleanElement(descriptor, 15, available)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || releaseDateGreaterThan != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, String.serializer(), releaseDateGreaterThan)
        }
        // Without the defaults request, releaseDateLessThan is compared with a string built at
        // encode time, so whether it is written depends on the current day.
        if (!compositeEncoder.shouldEncodeElementDefault(descriptor, 17)) {
            // Takes the current date in the system default zone and keeps only the date part. It
            // then formats midnight of that date at UTC with ISO_OFFSET_DATE_TIME, giving text of
            // the form <date>T00:00Z; minusDays(0L) leaves the date unchanged.
            val d = ZonedDateTime.now()
                .minusDays(0L)
                .toLocalDate()
                .atStartOfDay(ZoneOffset.UTC)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            // Only an exact string match with that value is skipped; a null, another spelling of
            // the same instant, or another day's date is written.
            if (releaseDateLessThan != d) compositeEncoder.encodeNullableSerializableElement(descriptor, 17, String.serializer(), releaseDateLessThan)
        } else {
            // With defaults requested the element is always written, null included.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 17, String.serializer(), releaseDateLessThan)
        }
        // equipment follows the same skip-when-null rule as the other nullable collections.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || equipment != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 18, localSerializers[18].value as SerializationStrategy<Any?>, equipment)
        }

        // Must follow the last element write so the format can close the structure.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Uses the GeneratedSerializer default; this serializer supplies no type-parameter serializers
     * of its own.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
