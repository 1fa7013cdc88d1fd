package ui

import app.graphql.Session5
import app.graphql.UserProfile6
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Session5 requires both id and userProfile. IdAdapter reads the nested profile.
 */
internal object UserNodeAdapter: a_2<Session5> {
    private val FIELD_NAMES = listOf(
        "id",
        "userProfile"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): Session5 {
        var id: String? = null
        var userProfile: UserProfile6? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    id = c_2.a.f(reader, customScalarAdapters)
                }

                1 -> {
                    // userProfile is not wrapped as nullable, so a null value is not accepted
                    // here.
                    userProfile = c_2.c(IdAdapter, false).f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // Both checks run after the loop, so fields may arrive in any order before they are
        // validated.
        if (id == null) l0_2.E(reader, "id")
        if (userProfile == null) l0_2.E(reader, "userProfile")
        return Session5(id = id!!, userProfile = userProfile!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Session5
    ) {
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.z0("userProfile")
        c_2.c(IdAdapter, false).b(writer, customScalarAdapters, value.userProfile)
    }
}
