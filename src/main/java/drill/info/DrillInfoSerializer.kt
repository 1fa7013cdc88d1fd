/*
 * Converts DrillInfo to and from any kotlinx.serialization format through twenty indexed elements,
 * using the order of the descriptor's names. The same index ties together a descriptor entry, a
 * slot in childSerializers, a branch in deserialize and a guarded write in serialize, so all four
 * must change together. Deserialize builds a bit mask of the elements it read and passes it to the
 * DrillInfo constructor. Serialize leaves out each element that equals its default unless the
 * format asks for defaults. Most list and enum serializers come lazily from
 * DrillInfo.typeSerializers, which is read at the same indices as the descriptor.
 */
package drill.info

import app.serialization.ActiveFeatureSetSerializer
import app.serialization.DrillSoundInfoSerializer
import app.serialization.ReferenceTimeInstantSerializer
import app.strike.Idle
import app.summary.StrikeSummary
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object DrillInfoSerializer : GeneratedSerializer<DrillInfo> {
  /**
   * The element count of 20 must equal the number of addElement calls below and the array sizes
   * used in childSerializers; bit i of the mask in deserialize corresponds to the element added
   * i-th.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.cynenix.drill.info.DrillInfo",
    this,
    20,
  ).apply {
    // The second argument marks each element as optional, so an input that lacks a key is accepted
    // and the missing index just leaves its mask bit clear.
    addElement("start_time", true)
    addElement("rounds", true)
    addElement("strikes", true)
    addElement("opponentStrikes", true)
    addElement("heart_rate", true)
    addElement("opponentHeartRateReadings", true)
    addElement("ui", true)
    addElement("music_source", true)
    addElement("pauses", true)
    addElement("roll", true)
    addElement("starting_date", true)
    addElement("ending_date", true)
    addElement("time", true)
    addElement("output", true)
    addElement("goal", true)
    addElement("punch_count", true)
    addElement("reps", true)
    addElement("sounds", true)
    addElement("sound", true)
    addElement("isPunchTracking", true)
  }

  /**
   * Returns one serializer per descriptor index, in descriptor order, and formats read it for
   * element structure and nullability; any slot left unassigned would stay null despite the final
   * cast.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = DrillInfo.typeSerializers
    val serializers = arrayOfNulls<KSerializer<*>>(20)
    val doubleSerializer = Double.serializer()
    // Indexes 0, 6, 9 to 16, 18 and 19 use fixed serializers, and every other index takes the
    // value of the lazy entry at the same position in DrillInfo.typeSerializers.
    serializers[0] = doubleSerializer
    serializers[1] = lazySerializers[1].value
    serializers[2] = lazySerializers[2].value
    serializers[3] = lazySerializers[3].value
    serializers[4] = lazySerializers[4].value
    serializers[5] = lazySerializers[5].value
    serializers[6] = ActiveFeatureSetSerializer
    serializers[7] = lazySerializers[7].value
    serializers[8] = lazySerializers[8].value
    val booleanSerializer = Boolean.serializer()
    serializers[9] = booleanSerializer
    val referenceTimeInstantSerializer = ReferenceTimeInstantSerializer
    serializers[10] = referenceTimeInstantSerializer.nullable
    serializers[11] = referenceTimeInstantSerializer.nullable
    serializers[12] = doubleSerializer.nullable
    serializers[13] = doubleSerializer.nullable
    serializers[14] = booleanSerializer
    val intSerializer = Int.serializer()
    serializers[15] = intSerializer.nullable
    serializers[16] = intSerializer.nullable
    // Only index 17 among the lazy entries is wrapped as nullable, matching the nullable decode
    // and encode calls used for sounds.
    serializers[17] = (lazySerializers[17].value as KSerializer<Any>).nullable
    serializers[18] = DrillSoundInfoSerializer.nullable
    serializers[19] = booleanSerializer
    return serializers as Array<KSerializer<*>>
  }

  /**
   * Reads every element into a local, tracks which ones arrived in a bit mask, and hands both to
   * the DrillInfo constructor after the structure is closed.
   */
  override fun deserialize(decoder: Decoder): DrillInfo {
    var mask: Int
    var startTime: Double
    var rounds: List<*>?
    var strikes: List<*>?
    var opponentStrikes: List<*>?
    var heartRateReadings: List<*>?
    var opponentHeartRateReadings: List<*>?
    var uiInfo: DrillUIInfo?
    var musicSource: MusicSource?
    var pauses: List<*>?
    var shouldRollOver: Boolean
    var startDate: StrikeSummary?
    var endDate: StrikeSummary?
    var time: Double?
    var outputGoal: Double?
    var endsAtGoal: Boolean
    var punchCount: Int?
    var reps: Int?
    var sounds: List<*>?
    var sound: DrillSoundInfo?
    var hasSpecialStrike: Boolean
    val descriptor = this.descriptor
    // beginStructure must come before any element read, and it is paired with endStructure after
    // the last one.
    val composite = decoder.beginStructure(descriptor)
    val lazySerializers = DrillInfo.typeSerializers
    // Formats that return true here promise every element in index order, so each one is read once
    // without asking for indexes, and null is passed as the previous value.
    if (composite.decodeSequentially()) {
      startTime = composite.decodeDoubleElement(descriptor, 0)
      rounds = composite.decodeSerializableElement(
        descriptor,
        1,
        lazySerializers[1].value as DeserializationStrategy<Any?>,
        null
      ) as List<*>?
      strikes =
        composite.decodeSerializableElement(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<Any?>, null) as List<*>?
      opponentStrikes =
        composite.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<Any?>, null) as List<*>?
      heartRateReadings =
        composite.decodeSerializableElement(descriptor, 4, lazySerializers[4].value as DeserializationStrategy<Any?>, null) as List<*>?
      opponentHeartRateReadings =
        composite.decodeSerializableElement(descriptor, 5, lazySerializers[5].value as DeserializationStrategy<Any?>, null) as List<*>?
      uiInfo = composite.decodeSerializableElement(descriptor, 6, ActiveFeatureSetSerializer, null)
      musicSource =
        composite.decodeSerializableElement(descriptor, 7, lazySerializers[7].value as DeserializationStrategy<Any?>, null) as MusicSource?
      pauses =
        composite.decodeSerializableElement(descriptor, 8, lazySerializers[8].value as DeserializationStrategy<Any?>, null) as List<*>?
      shouldRollOver = composite.decodeBooleanElement(descriptor, 9)
      val referenceTimeInstantSerializer = ReferenceTimeInstantSerializer
      startDate =
        composite.decodeNullableSerializableElement(descriptor, 10, referenceTimeInstantSerializer, null)
      endDate =
        composite.decodeNullableSerializableElement(descriptor, 11, referenceTimeInstantSerializer, null)
      val doubleSerializer = Double.serializer()
      time = composite.decodeNullableSerializableElement(descriptor, 12, doubleSerializer, null)
      outputGoal = composite.decodeNullableSerializableElement(descriptor, 13, doubleSerializer, null)
      endsAtGoal = composite.decodeBooleanElement(descriptor, 14)
      val intSerializer = Int.serializer()
      punchCount = composite.decodeNullableSerializableElement(descriptor, 15, intSerializer, null)
      reps = composite.decodeNullableSerializableElement(descriptor, 16, intSerializer, null)
      sounds = composite.decodeNullableSerializableElement(
        descriptor,
        17,
        lazySerializers[17].value as DeserializationStrategy<Any?>,
        null
      ) as List<*>?
      sound = composite.decodeNullableSerializableElement(descriptor, 18, DrillSoundInfoSerializer, null)
      hasSpecialStrike = composite.decodeBooleanElement(descriptor, 19)
      // 1048575 is 0xFFFFF, that is bits 0 through 19 set, which marks all twenty elements as
      // read.
      mask = 1048575
    } else {
      // The values assigned below are only placeholders for elements absent from the input; bit i
      // of mask records whether element i was actually read, so a placeholder 0.0 or false is not
      // confused with a decoded one.
      var continueReading = true
      hasSpecialStrike = false
      shouldRollOver = false
      endsAtGoal = false
      pauses = null
      uiInfo = null
      opponentHeartRateReadings = null
      time = null
      endDate = null
      musicSource = null
      outputGoal = null
      punchCount = null
      reps = null
      sounds = null
      sound = null
      startTime = 0.0
      mask = 0
      opponentStrikes = null
      strikes = null
      rounds = null
      startDate = null
      heartRateReadings = null

      while (continueReading) {
        // The format returns the index of the next key it finds, in any order; a key may also
        // appear more than once, and then the branch runs again.
        when (val index = composite.decodeElementIndex(descriptor)) {
          -1 -> {
            continueReading = false
          }

          0 -> {
            startTime = composite.decodeDoubleElement(descriptor, 0)
            // Each branch sets bit 1 shl index, for example index 12 sets 0x1000, which is 4096.
            mask = mask or 1
          }

          1 -> {
            // The current value is passed as the previous value, so a repeated key is decoded with
            // the earlier result available to the element serializer instead of always starting
            // fresh.
            rounds = composite.decodeSerializableElement(
              descriptor, 1, lazySerializers[1].value as DeserializationStrategy<Any?>, rounds
            ) as List<*>?
            mask = mask or 2
          }

          2 -> {
            strikes = composite.decodeSerializableElement(
              descriptor, 2, lazySerializers[2].value as DeserializationStrategy<Any?>, strikes
            ) as List<*>?
            mask = mask or 4
          }

          3 -> {
            opponentStrikes = composite.decodeSerializableElement(
              descriptor, 3, lazySerializers[3].value as DeserializationStrategy<Any?>, opponentStrikes
            ) as List<*>?
            mask = mask or 8
          }

          4 -> {
            heartRateReadings = composite.decodeSerializableElement(
              descriptor, 4, lazySerializers[4].value as DeserializationStrategy<Any?>, heartRateReadings
            ) as List<*>?
            mask = mask or 0x10
          }

          5 -> {
            opponentHeartRateReadings = composite.decodeSerializableElement(
              descriptor, 5, lazySerializers[5].value as DeserializationStrategy<Any?>, opponentHeartRateReadings
            ) as List<*>?
            mask = mask or 0x20
          }

          6 -> {
            // uiInfo is decoded with ActiveFeatureSetSerializer, the same serializer registered at
            // index 6 in childSerializers.
            uiInfo = composite.decodeSerializableElement(descriptor, 6, ActiveFeatureSetSerializer, uiInfo)
            mask = mask or 0x40
          }

          7 -> {
            musicSource = composite.decodeSerializableElement(
              descriptor, 7, lazySerializers[7].value as DeserializationStrategy<Any?>, musicSource
            ) as MusicSource?
            mask = mask or 0x80
          }

          8 -> {
            pauses = composite.decodeSerializableElement(
              descriptor, 8, lazySerializers[8].value as DeserializationStrategy<Any?>, pauses
            ) as List<*>?
            mask = mask or 0x100
          }

          9 -> {
            shouldRollOver = composite.decodeBooleanElement(descriptor, 9)
            mask = mask or 0x200
          }

          10 -> {
            // Nullable elements accept an explicit null from the input; their mask bit is set then
            // too, because the key was present.
            startDate =
              composite.decodeNullableSerializableElement(descriptor, 10, ReferenceTimeInstantSerializer, startDate)
            mask = mask or 0x400
          }

          11 -> {
            endDate =
              composite.decodeNullableSerializableElement(descriptor, 11, ReferenceTimeInstantSerializer, endDate)
            mask = mask or 0x800
          }

          12 -> {
            time = composite.decodeNullableSerializableElement(descriptor, 12, Double.serializer(), time)
            mask = mask or 0x1000
          }

          13 -> {
            outputGoal =
              composite.decodeNullableSerializableElement(descriptor, 13, Double.serializer(), outputGoal)
            mask = mask or 0x2000
          }

          14 -> {
            endsAtGoal = composite.decodeBooleanElement(descriptor, 14)
            mask = mask or 0x4000
          }

          15 -> {
            punchCount =
              composite.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), punchCount)
            mask = mask or 0x8000
          }

          16 -> {
            reps = composite.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), reps)
            mask = mask or 0x10000
          }

          17 -> {
            sounds = composite.decodeNullableSerializableElement(
              descriptor, 17, lazySerializers[17].value as DeserializationStrategy<Any?>, sounds
            ) as List<*>?
            mask = mask or 0x20000
          }

          18 -> {
            sound = composite.decodeNullableSerializableElement(descriptor, 18, DrillSoundInfoSerializer, sound)
            mask = mask or 0x40000
          }

          19 -> {
            hasSpecialStrike = composite.decodeBooleanElement(descriptor, 19)
            mask = mask or 0x80000
          }

          else -> {
            // Any index outside 0 to 19 means the format reported an element that the descriptor
            // does not define, and decoding fails with that index.
            throw UnknownFieldException(index)
          }
        }
      }
    }

    // endStructure runs only after the loop or the sequential reads have finished, so the decoder
    // can check or skip what is left of the structure before the object is built.
    composite.endStructure(descriptor)
    // The mask goes first, and the values follow in descriptor index order; the local named
    // endsAtGoal carries the element named goal.
    return DrillInfo(
      mask,
      startTime,
      rounds,
      strikes,
      opponentStrikes,
      heartRateReadings,
      opponentHeartRateReadings,
      uiInfo,
      musicSource,
      pauses,
      shouldRollOver,
      startDate,
      endDate,
      time,
      outputGoal,
      endsAtGoal,
      punchCount,
      reps,
      sounds,
      sound,
      hasSpecialStrike,
    )
  }

  /**
   * Copies every property to a local first, then writes each element only when the format asks for
   * defaults or the value differs from the default that this method compares against.
   */
  override fun serialize(encoder: Encoder, value: DrillInfo) {
    val startTime = value.startTime
    val rounds = value.rounds
    val strikes = value.strikes
    val opponentStrikes = value.opponentStrikes
    val heartRateReadings = value.heartRateReadings
    val opponentHeartRateReadings = value.opponentHeartRateReadings
    val uiInfo = value.uiInfo
    val musicSource = value.musicSource
    val pauses = value.pauses
    val shouldRollOver = value.shouldRollOver
    val startDate = value.startDate
    val endDate = value.endDate
    val time = value.time
    val output = value.output
    val endsAtGoal = value.endsAtGoal
    val punchCount = value.punchCount
    val reps = value.reps
    val sounds = value.sounds
    val sound = value.sound
    val hasSpecialStrike = value.hasSpecialStrike
    val descriptor = this.descriptor
    // values is DrillInfo.typeSerializers, read at the same indexes as in childSerializers and
    // deserialize.
    val composite = encoder.beginStructure(descriptor)
    val values = DrillInfo.typeSerializers
    // compareTo is used instead of ==, so 0.0 is treated as the default, while -0.0 and NaN
    // compare unequal to it and are written.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || startTime.compareTo(0.0) != 0) {
      composite.encodeDoubleElement(descriptor, 0, startTime)
    }
    // Lists are compared by content with a fresh empty ArrayList, so only a non-empty list is
    // written, for example rounds with one entry.
    if (composite.shouldEncodeElementDefault(descriptor, 1) || rounds != ArrayList<Any?>()) {
      composite.encodeSerializableElement(descriptor, 1, values[1].value as SerializationStrategy<Any?>, rounds)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || strikes != ArrayList<Any?>()) {
      composite.encodeSerializableElement(descriptor, 2, values[2].value as SerializationStrategy<Any?>, strikes)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || opponentStrikes != ArrayList<Any?>()) {
      composite.encodeSerializableElement(descriptor, 3, values[3].value as SerializationStrategy<Any?>, opponentStrikes)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || heartRateReadings != ArrayList<Any?>()) {
      composite.encodeSerializableElement(descriptor, 4, values[4].value as SerializationStrategy<Any?>, heartRateReadings)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || opponentHeartRateReadings != ArrayList<Any?>()) {
      composite.encodeSerializableElement(
        descriptor, 5, values[5].value as SerializationStrategy<Any?>, opponentHeartRateReadings
      )
    }
    // DrillUIInfo.DEFAULT is compared with equals, so a value equal to it is skipped even when it
    // is a different instance.
    if (composite.shouldEncodeElementDefault(descriptor, 6) || uiInfo != DrillUIInfo.DEFAULT) {
      composite.encodeSerializableElement(descriptor, 6, ActiveFeatureSetSerializer, uiInfo)
    }
    // This check uses identity rather than equals, so only the very RADIO instance counts as the
    // default and is skipped.
    if (composite.shouldEncodeElementDefault(descriptor, 7) || musicSource !== MusicSource.RADIO) {
      composite.encodeSerializableElement(descriptor, 7, values[7].value as SerializationStrategy<Any?>, musicSource)
    }
    // pauses is compared with emptyList, which equals any empty list, so an empty ArrayList is
    // also skipped.
    if (composite.shouldEncodeElementDefault(descriptor, 8) || pauses != emptyList<Any?>()) {
      composite.encodeSerializableElement(descriptor, 8, values[8].value as SerializationStrategy<Any?>, pauses)
    }
    // Booleans with a false default are written only when true, unless the format asks for
    // defaults.
    if (composite.shouldEncodeElementDefault(descriptor, 9) || shouldRollOver) {
      composite.encodeBooleanElement(descriptor, 9, shouldRollOver)
    }
    // For nullable elements the default is null, so a null value is written only when the format
    // asks for defaults, and then as an explicit null.
    if (composite.shouldEncodeElementDefault(descriptor, 10) || startDate != null) {
      composite.encodeNullableSerializableElement(descriptor, 10, ReferenceTimeInstantSerializer, startDate)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 11) || endDate != null) {
      composite.encodeNullableSerializableElement(descriptor, 11, ReferenceTimeInstantSerializer, endDate)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 12) || time != null) {
      composite.encodeNullableSerializableElement(descriptor, 12, Double.serializer(), time)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 13) || output != null) {
      composite.encodeNullableSerializableElement(descriptor, 13, Double.serializer(), output)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 14) || endsAtGoal) {
      composite.encodeBooleanElement(descriptor, 14, endsAtGoal)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 15) || punchCount != null) {
      composite.encodeNullableSerializableElement(descriptor, 15, Int.serializer(), punchCount)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 16) || reps != null) {
      composite.encodeNullableSerializableElement(descriptor, 16, Int.serializer(), reps)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 17) || sounds != null) {
      composite.encodeNullableSerializableElement(descriptor, 17, values[17].value as SerializationStrategy<Any>, sounds)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 18) || sound != null) {
      composite.encodeNullableSerializableElement(descriptor, 18, DrillSoundInfoSerializer, sound)
    }
    // When defaults are requested the flag is written unconditionally; otherwise its default has
    // to be derived from the rounds before the comparison.
    if (composite.shouldEncodeElementDefault(descriptor, 19)) {
      composite.encodeBooleanElement(descriptor, 19, hasSpecialStrike)
    } else {
      // Every exercise from every round is collected, in round order, before the Idle check; with
      // no rounds or no exercises, the any call returns false.
      val exercises = ArrayList<DrillExercise>()
      for (round in rounds) {
        exercises.addAll(round.exercises)
      }
      // The default is true when any exercise of any round has a strike other than Idle
      val punchTrackingDefault = exercises.any { it.strike !is Idle }
      // Example: one round whose only exercise has an Idle strike gives a default of false, so
      // hasSpecialStrike false is left out and true is written; with a non-Idle strike the default
      // is true, and only false is written.
      if (hasSpecialStrike != punchTrackingDefault) {
        composite.encodeBooleanElement(descriptor, 19, hasSpecialStrike)
      }
    }
    // endStructure closes the structure opened by beginStructure and must follow the last element
    // written.
    composite.endStructure(descriptor)
  }

  /**
   * DrillInfo takes no type parameters, so no serializers are passed in and the array is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return emptyArray()
  }
}
