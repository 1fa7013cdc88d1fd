/*
 * Maps a Trainer5 to and from a JSON object. "identifier", "firstName", "lastName" and the "state"
 * enum are required, while "nickname" and the nested "image" may be null or absent. fromJson reads
 * fields in whatever order they arrive, keeping each in a nullable local, then checks the required
 * ones through missingField. toJson writes all six keys in RESPONSE_NAMES order, nulls included.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.UserState
import app.graphql.TrainerImage
import app.graphql.Trainer5

object UserProfileAdapter2 : Adapter<Trainer5> {
 val RESPONSE_NAMES = listOf("identifier", "nickname", "firstName", "lastName",
 "state", "image")

 override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
 Trainer5 {
  var identifier: Int? = null
  var nickname: String? = null
  var firstName: String? = null
  var lastName: String? = null
  var state: UserState? = null
  var image: TrainerImage? = null

  while (true) {
   // The state branch unwraps nextString() with !!, so a null result throws there instead of
   // leaving state unset for missingField to report.
   when (reader.selectName(RESPONSE_NAMES)) {
    0 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters)
    1 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
    2 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
    3 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
    // Unrecognised raw values map to UNKNOWN__
    4 -> state = UserState.safeValueOf(reader.nextString()!!)
    // nullable() turns a JSON null for "image" into null, and an absent key also leaves image null
    // because no missingField check follows.
    5 -> image = ProfileImageAdapter.obj(false).nullable().fromJson(reader,
      customScalarAdapters)
    else -> break
   }
  }

  return Trainer5(
   identifier = identifier ?: missingField(reader, "identifier"),
   nickname = nickname,
   firstName = firstName ?: missingField(reader, "firstName"),
   lastName = lastName ?: missingField(reader, "lastName"),
   state = state ?: missingField(reader, "state"),
   image = image
  )
 }

 override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
 value: Trainer5) {
  writer.name("identifier")
  IntAdapter.toJson(writer, customScalarAdapters, value.identifier)
  writer.name("nickname")
  NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
  writer.name("firstName")
  StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
  writer.name("lastName")
  StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
  writer.name("state")
  // state is written as its rawValue string, the form that safeValueOf reads back.
  writer.value(value.state.rawValue)
  writer.name("image")
  ProfileImageAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
 }
}
