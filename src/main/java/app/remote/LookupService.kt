/*
 * Wraps UserRepository lookups keyed by a nullable user id, turns each failed result into null
 * through getOrNull, and returns the payload untyped as Any?.
 */
package app.remote

import app.repository.UserRepository
import app.stats.model.UserLifetimeStats

class LookupService(private val api: UserRepository) {

    suspend fun fetchName(id: Int?): Any? {
        return api.getAchievementBadges(id).getOrNull()
    }

    suspend fun fetchLabel(id: Int?): Any? {
        return api.getChallengeBadges(id).getOrNull()
    }

    suspend fun fetchCount(id: Int?): Any? {
        val stats: UserLifetimeStats? = api.getLifetimeStats(id).getOrNull()
        // Only the punches field of the lifetime stats is returned, giving null when the fetch
        // fails or yields no stats.
        return stats?.punches
    }

    suspend fun fetchState(id: Int?): Any? {
        return api.getPathBadges(id).getOrNull()
    }

    suspend fun fetchStatus(id: Int?): Any? {
        return api.getProgramBadges(id).getOrNull()
    }
}
