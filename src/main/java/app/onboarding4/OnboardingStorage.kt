package app.onboarding4

import kotlinx.coroutines.flow.Flow

/**
 * The store of the user's onboarding progress (PreferenceStore keeps it in a DataStore); cleared
 * when another account signs in.
 */
interface OnboardingStorage {
    /** Whether each of the three setup steps (gym setup, punch trackers, first workout) is done, in order. */
    val progress: Flow<Triple<Boolean, Boolean, Boolean>>

    suspend fun clear()
}
