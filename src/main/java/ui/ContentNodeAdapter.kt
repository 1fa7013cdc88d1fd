package ui

import api.fragments.VideoAdapter
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.VideoFragment
import app.json.JsonReader
import app.json.JsonWriter
import xx.ReaderErrors

/**
 * Reads __typename, then hands the same object to VideoAdapter for the fragment fields.
 */
public object ContentNodeAdapter : Resolver<VideoFragment> {
  public val responseKeys: List<String> = listOf("__typename")

  public override fun write(
    writer: JsonWriter,
    customScalarAdapters: ResponseMap,
    `value`: VideoFragment,
  ) {
    writer.apply {
      name("__typename")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.typename)
      VideoAdapter.write(writer, customScalarAdapters, value.apolloVideo)
    }
  }

  public override fun read(reader: JsonReader, customScalarAdapters: ResponseMap): VideoFragment {
    var typename:kotlin.String? = null
    while (true) {
      when(reader.indexOf(responseKeys)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding is needed because the loop above already consumed keys; VideoAdapter must read the
    // object from its start.
    reader.rewind()
    val apolloVideo = VideoAdapter.read(reader, customScalarAdapters)

    // __typename is required even though the fragment was read successfully.
    return VideoFragment(
      typename = typename ?: ReaderErrors.missingField(reader, "__typename"),
      apolloVideo = apolloVideo
    )
  }
}
