package app.graphql

data class PathsConnectionData(
     val pathsConnection: PathsConnection
) : ka.u_2 {
    /**
     * Prints as "Data", the name of the response root, not the Kotlin class name.
     */
    override fun toString(): String {
        return "Data(pathsConnection=$pathsConnection)"
    }
}
