/*
 * Converts a Rule to and from JSON: an int multiplier, and a metric enum sent as its raw string.
 * Both fields are required when reading.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.MetricType
import app.graphql.Rule

object MultiplierMetricAdapter : Adapter<Rule> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Rule) {
        writer.name("multiplier")
        IntAdapter.toJson(writer, customScalarAdapters, value.multiplier)
        writer.name("metric")
        // The enum goes out as rawValue, the same string the reader matches against knownValues,
        // so known values round-trip.
        writer.value(value.metric.rawValue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Rule {
        var multiplier: Int? = null
        var metric: MetricType? = null
        while (true) {
            // For metric, a JSON null hits the !! and throws NullPointerException before any
            // lookup. A repeated key keeps the last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> multiplier = IntAdapter.fromJson(reader, customScalarAdapters)
                // Raw values that match no known entry become UNKNOWN__
                1 -> metric = reader.nextString()!!.let { rawValue -> MetricType.knownValues.find { it.rawValue == rawValue } } ?: MetricType.UNKNOWN__
                else -> break
            }
        }
        if (multiplier == null) missingField(reader, "multiplier")
        if (metric == null) missingField(reader, "metric")
        return Rule(multiplier, metric)
    }

    val RESPONSE_NAMES = listOf("multiplier", "metric")
}
