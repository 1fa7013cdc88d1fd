/*
 * Converts a Personalization record, made of an id, three string lists and an optional minimum
 * Android app version, to and from JSON through the Resolver interface. Each list goes through
 * Adapters.list wrapped around an item adapter from GraphQlInputAdapter or InputObjectAdapter, and
 * both directions use the same item adapter for each field. fetch collects fields in any order and
 * builds the record once the key loop ends.
 */
package ui

import api.adapters.GraphQlInputAdapter
import api.adapters.InputObjectAdapter
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Personalization
import app.json.JsonReader
import app.json.JsonWriter
import xx.ReaderErrors

public object CampaignAdapter : Resolver<Personalization> {
  /**
   * Positions in this list are the branch numbers in fetch, so both must change together.
   */
  public val responseKeys: List<String> = listOf("id", "segments", "tags", "platform",
      "minAndroidAppVersion")

  public override fun resolve(
    writer: JsonWriter,
    customScalarAdapters: ResponseMap,
    `value`: Personalization,
  ) {
    writer.apply {
      name("id")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
      name("segments")
      // segments and tags use GraphQlInputAdapter items while platform uses InputObjectAdapter;
      // fetch pairs each field with the same item adapter so written lists read back.
      Adapters.list(GraphQlInputAdapter.segment).writeList(writer, customScalarAdapters,
          value.segments)
      name("tags")
      Adapters.list(GraphQlInputAdapter.tag).writeList(writer, customScalarAdapters, value.tags)
      name("platform")
      Adapters.list(InputObjectAdapter.platform).writeList(writer, customScalarAdapters,
          value.platform)
      name("minAndroidAppVersion")
      Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters,
          value.minAndroidAppVersion)
    }
  }

  public override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Personalization {
    var id:kotlin.String? = null
    var segments:kotlin.collections.List<kotlin.String>? = null
    var tags:kotlin.collections.List<kotlin.String>? = null
    var platform:kotlin.collections.List<kotlin.String>? = null
    var minAndroidAppVersion:kotlin.String? = null

    // The loop stops on the first indexOf result outside 0 to 4.
    while (true) {
      when (reader.indexOf(responseKeys)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> segments = Adapters.list(GraphQlInputAdapter.segment).readList(reader, customScalarAdapters)
        2 -> tags = Adapters.list(GraphQlInputAdapter.tag).readList(reader, customScalarAdapters)
        3 -> platform = Adapters.list(InputObjectAdapter.platform).readList(reader,
            customScalarAdapters)
        4 -> minAndroidAppVersion = Adapters.nullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An absent id, segments, tags or platform is handed to ReaderErrors.missingField; an empty
    // list still counts as present, so only a missing key takes that path, and
    // minAndroidAppVersion may be null.
    return Personalization(
      id = id ?: ReaderErrors.missingField(reader, "id"),
      segments = segments ?: ReaderErrors.missingField(reader, "segments"),
      tags = tags ?: ReaderErrors.missingField(reader, "tags"),
      platform = platform ?: ReaderErrors.missingField(reader, "platform"),
      minAndroidAppVersion = minAndroidAppVersion
    )
  }
}
