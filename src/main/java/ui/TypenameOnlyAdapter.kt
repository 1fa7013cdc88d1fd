package ui

import api.fragments.EarnedBadgeLevel
import api.fragments.EarnedBadgeLevelAdapter
import app.graphql.EarnedBadge
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Adapter for EarnedBadge. Like TypenameAdapter7, it reads "__typename" and then the
 * EarnedBadgeLevel fragment from the same object.
 */
object TypenameOnlyAdapter : a_2 {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as EarnedBadge
        writer.z0("__typename")
        c_2.a.b(writer, customScalarAdapters, v.__typename)
        // The fragment writes its keys into the current object right after "__typename", with no
        // key of its own.
        EarnedBadgeLevelAdapter.write(
            writer,
            customScalarAdapters,
            v.apolloEarnedBadgeLevel,
        )
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var __typename: String? = null
        var apolloEarnedBadgeLevel: EarnedBadgeLevel? = null

        while (true) {
            // Only "__typename" is listed by name. Any other result from n0 switches to reading
            // the fragment.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.f(reader, customScalarAdapters) as String?
                else -> {
                    // Rewind so the fragment fields are read from the start of the object
                    reader.p0()
                    // After the rewind, the fragment adapter sees the whole object, including keys
                    // that n0 had already passed.
                    apolloEarnedBadgeLevel =
                        EarnedBadgeLevelAdapter.read(
                            reader,
                            customScalarAdapters,
                        )
                    // Breaking right after the fragment read means the fragment is read only once
                    // per object.
                    break
                }
            }
        }

        // __typename must be present. apolloEarnedBadgeLevel is whatever the fragment read
        // returned.
        return EarnedBadge(
            __typename = __typename ?: l0_2.E(reader, "__typename"),
            apolloEarnedBadgeLevel = apolloEarnedBadgeLevel,
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "__typename",
        )
}
