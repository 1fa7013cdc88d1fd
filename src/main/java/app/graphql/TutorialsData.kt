package app.graphql

data class TutorialsData(
    val tutorialsConnection: TutorialsConnection
) : ka.u_2 {
    /**
     * Prints as "Data", the GraphQL response root name.
     */
    override fun toString(): String = "Data(tutorialsConnection=$tutorialsConnection)"
}
