/*
 * Converts one scoring rule, made of a metric name plus a multiplier, metric count and point
 * total, between JSON and Rule. Every field is optional, so fromJson never rejects an object for
 * missing fields and leaves absent ones null. ChallengeResultAdapter reaches this adapter through
 * obj(false), which supplies the object's braces around these field-only reads and writes.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes [Rule] as JSON.
 * @see Rule
 */

object RuleAdapter: Adapter<Rule> {

  /** JSON field names, indexed by [JsonReader.indexOf]. */
  val responseNames = listOf("metric", "multiplier", "metricCount", "totalPoints")

  /**
   * Writes all four names even when their values are null, so a null multiplier appears as
   * "multiplier": null instead of being left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters, value: Rule) {
    writer.name("metric")
     NullableStringAdapter.toJson(writer, customScalarAdapters, value.metric)
    writer.name("multiplier")
     NullableIntAdapter.toJson(writer, customScalarAdapters, value.multiplier)
    writer.name("metricCount")
     NullableIntAdapter.toJson(writer, customScalarAdapters, value.metricCount)
    writer.name("totalPoints")
     NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPoints)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):Rule {
    var metric:String? = null
    var multiplier:Int? = null
    var metricCount:Int? = null
    var totalPoints:Int? = null
    loop@ while (true) {
      // The index from selectName picks which local to fill. A repeated name overwrites the
      // earlier value, and the loop ends once selectName reports no further fields.
      when (reader.selectName(responseNames)) {
        0 -> metric = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Multiplier, metric count and total points all use the nullable int adapter.
        1 -> multiplier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> metricCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> totalPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Nothing is derived here: totalPoints is passed on exactly as read, not computed from
    // multiplier and metricCount.
    return Rule(
        metric = metric,
         multiplier = multiplier,
         metricCount = metricCount,
         totalPoints = totalPoints,
    )
  }
}
