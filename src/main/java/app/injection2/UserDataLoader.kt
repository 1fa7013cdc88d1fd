/*
 * Loads account data through the services held by an AccountSessionManager and writes the results
 * back onto it. Each loader returns the original result. Profile and email loads throw on failure,
 * while trainers and bots fall back to empty collections.
 */
package app.injection2

import analytics.IdentifyAnalyticsEvent

class UserDataLoader(private val owner: AccountSessionManager) {
    suspend fun refreshUserProfile() = owner.userRepository.fetchProfile().also { result ->
        val profile = result.getOrThrow()
        owner.userProfile = profile
        owner.userId = profile.id
        owner.accountId = profile.subscription?.accountId
        owner.analytics.track(IdentifyAnalyticsEvent(userId = profile.id.toString()))
    }

    suspend fun loadTrainers() = owner.workoutsService.trainers().also { result ->
        owner.trainers = result.getOrDefault(emptyList()).associateBy { it.id }
    }

    suspend fun loadBots() = owner.workoutsService.bots().also { result ->
        owner.bots = result.getOrDefault(emptyList())
    }

    suspend fun loadEmail() = owner.authProvider.userInfo().also { result ->
        owner.email = result.getOrThrow().orEmpty()
    }

    suspend fun uploadPendingSessions() {
        owner.sessionService.uploadPendingSessions()
    }
}
