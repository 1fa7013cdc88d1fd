/*
 * Maps a PathWrapper with one optional field, path, handled by CourseAdapter inside the calls
 * c_2.c(..., false) and c_2.b(...), which are built the same way on the read and the write side.
 */
package ui

import app.graphql.Path2
import app.graphql.PathWrapper
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2

internal object PathWrapperAdapter: a_2<PathWrapper> {
    private val FIELD_NAMES = listOf(
        "path"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): PathWrapper {
        var path: Path2? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    path = c_2.b(
                        c_2.c(CourseAdapter, false)
                    ).f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // No null check follows the loop, so input without a path key still gives a PathWrapper,
        // with path = null.
        return PathWrapper(path = path)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: PathWrapper
    ) {
        writer.z0("path")
        // This chain matches the one in f, and z0 is called for path even when value.path is null.
        c_2.b(c_2.c(CourseAdapter, false)).b(
            writer, customScalarAdapters,
            value.path
        )
    }
}
