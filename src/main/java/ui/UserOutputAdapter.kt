/*
 * Maps a RankedNode to and from a JSON object with three required fields: an "id" string, a
 * "totalOutput" number read as a Double, and a nested "userProfile" object handled by
 * UserProfileSummaryAdapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.RankedNode
import app.graphql.UserProfile4

object UserOutputAdapter : Adapter<RankedNode> {
  val RESPONSE_NAMES = listOf("id", "totalOutput", "userProfile")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankedNode {
    var id: String? = null
    var totalOutput: Double? = null
    var userProfile: UserProfile4? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> totalOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) makes the nested adapter handle the profile's own object braces. The profile
        // is not wrapped in nullable(), so a JSON null here is not accepted as a value.
        2 -> userProfile = UserProfileSummaryAdapter.obj(false).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // missingField reports in argument order: with both "id" and "userProfile" absent, the error
    // names "id".
    return RankedNode(
      id = id ?: missingField(reader, "id"),
      totalOutput = totalOutput ?: missingField(reader, "totalOutput"),
      userProfile = userProfile ?: missingField(reader, "userProfile")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankedNode) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("totalOutput")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.totalOutput)
    writer.name("userProfile")
    UserProfileSummaryAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.userProfile)
  }
}
