package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes [ChallengeResult] as JSON.
 * @see ChallengeResult
 */

abstract class ChallengeResultAdapter: Resolver<ChallengeResult> {

  companion object {
    /** JSON field names, indexed by [JsonReader.indexOf]. */
    val responseNames = listOf("totalPoints", "rules")

    /**
     * Reads fields in any order; a field the reader reports outside the known names ends the loop,
     * and an absent field stays null.
     */
    fun read(reader: JsonReader, customScalarAdapters:
            ResponseMap): ChallengeResult {
        var totalPoints:Int? = null
        var rules:List<Rule?>? = null
    loop@ while (true) {
      when (reader.indexOf(responseNames)) {
        // Points may be null, since the class takes Int?.
        0 -> totalPoints = Adapters.intAdapter.fetch(reader, customScalarAdapters)
        // Both the list and each rule in it may be null; each rule is read through RuleAdapter.
        1 -> rules = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(RuleAdapter,
                false))))
                .fetch(reader, customScalarAdapters)
        else -> break@loop
      }
    }


      return ChallengeResult(
             totalPoints = totalPoints,
              rules = rules,
      )
    }

    /**
     * Writes both fields in the order of responseNames, using the same adapters as read so output
     * can be read back.
     */
    fun write(writer: JsonWriter, customScalarAdapters: ResponseMap,
            value: ChallengeResult) {
      writer.value("totalPoints")
       Adapters.intAdapter.resolve(writer, customScalarAdapters, value.totalPoints)
      writer.value("rules")
       Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(RuleAdapter,
               false)))).resolve(writer, customScalarAdapters, value.rules)
    }
}}
