/*
 * Converts UserProfile3 to and from a flat object of id, username, pictures and gender. The first
 * two are required strings and the last two may be null. WorkoutSessionAdapter uses this adapter
 * for its userProfile key, wrapped there with obj(false). pictures is a nested object handled by
 * ImageSizesAdapter, and gender passes through GraphQlInputAdapter.GenderVariant.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.Gender
import app.graphql.PictureVariants
import app.graphql.UserProfile3

object UserProfileAdapter : Adapter<UserProfile3> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserProfile3,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)

    writer.name("pictures")
    ImageSizesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.pictures)

    writer.name("gender")
    // nullable() writes JSON null for a null gender instead of handing null to GenderVariant.
    GraphQlInputAdapter.GenderVariant.nullable().toJson(writer, customScalarAdapters, value.gender)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfile3 {
    var id: String? = null
    var username: String? = null
    var pictures: PictureVariants? = null
    var gender: Gender? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> username = StringAdapter.fromJson(reader, customScalarAdapters)

        2 -> pictures = ImageSizesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

        // The result is cast to Gender? to fit the local, and a JSON null stays null through
        // nullable().
        3 -> gender = GraphQlInputAdapter.GenderVariant.nullable().fromJson(reader,
            customScalarAdapters) as Gender?

        else -> break
      }
    }

    if (id == null) {
      missingField(reader, "id")
    }

    // Only id and username are checked, so pictures and gender may reach UserProfile3 as null.
    if (username == null) {
      missingField(reader, "username")
    }

    return UserProfile3(
      id = id,
      username = username,
      pictures = pictures,
      gender = gender
    )
  }

  val RESPONSE_KEYS = listOf("id", "username", "pictures", "gender")
}
