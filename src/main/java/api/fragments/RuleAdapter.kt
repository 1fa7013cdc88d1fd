package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes [Rule] as JSON.
 * @see Rule
 */

object RuleAdapter: Resolver<Rule> {

  /** JSON field names, indexed by [JsonReader.indexOf]. */
  val responseNames = listOf("metric", "multiplier", "metricCount", "totalPoints")

  /**
   * Writes the metric and the three counts in the order of responseNames.
   */
  override fun resolve(writer: JsonWriter, customScalarAdapters:
      ResponseMap, value: Rule) {
    writer.value("metric")
     Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.metric)
    writer.value("multiplier")
     Adapters.intAdapter.resolve(writer, customScalarAdapters, value.multiplier)
    writer.value("metricCount")
     Adapters.intAdapter.resolve(writer, customScalarAdapters, value.metricCount)
    writer.value("totalPoints")
     Adapters.intAdapter.resolve(writer, customScalarAdapters, value.totalPoints)
  }

  /**
   * Reads rule fields in any order; none is checked for presence, so absent fields stay null.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap):Rule {
    var metric:String? = null
    var multiplier:Int? = null
    var metricCount:Int? = null
    var totalPoints:Int? = null
    loop@ while (true) {
      when (reader.indexOf(responseNames)) {
        0 -> metric = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        // Multiplier, metric count and total points all use the int adapter.
        1 -> multiplier = Adapters.intAdapter.fetch(reader, customScalarAdapters)
        2 -> metricCount = Adapters.intAdapter.fetch(reader, customScalarAdapters)
        3 -> totalPoints = Adapters.intAdapter.fetch(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Every field is passed as read, so a rule with no fields still builds.
    return Rule(
        metric = metric,
         multiplier = multiplier,
         metricCount = metricCount,
         totalPoints = totalPoints,
    )
  }
}
