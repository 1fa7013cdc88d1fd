/*
 * Maps RecommendationsData, whose required recommendations field is a list whose elements go
 * through RecommendationUnionAdapter. Both sides pass true to c_2.c and wrap the result with
 * c_2.a; f reads through its a method and b writes through its c method.
 */
package ui

import app.graphql.RecommendationsData
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

internal object RecommendationsAdapter: a_2<RecommendationsData> {
    private val FIELD_NAMES = listOf(
        "recommendations"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): RecommendationsData {
        var recommendations: List<Any?>? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    recommendations = c_2.a(
                        c_2.c(
                            RecommendationUnionAdapter,
                            true
                        )
                    ).a(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // A null after the loop calls l0_2.E with the field name; the list is then copied into a
        // new ArrayList for the constructor.
        if (recommendations == null) l0_2.E(reader, "recommendations")
        return RecommendationsData(ArrayList(recommendations!!))
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: RecommendationsData
    ) {
        writer.z0("recommendations")
        // The write keeps the same true argument and the same wrappers as the read, so the two
        // sides handle the list in the same way.
        c_2.a(
            c_2.c(
                RecommendationUnionAdapter,
                true
            )
        ).c(writer, customScalarAdapters, value.recommendations)
    }
}
