/*
 * Wraps an achievements connection as a query's Query.Data result, and toString labels it Data.
 */
package app.graphql

import com.apollographql.apollo.api.Query

data class AchievementsData(
    val achievementsConnection: AchievementsConnection,
) : Query.Data {
    override fun toString(): String = "Data(achievementsConnection=$achievementsConnection)"
}
