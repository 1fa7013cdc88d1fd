package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.errors.missingField
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes [EarnedBadgeLevel] as JSON.
 * @see EarnedBadgeLevel
 */

abstract class EarnedBadgeLevelAdapter: Resolver<EarnedBadgeLevel> {

  companion object {
    /** JSON field names, indexed by [JsonReader.indexOf]. */
    val responseNames = listOf("id", "earnedAt")

    /**
     * Reads id and earned time in any order; both are required and checked once the loop ends.
     */
    fun read(reader: JsonReader, customScalarAdapters:
            ResponseMap): EarnedBadgeLevel {
        var id:String? = null
        var earnedAt:String? = null
    loop@ while (true) {
      when (reader.indexOf(responseNames)) {
        0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        1 -> earnedAt = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        else -> break@loop
      }
    }

         // Checks run after the loop so the whole object is consumed before a missing field is
         // reported.
         if (id == null) {
            reader.missingField("id")
        }

         if (earnedAt == null) {
            reader.missingField("earnedAt")
        }

      return EarnedBadgeLevel(
            id = id,
            earnedAt = earnedAt,
      )
    }

    /**
     * Writes id then earned time, the same adapters read uses, so output reads back into an equal
     * value.
     */
    fun write(writer: JsonWriter, customScalarAdapters: ResponseMap,
            value: EarnedBadgeLevel) {
      writer.value("id")
       Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
      writer.value("earnedAt")
       Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.earnedAt)
    }
}}
