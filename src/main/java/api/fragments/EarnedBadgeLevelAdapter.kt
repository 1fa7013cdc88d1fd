/*
 * Converts an earned badge level between JSON and EarnedBadgeLevel through the companion read and
 * write functions. Both fields are required: read collects them into nullable locals and rejects
 * the object if either is absent, while write emits them in the order of responseNames.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes [EarnedBadgeLevel] as JSON.
 * @see EarnedBadgeLevel
 */

abstract class EarnedBadgeLevelAdapter: Adapter<EarnedBadgeLevel> {

  companion object {
    /** JSON field names, indexed by [JsonReader.indexOf]. */
    val responseNames = listOf("id", "earnedAt")

    fun read(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): EarnedBadgeLevel {
        var id:String? = null
        var earnedAt:String? = null
    loop@ while (true) {
      // Branch numbers follow responseNames, so "id" lands in branch 0 and "earnedAt" in branch 1.
      // A name that appears twice keeps its last value.
      when (reader.selectName(responseNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> earnedAt = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

         // missingField does not return normally. These checks therefore fail an object that lacks
         // a field, and they also let the compiler treat id and earnedAt as non-null String for
         // the constructor below.
         if (id == null) {
            missingField(reader, "id")
        }

         if (earnedAt == null) {
            missingField(reader, "earnedAt")
        }

      return EarnedBadgeLevel(
            id = id,
            earnedAt = earnedAt,
      )
    }

    /**
     * Writes both names unconditionally. The caller must already have opened the enclosing object
     * and must close it afterwards.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: EarnedBadgeLevel) {
      writer.name("id")
       StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("earnedAt")
       StringAdapter.toJson(writer, customScalarAdapters, value.earnedAt)
    }
}}
