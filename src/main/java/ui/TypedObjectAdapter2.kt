package ui

import api.fragments.UserProfileAdapter
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.LinkSubscription
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Pairs "__typename" with the UserProfileAdapter fragment fields, which are written into the same
 * object after it.
 */
object TypedObjectAdapter2 : Resolver<LinkSubscription> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: LinkSubscription) {
    writer.name("__typename")
    Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.typename)
    UserProfileAdapter.write(writer, customScalarAdapters, value.apolloUserProfile)

  }

  /**
   * Only "__typename" is matched here. The fragment's fields are read on a second pass after
   * rewind.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): LinkSubscription {
    var typename: String? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> typename = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the same object, so start over.
    reader.rewind()
    // Must come after rewind, or the fragment would see only what is left after the typename loop.
    val apolloUserProfile = UserProfileAdapter.read(reader,
        customScalarAdapters)
    // A missing "__typename" is reported through ReaderErrors.missingField instead of producing an
    // object with no type.
    return LinkSubscription(
      typename = typename ?: ReaderErrors.missingField(reader, "__typename"),
      apolloUserProfile = apolloUserProfile
    )
  }
}
