/*
 * Keeps the current user profile in a state flow, seeded at construction from JSON stored in
 * preferences. Sign-in, refresh and update each call the user service and pass the result to
 * cacheProfile. On success the profile is published and saved; a failure leaves both the state and
 * the stored copy unchanged, and the result is returned to the caller either way.
 */
package app.profile5

import app.stats.model.UpdateUserProfileInput
import app.repository.UserRepository

import com.cynenix.base.model.user.UserProfile

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UserProfileRepository(
    private val userService: UserRepository,
    private val profileStorage: ProfileStorage
) {
    /**
     * The initial value is null when nothing is stored under the key, so collectors must handle a
     * missing profile before the first successful call.
     */
    @JvmField
    val profileState = MutableStateFlow<UserProfile?>(
        profileStorage.preferences.getString("KEY_USER_PROFILE", null)
            ?.let { profileStorage.jsonAdapter.fromJson(it) }
    )

    /** The same profile state, under the name that the partner-session code reads. */
    val profile: StateFlow<UserProfile?>
        get() = profileState

    /**
     * Sign-in goes through createUserProfile, and the returned result is cached before it is
     * handed back.
     */
    suspend fun signIn(email: String, password: String): Result<UserProfile> {
        return userService.createUserProfile(email, password)
            .also { cacheProfile(it) }
    }

    // Publishes a successfully loaded profile and persists it as JSON.
    private fun cacheProfile(result: Result<UserProfile>) {
        result.getOrNull()?.also { userProfile ->
            profileState.value = userProfile
            // The state is updated before the JSON is written, so collectors see the new profile
            // even if saving it is delayed.
            val json = profileStorage.jsonAdapter.toJson(userProfile)
            // apply commits the edit asynchronously, so a read right after this call may still
            // find the previous JSON on disk.
            profileStorage.preferences.edit().putString(
                "KEY_USER_PROFILE",
                json
            ).apply()
        }
    }

    suspend fun refreshProfile(): Result<UserProfile> {
        return userService.getUserProfileLite().also {
            cacheProfile(it)
        }
    }

    suspend fun updateProfile(input: UpdateUserProfileInput): Result<UserProfile> {
        return userService.updateUserProfile(input).also { cacheProfile(it) }
    }
}
