package ui

import app.graphql.TrainerIdentity
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * identifier here is an Int read with c_2.b, unlike the String identifiers in the file adapters.
 */
object UserIdentityAdapter : a_2<TrainerIdentity> {
    val RESPONSE_NAMES = listOf("identifier", "nickname")
    override fun f(reader: e_2, customScalarAdapters: j): TrainerIdentity {
        var identifier: Int? = null
        var nickname: String? = null
        while (true) {
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> identifier = c_2.b.f(reader, customScalarAdapters)
                1 -> nickname = c_2.f.f(reader, customScalarAdapters)
                else -> break
            }
        }
        // identifier is required and goes to l0_2.E when missing; nickname may stay null.
        return TrainerIdentity(
                identifier = identifier ?: l0_2.E(reader, "identifier"),
                nickname = nickname
        )
    }

    /**
     * Write order matches RESPONSE_NAMES; nickname is written even when null.
     */
    override fun b(writer: f_2, customScalarAdapters: j, value: TrainerIdentity) {
        writer.z0("identifier")
        c_2.b.b(writer, customScalarAdapters, value.identifier)
        writer.z0("nickname")
        c_2.f.b(writer, customScalarAdapters, value.nickname)
    }
}
