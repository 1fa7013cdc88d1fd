/*
 * Converts StartWorkoutRemoteRequest to and from JSON with Moshi, passing each property to a
 * sub-adapter built once per Moshi instance. fromJson reads names in any order and skips unknown
 * ones. It records in a bit mask which defaulted parameters were present. It then builds the
 * object through the primary constructor, or through the cached synthetic defaults constructor
 * when a default is needed. The inherited requestId is applied after construction, and toJson
 * writes all eleven names in a fixed order.
 */
package com.cynenix.remote.common.message.request

import com.cynenix.remote.common.message.request.StartWorkoutRemoteRequest.Music
import com.cynenix.remote.common.message.request.StartWorkoutRemoteRequest.Opponent
import com.cynenix.remote.common.message.request.StartWorkoutRemoteRequest.Workout
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartWorkoutRemoteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartWorkoutRemoteRequest>() {
  /**
   * The index of each name here is what selectName returns below, so this order must match the
   * when branches; requestId (index 10) is not a constructor parameter.
   */
  private val options: Options = Options.of("primaryWorkoutId", "isPunchTracking", "isKickTracking",
      "isDemoMode", "workouts", "opponent", "music", "trainerId", "workoutIds", "collectionId",
      "requestId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "primaryWorkoutId")

  /**
   * The boxed Boolean type lets a JSON null decode to null; all three tracking flags share this
   * adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
      "isPunchTracking")

  private val nullableListOfWorkoutAdapter: JsonAdapter<List<Workout>?> =
      moshi.adapter<List<Workout>?>(Types.newParameterizedType(List::class.java,
      Workout::class.java), emptySet(), "workouts")

  private val opponentAdapter: JsonAdapter<Opponent> = moshi.adapter<Opponent>(Opponent::class.java,
      emptySet(), "opponent")

  private val musicAdapter: JsonAdapter<Music> = moshi.adapter<Music>(Music::class.java,
      emptySet(), "music")

  /**
   * Shared by trainerId and collectionId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "trainerId")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "workoutIds")

  /**
   * A non-null String adapter, so a JSON null for requestId throws instead of decoding.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "requestId")

  /**
   * The synthetic constructor is looked up on first use and reused afterwards; it is volatile so
   * that a value stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<StartWorkoutRemoteRequest>? = null

  override fun fromJson(reader: JsonReader): StartWorkoutRemoteRequest {
    var primaryWorkoutId: Int? = null
    var isPunchTracking: Boolean? = null
    var isKickTracking: Boolean? = null
    var isDemoMode: Boolean? = null
    var workouts: List<Workout>? = null
    var opponent: Opponent? = null
    var music: Music? = null
    var trainerId: Int? = null
    var workoutIds: List<Int>? = null
    var collectionId: Int? = null
    var requestId: String? = null
    // All bits set means every defaulted parameter is absent; each branch for a defaulted
    // parameter clears the bit at that parameter's constructor position.
    var mask0 = -0b1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards both the key and its whole value, including any nested object or array.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null property throws unexpectedNull here, while a missing key is
          // caught after the loop by missingProperty.
          primaryWorkoutId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("primaryWorkoutId", "primaryWorkoutId", reader)
        }
        1 -> isPunchTracking = booleanAdapter.fromJson(reader)
        2 -> isKickTracking = booleanAdapter.fromJson(reader)
        3 -> {
          isDemoMode = booleanAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0B1000.inv()
        }
        4 -> workouts = nullableListOfWorkoutAdapter.fromJson(reader)
        5 -> opponent = opponentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("opponent", "opponent", reader)
        6 -> music = musicAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("music", "music", reader)
        7 -> trainerId = nullableIntAdapter.fromJson(reader)
        8 -> {
          workoutIds = nullableListOfIntAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0B1_0000_0000.inv()
        }
        9 -> {
          collectionId = nullableIntAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0B10_0000_0000.inv()
        }
        // Held in a local and assigned after construction, because requestId is set on the built
        // object rather than passed to the constructor.
        10 -> requestId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("requestId", "requestId", reader)
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be used.
    val result = if (mask0 == 0xfffffcf7.toInt()) {
      StartWorkoutRemoteRequest(
        primaryWorkoutId = primaryWorkoutId ?: throw
            Util.missingProperty("primaryWorkoutId", "primaryWorkoutId", reader),
        isPunchTracking = isPunchTracking,
        isKickTracking = isKickTracking,
        isDemoMode = isDemoMode,
        workouts = workouts,
        opponent = opponent ?: throw Util.missingProperty("opponent", "opponent", reader),
        music = music ?: throw Util.missingProperty("music", "music", reader),
        trainerId = trainerId,
        workoutIds = workoutIds,
        collectionId = collectionId
      )
    } else {
      // The signature is the ten declared parameter types plus an Int mask and the
      // DEFAULT_CONSTRUCTOR_MARKER type.
      val localConstructor: Constructor<StartWorkoutRemoteRequest> = this.constructorRef ?: StartWorkoutRemoteRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, List::class.java, Opponent::class.java, Music::class.java,
          Int::class.javaObjectType, List::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      // A set mask bit makes the constructor use that parameter's default; for example, with only
      // workoutIds missing, mask0 is 0xfffffdf7 and bit 8 stays set.
      localConstructor.newInstance(
          primaryWorkoutId ?: throw Util.missingProperty("primaryWorkoutId", "primaryWorkoutId",
              reader),
          isPunchTracking,
          isKickTracking,
          isDemoMode,
          workouts,
          opponent ?: throw Util.missingProperty("opponent", "opponent", reader),
          music ?: throw Util.missingProperty("music", "music", reader),
          trainerId,
          workoutIds,
          collectionId,
          mask0,
          null
      )
    }
    // Keeps the requestId the object already holds when the JSON carries none.
    result.requestId = requestId ?: result.requestId
    return result
  }

  override fun toJson(writer: JsonWriter, value: StartWorkoutRemoteRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every property in the same order as options, including null values handed to the
    // nullable sub-adapters.
    writer.beginObject()
    writer.name("primaryWorkoutId")
    intAdapter.toJson(writer, value.primaryWorkoutId)
    writer.name("isPunchTracking")
    booleanAdapter.toJson(writer, value.isPunchTracking)
    writer.name("isKickTracking")
    booleanAdapter.toJson(writer, value.isKickTracking)
    writer.name("isDemoMode")
    booleanAdapter.toJson(writer, value.isDemoMode)
    writer.name("workouts")
    nullableListOfWorkoutAdapter.toJson(writer, value.workouts)
    writer.name("opponent")
    opponentAdapter.toJson(writer, value.opponent)
    writer.name("music")
    musicAdapter.toJson(writer, value.music)
    writer.name("trainerId")
    nullableIntAdapter.toJson(writer, value.trainerId)
    writer.name("workoutIds")
    nullableListOfIntAdapter.toJson(writer, value.workoutIds)
    writer.name("collectionId")
    nullableIntAdapter.toJson(writer, value.collectionId)
    writer.name("requestId")
    stringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  /**
   * 47 is only the initial buffer capacity.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StartWorkoutRemoteRequest").append(')') }
}
