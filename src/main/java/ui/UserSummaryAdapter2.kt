package ui

import api.adapters.InputObjectAdapter
import api.enums.Gender
import app.graphql.OpponentProfile
import app.graphql.Pictures
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Adapter for OpponentProfile. "id" and "username" are required, while "pictures" and "gender" may
 * be absent.
 */
object UserSummaryAdapter2 : a_2 {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as OpponentProfile
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, v.id)
        writer.z0("username")
        c_2.a.b(writer, customScalarAdapters, v.username)
        writer.z0("pictures")
        c_2.b(c_2.c(ImageSizesAdapter2, false)).b(writer, customScalarAdapters, v.pictures)
        writer.z0("gender")
        // "gender" is written through InputObjectAdapter.genderAdapter, wrapped by c_2.b, and the
        // same pair is used on read.
        c_2.b(InputObjectAdapter.genderAdapter).b(writer, customScalarAdapters, v.gender)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var id: String? = null
        var username: String? = null
        var pictures: Pictures? = null
        var gender: Gender? = null

        while (true) {
            // The branch numbers follow RESPONSE_NAMES: 0 "id", 1 "username", 2 "pictures", 3
            // "gender". Any other result ends the loop.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.f(reader, customScalarAdapters) as String?
                1 -> username = c_2.a.f(reader, customScalarAdapters) as String?
                2 -> pictures = c_2.b(c_2.c(ImageSizesAdapter2, false)).f(reader, customScalarAdapters) as Pictures?
                3 -> gender = c_2.b(InputObjectAdapter.genderAdapter).f(reader, customScalarAdapters) as Gender?
                else ->
                    break
            }
        }

        // Only id and username fall back to l0_2.E. A missing pictures or gender key leaves that
        // field null.
        return OpponentProfile(
            id = id ?: l0_2.E(reader, "id"),
            username = username ?: l0_2.E(reader, "username"),
            pictures = pictures,
            gender = gender,
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "id",
            "username",
            "pictures",
            "gender",
        )
}
