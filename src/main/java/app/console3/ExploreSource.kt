/*
 * Holds one observable map of partner sessions next to the user profile repository it was built
 * with.
 */
package app.console3

import app.profile5.UserProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The partner sessions seen while exploring workouts, one shared instance for the whole app
 * (KoinInitializer, BaseApplication): each recorded session is kept under the signed-in user's id.
 */
class ExploreSource(val userRepository: UserProfileRepository) {
    /**
     * Starts empty; collectors are notified only when a new, unequal map is assigned.
     */
    val partnerSessions = MutableStateFlow<Map<Int, String?>>(emptyMap())
}
