package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.ConsoleSubscription
import app.json.JsonReader
import app.json.JsonWriter
import xx.ReaderErrors

/**
 * Reads and writes ConsoleSubscription: two required booleans and an optional status string.
 */
public object EntitlementAdapter : Resolver<ConsoleSubscription> {
  public val responseKeys: List<String> = listOf("entitled", "provisioned", "status")

  public override fun write(
    writer: JsonWriter,
    customScalarAdapters: ResponseMap,
    `value`: ConsoleSubscription,
  ) {
    writer.apply {
      name("entitled")
      Adapters.booleanAdapter.resolve(writer, customScalarAdapters, value.entitled)
      name("provisioned")
      Adapters.booleanAdapter.resolve(writer, customScalarAdapters, value.provisioned)
      name("status")
      Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * A false boolean counts as present; only a missing key leaves the variable null and triggers
   * missingField.
   */
  public override fun read(reader: JsonReader, customScalarAdapters: ResponseMap): ConsoleSubscription {
    var entitled:kotlin.Boolean? = null
    var provisioned:kotlin.Boolean? = null
    var status:kotlin.String? = null

    // Keys may come in any order; the first key outside responseKeys stops the loop.
    while (true) {
      when (reader.indexOf(responseKeys)) {
        0 -> entitled = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> provisioned = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> status = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // status stays null when absent, with no error.
    return ConsoleSubscription(
      entitled = entitled ?: ReaderErrors.missingField(reader, "entitled"),
      provisioned = provisioned ?: ReaderErrors.missingField(reader, "provisioned"),
      status = status
    )
  }
}
