/*
 * An Apollo adapter between the JSON user of a leaderboard entry and UserProfile4. fromJson reads
 * the fields in any order into local variables and builds the object once the reader reports no
 * further listed field. toJson always writes all four names, and the nullable wrappers write null
 * for a missing gender or missing pictures.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.Gender
import app.graphql.UserProfile4

/**
 * The user of a leaderboard entry: id and username are required; gender and pictures may be null.
 */
object UserProfileSummaryAdapter : Adapter<UserProfile4> {
  /**
   * This order fixes selectName's indices (id 0, username 1, gender 2, pictures 3), so reordering
   * the list requires reordering the when branches to match.
   */
  val RESPONSE_NAMES = listOf("id", "username", "gender", "pictures")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfile4 {
    var id: String? = null
    var username: String? = null
    var gender: Gender? = null
    var pictures: app.graphql.Pictures? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> gender = GraphQlInputAdapter.GenderVariant.nullable().fromJson(reader, customScalarAdapters) as Gender?
        3 -> pictures = ImageSizesAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id or username goes to missingField, which throws; a missing gender or missing
    // pictures simply stays null.
    return UserProfile4(
      id = id ?: missingField(reader, "id"),
      username = username ?: missingField(reader, "username"),
      gender = gender,
      pictures = pictures,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfile4) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("gender")
    GraphQlInputAdapter.GenderVariant.nullable().toJson(writer, customScalarAdapters, value.gender)
    writer.name("pictures")
    ImageSizesAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.pictures)
  }
}
