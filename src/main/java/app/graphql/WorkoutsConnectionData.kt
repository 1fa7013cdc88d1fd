package app.graphql

data class WorkoutsConnectionData(
     val workoutsConnection: WorkoutsConnection2
) : ka.u_2 {
    /**
     * The label "Data" stands in for the class name so logs show the operation's response root.
     */
    override fun toString(): String {
        return "Data(workoutsConnection=$workoutsConnection)"
    }
}
