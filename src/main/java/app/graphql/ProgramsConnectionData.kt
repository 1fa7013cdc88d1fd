package app.graphql

data class ProgramsConnectionData(
     val programsConnection: ProgramsConnection
) : ka.u_2 {
    /**
     * Prints as "Data", the response root, not the class name.
     */
    override fun toString(): String {
        return "Data(programsConnection=$programsConnection)"
    }
}
