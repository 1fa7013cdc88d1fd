package ui

import api.fragments.ApolloTutorial
import api.fragments.LessonAdapter
import app.graphql.Tutorial3
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Converts Tutorial3: the "__typename" field, followed by the fields LessonAdapter handles on the
 * same object.
 */
object TypenameDataAdapter : a_2<Any> {
    val RESPONSE_FIELDS = listOf("__typename")
    override fun b(writer: f_2, customScalarAdapters: j, value: Any) {
        value as Tutorial3
        writer.z0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        // This statement reads the property and discards the value.
        LessonAdapter.fieldNames
        LessonAdapter.write(writer, customScalarAdapters, value.apolloTutorial)
    }

    override fun f(reader: e_2, customScalarAdapters: j): Any {
        var typename: String? = null
        var apolloTutorial: ApolloTutorial? = null

        while (true) {
            when (reader.n0(RESPONSE_FIELDS)) {
                0 -> typename = c_2.a.f(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // Rewinds the reader so LessonAdapter reads the same object again from its first field,
        // after "__typename" was consumed.
        reader.p0()
        apolloTutorial = LessonAdapter.read(reader, customScalarAdapters)

        // Checked after the fragment read, so a missing "__typename" fails only once LessonAdapter
        // has run.
        typename ?: l0_2.E(reader, "__typename")
        return Tutorial3(
            __typename = typename,
            apolloTutorial = apolloTutorial,
        )
    }
}
