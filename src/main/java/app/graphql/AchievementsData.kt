package app.graphql

import app.adapters.u_2

data class AchievementsData(
    val achievementsConnection: AchievementsConnection,
) : u_2 {
    /**
     * The printed name is "Data" rather than the class name.
     */
    override fun toString(): String = "Data(achievementsConnection=$achievementsConnection)"
}
