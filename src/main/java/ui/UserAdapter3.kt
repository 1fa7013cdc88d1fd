/*
 * Converts a Trainer4 to and from seven JSON keys through the a_2 interface, using c_2 members for
 * the scalar fields, VideoFileAdapter for the image and UserState for the state enum. The writer
 * casts the untyped value and emits the keys in RESPONSE_NAMES order. The reader fills one
 * nullable local per key and then builds the Trainer4 from them.
 */
package ui

import api.enums.UserState
import app.graphql.Image3
import app.graphql.Trainer4
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

object UserAdapter3 : a_2<Any> {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as Trainer4
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, v.id)
        writer.z0("identifier")
        c_2.b.b(writer, customScalarAdapters, v.identifier)
        writer.z0("firstName")
        c_2.a.b(writer, customScalarAdapters, v.firstName)
        writer.z0("lastName")
        c_2.a.b(writer, customScalarAdapters, v.lastName)
        writer.z0("nickname")
        c_2.f.b(writer, customScalarAdapters, v.nickname)
        writer.z0("state")
        // state is written as its rawValue string, and the read branch passes that string to
        // UserState.safeValueOf, so the enum round-trips through its raw text.
        writer.J(v.state.rawValue)
        writer.z0("image")
        // The image goes through the same c_2 wrapper chain around VideoFileAdapter on both sides.
        c_2.b(c_2.c(VideoFileAdapter, false)).b(writer, customScalarAdapters, v.image)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var id: String? = null
        var identifier: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var nickname: String? = null
        var state: UserState? = null
        var image: Image3? = null

        while (true) {
            // Each branch number is the key's position in RESPONSE_NAMES, for example 0 is id, 5
            // is state and 6 is image, so the list and the branches must change together.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.f(reader, customScalarAdapters) as String?
                1 -> identifier = c_2.b.f(reader, customScalarAdapters) as Int?
                2 -> firstName = c_2.a.f(reader, customScalarAdapters) as String?
                3 -> lastName = c_2.a.f(reader, customScalarAdapters) as String?
                4 -> nickname = c_2.f.f(reader, customScalarAdapters) as String?
                5 -> state = UserState.safeValueOf(reader.s()!!)
                6 -> image = c_2.b(c_2.c(VideoFileAdapter, false)).f(reader, customScalarAdapters) as Image3?
                else ->
                    break
            }
        }

        // id, identifier, firstName, lastName and state fall back to l0_2.E with their key names,
        // while nickname and image are passed as read, so their absence leaves them null.
        return Trainer4(
            id = id ?: l0_2.E(reader, "id"),
            identifier = identifier ?: l0_2.E(reader, "identifier"),
            firstName = firstName ?: l0_2.E(reader, "firstName"),
            lastName = lastName ?: l0_2.E(reader, "lastName"),
            nickname = nickname,
            state =
                state ?: l0_2.E(
                    reader,
                    "state",
                ),
            image = image,
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "id",
            "identifier",
            "firstName",
            "lastName",
            "nickname",
            "state",
            "image",
        )
}
