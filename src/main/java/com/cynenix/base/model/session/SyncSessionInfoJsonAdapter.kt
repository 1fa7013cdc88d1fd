/*
 * Converts SyncSessionInfo objects to and from a JSON object with ten named keys, using Moshi's
 * streaming reader and writer. fromJson walks the object key by key and matches each name against
 * a fixed option table. It hands each value to one shared adapter per value type. After the object
 * ends, it checks that every key except subType was seen, then calls the constructor with all ten
 * values. toJson writes the same ten keys in the same order, and the adapters are built once from
 * the Moshi passed in and reused for every call.
 */
package com.cynenix.base.model.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.workout2.WorkoutType

class SyncSessionInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyncSessionInfo>() {
  /**
   * Key order here fixes the index selectName returns in fromJson, so 0 is userId and 9 is
   * heartPoints; reordering this list without reordering the when branches puts values into the
   * wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "workoutId",
      "sessionUuid", "title", "desc", "subType", "startTime", "endTime", "calories", "heartPoints")

  /**
   * One adapter per value type serves every property of that type, so userId, workoutId and
   * heartPoints all go through this one; the name argument is only the first property that uses
   * it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionUuid")

  /**
   * Typed as nullable, and its result is never null-checked in fromJson, so subType is the only
   * property that may be null or absent.
   */
  private val subTypeAdapter: JsonAdapter<WorkoutType?> = moshi.adapter(WorkoutType::class.java,
      emptySet(), "subType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "startTime")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(),
      "calories")

  /**
   * Each local starts as null to mean not yet seen; a key repeated in the input overwrites the
   * earlier value.
   */
  override fun fromJson(reader: JsonReader): SyncSessionInfo {
    var userId: Int? = null
    var workoutId: Int? = null
    var sessionUuid: String? = null
    var title: String? = null
    var desc: String? = null
    var subType: WorkoutType? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var calories: Float? = null
    var heartPoints: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gives -1 for a key not in options, and both the name and its whole value
          // are skipped, so unknown keys do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          userId = intAdapter.fromJson(reader)
          // An explicit JSON null for a required property fails here, separately from the
          // missing-key checks after the loop.
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
        }
        1 -> {
          workoutId = intAdapter.fromJson(reader)
          if (workoutId == null) {
            throw Util.unexpectedNull("workoutId", "workoutId", reader)
          }
        }
        2 -> {
          sessionUuid = stringAdapter.fromJson(reader)
          if (sessionUuid == null) {
            throw Util.unexpectedNull("sessionUuid", "sessionUuid", reader)
          }
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        4 -> {
          desc = stringAdapter.fromJson(reader)
          if (desc == null) {
            throw Util.unexpectedNull("desc", "desc", reader)
          }
        }
        5 -> {
          subType = subTypeAdapter.fromJson(reader)
        }
        6 -> {
          startTime = longAdapter.fromJson(reader)
          if (startTime == null) {
            throw Util.unexpectedNull("startTime", "startTime", reader)
          }
        }
        7 -> {
          endTime = longAdapter.fromJson(reader)
          if (endTime == null) {
            throw Util.unexpectedNull("endTime", "endTime", reader)
          }
        }
        8 -> {
          calories = floatAdapter.fromJson(reader)
          if (calories == null) {
            throw Util.unexpectedNull("calories", "calories", reader)
          }
        }
        9 -> {
          heartPoints = intAdapter.fromJson(reader)
          if (heartPoints == null) {
            throw Util.unexpectedNull("heartPoints", "heartPoints", reader)
          }
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so the whole object has been consumed; a required key that never
    // appeared is still null and fails here, so input lacking endTime throws naming endTime, while
    // a missing subType goes on as null.
    if (userId == null) {
      throw Util.missingProperty("userId", "userId", reader)
    }
    if (workoutId == null) {
      throw Util.missingProperty("workoutId", "workoutId", reader)
    }
    if (sessionUuid == null) {
      throw Util.missingProperty("sessionUuid", "sessionUuid", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (desc == null) {
      throw Util.missingProperty("desc", "desc", reader)
    }
    if (startTime == null) {
      throw Util.missingProperty("startTime", "startTime", reader)
    }
    if (endTime == null) {
      throw Util.missingProperty("endTime", "endTime", reader)
    }
    if (calories == null) {
      throw Util.missingProperty("calories", "calories", reader)
    }
    if (heartPoints == null) {
      throw Util.missingProperty("heartPoints", "heartPoints", reader)
    }
    return SyncSessionInfo(
        userId = userId,
        workoutId = workoutId,
        sessionUuid = sessionUuid,
        title = title,
        desc = desc,
        subType = subType,
        startTime = startTime,
        endTime = endTime,
        calories = calories,
        heartPoints = heartPoints
    )
  }

  override fun toJson(writer: JsonWriter, value: SyncSessionInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including subType, in the same order as options and through the
    // same adapter that reads it back.
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("workoutId")
    intAdapter.toJson(writer, value.workoutId)
    writer.name("sessionUuid")
    stringAdapter.toJson(writer, value.sessionUuid)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("subType")
    subTypeAdapter.toJson(writer, value.subType)
    writer.name("startTime")
    longAdapter.toJson(writer, value.startTime)
    writer.name("endTime")
    longAdapter.toJson(writer, value.endTime)
    writer.name("calories")
    floatAdapter.toJson(writer, value.calories)
    writer.name("heartPoints")
    intAdapter.toJson(writer, value.heartPoints)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SyncSessionInfo)"
}
