package ui

import app.graphql.AverageSession
import app.graphql.UserProfileRef
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Writes and reads an AverageSession object with the JSON keys "id" and "userProfile". Both fields
 * are required when read.
 */
object IdAndUserProfileAdapter : a_2 {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as AverageSession
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, v.id)
        writer.z0("userProfile")
        c_2.c(IdWrapperAdapter, false).b(writer, customScalarAdapters, v.userProfile)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var id: String? = null
        var userProfile: UserProfileRef? = null

        while (true) {
            // n0 returns the position of the next key in RESPONSE_NAMES, so the branch numbers
            // must follow that list's order. Any other result ends the loop.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.f(reader, customScalarAdapters) as String?
                1 -> userProfile = c_2.c(IdWrapperAdapter, false).f(reader, customScalarAdapters) as UserProfileRef?
                else ->
                    break
            }
        }

        // A missing key leaves its variable null, so the l0_2.E fallback with the key name is used
        // for it.
        return AverageSession(
            id = id ?: l0_2.E(reader, "id"),
            userProfile = userProfile ?: l0_2.E(reader, "userProfile"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "id",
            "userProfile",
        )
}
