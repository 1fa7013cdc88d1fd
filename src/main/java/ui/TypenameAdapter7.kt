package ui

import api.fragments.EarnedBadgeLevel
import api.fragments.EarnedBadgeLevelAdapter
import app.graphql.EarnedBadge2
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Adapter for EarnedBadge2. It reads "__typename" and then fills the EarnedBadgeLevel fragment
 * from the same JSON object.
 */
object TypenameAdapter7 : a_2 {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as EarnedBadge2
        writer.z0("__typename")
        c_2.a.b(writer, customScalarAdapters, v.__typename)
        // The fragment adapter writes its own keys into the object already open for "__typename".
        // Because of this, no key is written before it.
        EarnedBadgeLevelAdapter.write(writer, customScalarAdapters, v.apolloEarnedBadgeLevel)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var __typename: String? = null
        var apolloEarnedBadgeLevel: EarnedBadgeLevel? = null

        while (true) {
            // Only "__typename" is matched by name. The first other result hands the whole object
            // to the fragment adapter.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.f(reader, customScalarAdapters) as String?
                else -> {
                    // Rewind so the fragment fields are read from the start of the object
                    reader.p0()
                    // The fragment read happens once, after the rewind, and the loop ends right
                    // after it.
                    apolloEarnedBadgeLevel = EarnedBadgeLevelAdapter.read(reader, customScalarAdapters)
                    break
                }
            }
        }

        // "__typename" is required. The fragment value is passed along as EarnedBadgeLevelAdapter
        // returned it.
        return EarnedBadge2(
            __typename = __typename ?: l0_2.E(reader, "__typename"),
            apolloEarnedBadgeLevel = apolloEarnedBadgeLevel,
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "__typename",
        )
}
