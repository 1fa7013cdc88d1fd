package ui

import app.graphql.Session2
import app.graphql.UserProfileRef2
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * This has the same shape as UserNodeAdapter, but the profile is read with IdOnlyAdapter2 into
 * UserProfileRef2.
 */
internal object UserSummaryAdapter: a_2<Session2> {
    private val FIELD_NAMES = listOf(
        "id",
        "userProfile"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): Session2 {
        var id: String? = null
        var userProfile: UserProfileRef2? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    id = c_2.a.f(reader, customScalarAdapters)
                }

                1 -> {
                    // The nested profile is not wrapped as nullable, so the service must return a
                    // non-null object.
                    userProfile = c_2.c(
                        IdOnlyAdapter2,
                        false
                    ).f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // A missing id or userProfile is reported by name before the !! operators below are
        // reached.
        if (id == null) l0_2.E(reader, "id")
        if (userProfile == null) l0_2.E(reader, "userProfile")
        return Session2(id = id!!, userProfile = userProfile!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Session2
    ) {
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.z0("userProfile")
        c_2.c(IdOnlyAdapter2, false).b(writer, customScalarAdapters, value.userProfile)
    }
}
