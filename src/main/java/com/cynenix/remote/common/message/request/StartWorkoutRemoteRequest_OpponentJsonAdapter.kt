/*
 * Converts StartWorkoutRemoteRequest.Opponent to and from a JSON object with Moshi. fromJson reads
 * the seven known keys into local variables and skips all others. It then builds the object in one
 * of two ways. If both botDifficultyLevel and botId were read, it calls the plain constructor.
 * Otherwise it calls the Kotlin default-arguments constructor, so the missing ones take their
 * declared defaults. mode is the only field that must be present and non-null, while absent
 * userId, sessionId, name and imageUrl are passed as null. toJson writes all seven keys in a fixed
 * order, and the Int and String adapters are each shared by several fields of the same type.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartWorkoutRemoteRequest_OpponentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartWorkoutRemoteRequest.Opponent>() {
  /**
   * The index order here must match the branch numbers in fromJson, where 0 is mode and 6 is
   * botId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mode", "userId", "sessionId",
      "name", "imageUrl", "botDifficultyLevel", "botId")

  private val modeAdapter: JsonAdapter<OpponentMode> = moshi.adapter(OpponentMode::class.java,
      emptySet(), "mode")

  private val userIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val botDifficultyLevelAdapter: JsonAdapter<BotLevel?> =
      moshi.adapter(BotLevel::class.java, emptySet(), "botDifficultyLevel")

  /**
   * Holds the defaults constructor found by reflection, so the lookup normally runs once per
   * adapter. Two threads racing on the first use at most both look it up and store an equivalent
   * value.
   */
  @Volatile
  private var constructorRef:
      Constructor<StartWorkoutRemoteRequest.Opponent>? =
      null

  override fun toString(): String = "GeneratedJsonAdapter(StartWorkoutRemoteRequest.Opponent)"

  override fun fromJson(reader: JsonReader): StartWorkoutRemoteRequest.Opponent {
    var mode: OpponentMode? = null
    var userId: Int? = null
    var sessionId: Int? = null
    var name: String? = null
    var imageUrl: String? = null
    var botDifficultyLevel: BotLevel? = null
    var botId: String? = null
    // Starts with every bit set. Reading a key that has a default clears its bit: bit 5 for
    // botDifficultyLevel and bit 6 for botId. A bit still set tells the defaults constructor to
    // use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // mode
          mode = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
        }
        1 -> {
          // userId
          userId = userIdAdapter.fromJson(reader)
        }
        2 -> {
          // sessionId
          sessionId = userIdAdapter.fromJson(reader)
        }
        3 -> {
          // name
          name = nameAdapter.fromJson(reader)
        }
        4 -> {
          // imageUrl
          imageUrl = nameAdapter.fromJson(reader)
        }
        5 -> {
          // botDifficultyLevel
          botDifficultyLevel = botDifficultyLevelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // botId
          botId = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // -97 is -1 with bits 5 and 6 cleared, so this direct call happens only when both keys were
    // read. For example, with only botId present, -1 and 0xffffffbf gives -65, which takes the
    // reflective path and defaults botDifficultyLevel. An explicit JSON null still clears the bit
    // and passes null.
    return if (mask0 == -97) {
      StartWorkoutRemoteRequest.Opponent(
          mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
          userId = userId,
          sessionId = sessionId,
          name = name,
          imageUrl = imageUrl,
          botDifficultyLevel = botDifficultyLevel,
          botId = botId
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: StartWorkoutRemoteRequest.Opponent::class.java.getDeclaredConstructor(
              OpponentMode::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, BotLevel::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The final null fills the DefaultConstructorMarker parameter, and mask0 tells the
      // constructor which of the last two arguments to replace with defaults.
      localConstructor.newInstance(
          mode ?: throw Util.missingProperty("mode", "mode", reader),
          userId,
          sessionId,
          name,
          imageUrl,
          botDifficultyLevel,
          botId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StartWorkoutRemoteRequest.Opponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mode")
    modeAdapter.toJson(writer, value.mode)
    writer.name("userId")
    userIdAdapter.toJson(writer, value.userId)
    writer.name("sessionId")
    userIdAdapter.toJson(writer, value.sessionId)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("imageUrl")
    nameAdapter.toJson(writer, value.imageUrl)
    writer.name("botDifficultyLevel")
    botDifficultyLevelAdapter.toJson(writer, value.botDifficultyLevel)
    writer.name("botId")
    nameAdapter.toJson(writer, value.botId)
    writer.endObject()
  }
}
