/*
 * Carries one optional Stack3 under the key "stack" and has no required fields, so an empty object
 * reads back as StackData with a null stack.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Stack3
import app.graphql.StackData
/**
 * Wraps a single optional stack object read through TypenameAdapter3.
 */
public object StackAdapter : Adapter<StackData> {
  public val responseKeys: List<String> = listOf("stack")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StackData,
  ) {
    writer.apply {
      name("stack")
      // obj(true) buffers the nested object, and nullable() writes a null stack as JSON null.
      TypenameAdapter3.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.stack)
    }
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StackData {
    var stack:Stack3? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> stack =  TypenameAdapter3.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // No missingField check is made, so an absent "stack" key and a JSON null both give a null
    // stack.
    return StackData(
      stack = stack
    )
  }
}
