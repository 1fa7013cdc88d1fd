package ui

import app.graphql.AchievementsAggregate

/**
 * Adapter for AchievementsAggregate, whose only field is count.
 */
object CountAdapter2 : ka.a_2<AchievementsAggregate> {
    val RESPONSE_NAMES:List<String> = listOf("count")

    override fun b(writer:oa.f_2, customScalarAdapters:ka.j, value:AchievementsAggregate) {
        writer.z0("count")
        ka.c_2.b.b(writer, customScalarAdapters, value.count)
    }

    override fun f(reader:oa.e_2, customScalarAdapters:ka.j):AchievementsAggregate {
        var count:Int? = null

        while(true) {
            when(reader.n0(RESPONSE_NAMES)) {
                // A missing count is still null when the loop ends and is rejected below, so a
                // partial object is never built.
                0 -> count = ka.c_2.b.f(reader, customScalarAdapters)
                else -> break
            }
        }

        // throws when a required field is missing
        if (count == null) xx.l0_2.E(reader, "count")
        return AchievementsAggregate(count)
    }
}
