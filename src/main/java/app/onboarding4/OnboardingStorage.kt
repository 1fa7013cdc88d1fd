package app.onboarding4

/**
 * The store of the user's onboarding progress (PreferenceStore keeps it in a DataStore); cleared
 * when another account signs in.
 */
interface OnboardingStorage {
    suspend fun clear()
}
