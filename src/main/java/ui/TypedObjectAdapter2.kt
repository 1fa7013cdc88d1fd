package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.UserProfileAdapter
import app.graphql.LinkSubscription

/**
 * Pairs "__typename" with the UserProfileAdapter fragment fields, which are written into the same
 * object after it.
 */
object TypedObjectAdapter2 : Adapter<LinkSubscription> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkSubscription) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    UserProfileAdapter.write(writer, customScalarAdapters, value.apolloUserProfile)

  }

  /**
   * Only "__typename" is matched here. The fragment's fields are read on a second pass after
   * rewind.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkSubscription {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the same object, so start over.
    reader.rewind()
    // Must come after rewind, or the fragment would see only what is left after the typename loop.
    val apolloUserProfile = UserProfileAdapter.read(reader,
        customScalarAdapters)
    // A missing "__typename" is reported through missingField instead of producing an
    // object with no type.
    return LinkSubscription(
      typename = typename ?: missingField(reader, "__typename"),
      apolloUserProfile = apolloUserProfile
    )
  }
}
