/*
 * Converts UserProfileData, a wrapper holding one optional userProfile object, to and from JSON
 * through OnboardingProgramIdAdapter. It has no required fields, so fromJson returns a
 * UserProfileData with a null userProfile when the key is missing or JSON null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.OnboardingProgramIdInput
import app.graphql.UserProfileData
object UserProfileDataAdapter : Adapter<UserProfileData> {
  val RESPONSE_KEYS = listOf("userProfile")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileData) {
	writer.name("userProfile")
		.apply { OnboardingProgramIdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.userProfile) }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileData {
	var userProfile: OnboardingProgramIdInput? = null

	while (true) {
	  when (reader.selectName(RESPONSE_KEYS)) {
		0 -> userProfile = OnboardingProgramIdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
		else -> break
	  }
	}
	return UserProfileData(userProfile)
  }
}
