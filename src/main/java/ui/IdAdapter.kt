package ui

import app.graphql.UserProfile6
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Reads an object with one required id field into UserProfile6.
 */
object IdAdapter : a_2<UserProfile6> {
    val RESPONSE_NAMES = listOf("id")

    override fun f(reader: e_2, customScalarAdapters: j): UserProfile6 {
        var id: String? = null
        while (true) {
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.f(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null id goes to l0_2.E, so this field is required.
        return UserProfile6(
                id = id ?: l0_2.E(reader, "id")
        )
    }

    override fun b(writer: f_2, customScalarAdapters: j, value: UserProfile6) {
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
    }
}
