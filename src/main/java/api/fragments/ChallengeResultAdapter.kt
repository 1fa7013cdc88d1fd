/*
 * Converts a challenge result between JSON fields and a ChallengeResult through the companion read
 * and write functions, handing each nested rule to RuleAdapter. read expects the reader to be
 * already inside the object, and write expects the same of the writer, since neither opens or
 * closes braces.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes [ChallengeResult] as JSON.
 * @see ChallengeResult
 */

abstract class ChallengeResultAdapter: Adapter<ChallengeResult> {

  companion object {
    /** JSON field names, indexed by [JsonReader.indexOf]. */
    val responseNames = listOf("totalPoints", "rules")

    fun read(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): ChallengeResult {
        var totalPoints:Int? = null
        var rules:List<Rule?>? = null
    loop@ while (true) {
      // selectName gives the position of the next known field in responseNames and skips unknown
      // names; any other result ends the loop at the object's end. An absent field leaves its
      // local null.
      when (reader.selectName(responseNames)) {
        0 -> totalPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // The adapters compose from the inside out: each element is an object that may be null,
        // the elements form a list, and the list may itself be null. So "rules": null gives null,
        // and [null, {...}] gives a list holding null and a Rule.
        1 -> rules = RuleAdapter.obj(false).nullable().list().nullable()
                .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

      return ChallengeResult(
             totalPoints = totalPoints,
              rules = rules,
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: ChallengeResult) {
      writer.name("totalPoints")
       NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPoints)
      writer.name("rules")
       RuleAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.rules)
    }
}}
