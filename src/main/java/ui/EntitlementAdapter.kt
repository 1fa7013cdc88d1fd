/*
 * Converts a ConsoleSubscription record of two required flags and an optional status string to and
 * from JSON. fromJson gathers the fields in any order and then demands both flags.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ConsoleSubscription
public object EntitlementAdapter : Adapter<ConsoleSubscription> {
  /**
   * The index order here drives the branch numbers in fromJson.
   */
  public val responseKeys: List<String> = listOf("entitled", "provisioned", "status")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConsoleSubscription,
  ) {
    writer.apply {
      name("entitled")
      // Both flags use the non-null BooleanAdapter, while status may be written as JSON null.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.entitled)
      name("provisioned")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.provisioned)
      name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsoleSubscription {
    var entitled:kotlin.Boolean? = null
    var provisioned:kotlin.Boolean? = null
    var status:kotlin.String? = null

    // Fields are taken in any order, and a repeated name keeps its last value.
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> entitled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> provisioned = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing entitled or provisioned flag makes missingField throw; a false value is still
    // present and passes.
    return ConsoleSubscription(
      entitled = entitled ?: missingField(reader, "entitled"),
      provisioned = provisioned ?: missingField(reader, "provisioned"),
      status = status
    )
  }
}
