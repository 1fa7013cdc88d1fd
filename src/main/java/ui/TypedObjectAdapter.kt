/*
 * Handles CreateUserProfile, which pairs a __typename with a user profile fragment stored in the
 * same JSON object. The explicit import of api.fragments.UserProfileAdapter wins over the
 * UserProfileAdapter in this package. Its write and read handle the fragment fields.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.UserProfileAdapter
import app.graphql.CreateUserProfile

object TypedObjectAdapter : Adapter<CreateUserProfile> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateUserProfile,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No name() call precedes this write, so the fragment's fields go into the same object as
    // __typename.
    UserProfileAdapter.write(writer, customScalarAdapters, value.apolloUserProfile)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateUserProfile {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Rewind so the same object is read again as the user profile fragment
    reader.rewind()
    val userProfile = UserProfileAdapter.read(reader, customScalarAdapters)

    // __typename is checked only after the fragment read, so an error from that read surfaces
    // before a missing __typename does.
    if (typename == null) {
      missingField(reader, "__typename")
    }

    return CreateUserProfile(
      __typename = typename,
      apolloUserProfile = userProfile
    )
  }

  val RESPONSE_KEYS = listOf("__typename")
}
