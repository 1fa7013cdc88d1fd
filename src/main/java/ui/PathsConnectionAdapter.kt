package ui

import app.graphql.PathsConnection
import app.graphql.PathsConnectionData
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Adapter for PathsConnectionData, which wraps one required "pathsConnection" object. That object
 * is handled by EdgesConnectionAdapter.
 */
object PathsConnectionAdapter : a_2 {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as PathsConnectionData
        writer.z0("pathsConnection")
        c_2.c(EdgesConnectionAdapter, false).b(writer, customScalarAdapters, v.pathsConnection)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var pathsConnection: PathsConnection? = null

        while (true) {
            when (reader.n0(RESPONSE_NAMES)) {
                // Index 0 matches the only entry in RESPONSE_NAMES. Any other result from n0 ends
                // the loop.
                0 -> pathsConnection = c_2.c(EdgesConnectionAdapter, false).f(reader, customScalarAdapters) as PathsConnection?
                else -> {
                    break
                }
            }
        }

        // If the key was absent, l0_2.E receives "pathsConnection".
        return PathsConnectionData(
            pathsConnection = pathsConnection ?: l0_2.E(reader, "pathsConnection"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "pathsConnection",
        )
}
