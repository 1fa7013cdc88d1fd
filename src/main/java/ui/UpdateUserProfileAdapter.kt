package ui

import app.graphql.UpdateUserProfile
import app.graphql.UpdateUserProfileData
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2

/**
 * Converts the mutation result "updateUserProfile", which may be null.
 */
object UpdateUserProfileAdapter : a_2<Any> {
    val RESPONSE_FIELDS = listOf("updateUserProfile")
    override fun b(writer: f_2, customScalarAdapters: j, value: Any) {
        value as UpdateUserProfileData
        writer.z0("updateUserProfile")
        // The true flag passed to c_2.c differs from the false passed in the other adapters of
        // this document, and writing and reading use the same flag.
        c_2.b(c_2.c(GuestSession, true)).b(writer, customScalarAdapters, value.updateUserProfile)
    }

    override fun f(reader: e_2, customScalarAdapters: j): Any {
        var updateUserProfile: UpdateUserProfile? = null

        while (true) {
            when (reader.n0(RESPONSE_FIELDS)) {
                0 -> updateUserProfile = c_2.b(c_2.c(GuestSession, true)).f(reader, customScalarAdapters) as UpdateUserProfile?
                else -> break
            }
        }

        // No field is required, so an object missing "updateUserProfile" yields a null result
        // instead of failing.
        return UpdateUserProfileData(
            updateUserProfile = updateUserProfile,
        )
    }
}
