package ui

import app.graphql.WorkoutsConnection
import app.graphql.WorkoutsData

/**
 * Adapter for the single-field WorkoutsData object. Reading and writing both go through
 * ConnectionAdapter2 for the nested object.
 */
object WorkoutsConnectionAdapter : ka.a_2<WorkoutsData> {
    val RESPONSE_NAMES:List<String> = listOf("workoutsConnection")

    override fun f(reader:oa.e_2, customScalarAdapters:ka.j):WorkoutsData {
        var workoutsConnection:WorkoutsConnection? = null

        while(true) {
            // The index returned by n0 is a position in RESPONSE_NAMES, so branch numbers must
            // follow that list's order. Any other result ends the loop.
            when(reader.n0(RESPONSE_NAMES)) {
                0 -> workoutsConnection =
                    ka.c_2.c(ConnectionAdapter2, false).f(reader, customScalarAdapters) as WorkoutsConnection?
                else -> break
            }
        }

        // throws when a required field is missing
        if (workoutsConnection == null) xx.l0_2.E(reader, "workoutsConnection")
        // workoutsConnection is known to be non-null here, because the check above throws
        // otherwise.
        return WorkoutsData(workoutsConnection)
    }

    override fun b(writer:oa.f_2, customScalarAdapters:ka.j, value:WorkoutsData) {
        writer.z0("workoutsConnection")
        ka.c_2.c(ConnectionAdapter2, false).b(writer,
            customScalarAdapters, value.workoutsConnection)
    }
}
