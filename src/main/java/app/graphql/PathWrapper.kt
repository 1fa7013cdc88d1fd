package app.graphql

/** The path query's data: the path asked for, or null when there is none. */
data class PathWrapper(val path: Path2?) : ka.u_2
