package ui

import app.graphql.OnboardingProgramIdInput
import app.graphql.UserProfileData
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2

/**
 * Wraps a single optional userProfile object.
 */
object UserProfileDataAdapter : a_2<UserProfileData> {
  val RESPONSE_KEYS = listOf("userProfile")

  override fun b(writer: f_2, customScalarAdapters: j, value: UserProfileData) {
	writer.z0("userProfile")
		.apply { c_2.b(c_2.c(OnboardingProgramIdAdapter, false)).b(writer, customScalarAdapters, value.userProfile) }
  }

  override fun f(reader: e_2, customScalarAdapters: j): UserProfileData {
	var userProfile: OnboardingProgramIdInput? = null

	while (true) {
	  when (reader.n0(RESPONSE_KEYS)) {
		// userProfile is nullable, so a null or absent value becomes null instead of an error.
		0 -> userProfile = c_2.b(c_2.c(OnboardingProgramIdAdapter, false)).f(reader, customScalarAdapters)
		else -> break
	  }
	}
	return UserProfileData(userProfile)
  }
}
