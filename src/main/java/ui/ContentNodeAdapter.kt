/*
 * Maps a VideoFragment, a type name plus a video part, to and from JSON. Writing puts the type
 * name and the video fields into one object. Reading takes the type name first, then rewinds so
 * VideoAdapter can read the whole object again.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.VideoAdapter
import app.graphql.VideoFragment

public object ContentNodeAdapter : Adapter<VideoFragment> {
  public val responseKeys: List<String> = listOf("__typename")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoFragment,
  ) {
    writer.apply {
      name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name precedes this call, so the video fields land beside __typename in the same object.
      VideoAdapter.write(writer, customScalarAdapters, value.apolloVideo)
    }
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoFragment {
    var typename:kotlin.String? = null
    while (true) {
      when(reader.selectName(responseKeys)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The key loop has already moved past the fields, so this rewind is what lets VideoAdapter
    // read them from the start.
    reader.rewind()
    val apolloVideo = VideoAdapter.read(reader, customScalarAdapters)

    // The type name is checked only after the video part has been read.
    return VideoFragment(
      __typename = typename ?: missingField(reader, "__typename"),
      apolloVideo = apolloVideo
    )
  }
}
