package ui

import app.graphql.UsernameAvailabilityData
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2

/**
 * Maps the single isUsernameAvailable field; the result is nullable, so a missing or null value
 * yields null instead of failing.
 */
object UsernameAvailabilityAdapter : a_2<UsernameAvailabilityData> {
    val RESPONSE_NAMES = listOf("isUsernameAvailable")

    override fun f(reader: e_2, customScalarAdapters: j): UsernameAvailabilityData {
        var isUsernameAvailable: Boolean? = null
        while (true) {
            when (reader.n0(RESPONSE_NAMES)) {
                // Read with c_2.i, the same Boolean adapter used by the bookmark response.
                0 -> isUsernameAvailable = c_2.i.f(reader, customScalarAdapters)
                else -> break
            }
        }
        return UsernameAvailabilityData(
                isUsernameAvailable = isUsernameAvailable
        )
    }

    override fun b(writer: f_2, customScalarAdapters: j, value: UsernameAvailabilityData) {
        // Writes the field even when the value is null.
        writer.z0("isUsernameAvailable")
        c_2.i.b(writer, customScalarAdapters, value.isUsernameAvailable)
    }
}
