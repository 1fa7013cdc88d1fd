/*
 * Declares the store of onboarding progress as a flow of three step flags, with one write per step
 * and a clear.
 */
package app.onboarding4

import kotlinx.coroutines.flow.Flow
import ul.WorkoutStartReason

/**
 * The store of the user's onboarding progress (PreferenceStore keeps it in a DataStore); cleared
 * when another account signs in.
 */
interface OnboardingStorage {
    /** Whether each of the three setup steps (gym setup, punch trackers, first workout) is done, in order. */
    val progress: Flow<Triple<Boolean, Boolean, Boolean>>

    /** Marks one of the steps done (the gym setup guide's last step marks the first). */
    suspend fun saveProgress(progress: WorkoutStartReason)

    /**
     * Resets all stored progress.
     */
    suspend fun clear()
}
