package ui

import app.graphql.BestSelfSession
import app.graphql.UserProfileRef3
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Adapter for BestSelfSession. It needs both "id" and "userProfile", and the profile is handled by
 * ItemIdAdapter.
 */
object IdUserProfileResultAdapter : a_2 {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as BestSelfSession
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, v.id)
        writer.z0("userProfile")
        c_2.c(ItemIdAdapter, false).b(writer, customScalarAdapters, v.userProfile)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var id: String? = null
        var userProfile: UserProfileRef3? = null

        while (true) {
            // 0 is "id" and 1 is "userProfile", following RESPONSE_NAMES. Any other result stops
            // the read.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.f(reader, customScalarAdapters) as String?
                1 -> userProfile = c_2.c(ItemIdAdapter, false).f(reader, customScalarAdapters) as UserProfileRef3?
                else ->
                    break
            }
        }

        // Either key being absent leaves its variable null, so it reaches l0_2.E.
        return BestSelfSession(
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
