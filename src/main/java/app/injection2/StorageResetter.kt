/*
 * Resets local app state in one suspend call. Three stores are emptied through their preference
 * editors, and the onboarding store uses its own clear method.
 */
package app.injection2

import app.devtools.DevToolsPrefs
import workout.prefs.WorkoutTypePrefs
import app.ratings.RatingPromptStorage
import app.logging.BreadcrumbLogger
import app.onboarding4.OnboardingStorage

class StorageResetter(
    private val appSettingStorage: DevToolsPrefs,
    private val appReviewStorage: RatingPromptStorage,
    private val onboardingStorage: OnboardingStorage,
    private val companionStorage: WorkoutTypePrefs,
) {
    private val logger = BreadcrumbLogger("AppStorage")

    suspend fun clearAll() {
        appSettingStorage.prefs.edit().clear().apply()
        appReviewStorage.preferences.edit().clear().apply()
        // Onboarding goes through its own clear method rather than a raw editor.
        onboardingStorage.clear()
        companionStorage.preferences.edit().clear().apply()
    }
}
