package ui

import api.fragments.ApolloBadge
import api.fragments.SectionAdapter
import app.graphql.Badge2
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Converts Badge2: the "__typename" field, followed by the fields SectionAdapter handles on the
 * same object.
 */
object TypenameFragmentAdapter3 : a_2<Any> {
    val RESPONSE_FIELDS = listOf("__typename")
    override fun b(writer: f_2, customScalarAdapters: j, value: Any) {
        value as Badge2
        writer.z0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        // This statement reads the property and discards the value.
        SectionAdapter.fieldNames
        SectionAdapter.write(writer, customScalarAdapters, value.apolloBadge)
    }

    override fun f(reader: e_2, customScalarAdapters: j): Any {
        var typename: String? = null
        var apolloBadge: ApolloBadge? = null

        while (true) {
            when (reader.n0(RESPONSE_FIELDS)) {
                0 -> typename = c_2.a.f(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // Rewinds to the object start so SectionAdapter sees every field, including those passed
        // over while looking for "__typename".
        reader.p0()
        apolloBadge = SectionAdapter.read(reader, customScalarAdapters)

        // Checked after SectionAdapter has read, so the error is raised only once the whole object
        // has been consumed.
        typename ?: l0_2.E(reader, "__typename")
        return Badge2(
            __typename = typename,
            apolloBadge = apolloBadge,
        )
    }
}
