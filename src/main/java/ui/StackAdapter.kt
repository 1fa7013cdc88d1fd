package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Stack2
import app.graphql.StackData
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Wraps a single optional stack object read through TypenameAdapter.
 */
public object StackAdapter : Resolver<StackData> {
  public val responseKeys: List<String> = listOf("stack")

  public override fun write(
    writer: JsonWriter,
    customScalarAdapters: ResponseMap,
    `value`: StackData,
  ) {
    writer.apply {
      name("stack")
      // The outer nullable lets stack be JSON null, while the inner nonNull requires any present
      // object to be complete.
      Adapters.nullable(Adapters.nonNull(TypenameAdapter, true)).resolve(writer,
          customScalarAdapters, value.stack)
    }
  }

  /**
   * A missing or null stack both yield StackData with stack = null; nothing here raises an error.
   */
  public override fun read(reader: JsonReader, customScalarAdapters: ResponseMap): StackData {
    var stack:Stack2? = null

    while (true) {
      when (reader.indexOf(responseKeys)) {
        0 -> stack =  Adapters.nullable(Adapters.nonNull(TypenameAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return StackData(
      stack = stack
    )
  }
}
