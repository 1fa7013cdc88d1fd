/*
 * Saves onboarding progress, runs StorageResetter.clearAll with real stores on the same context,
 * and reads the progress back as all false.
 */
package app.injection2

import app.devtools.DevToolsPrefs
import app.onboarding4.PreferenceStore
import app.ratings.RatingPromptStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ul.WorkoutStartReason
import workout.prefs.WorkoutTypePrefs

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StorageResetterTest {
    @Test
    fun anotherAccountsResetForgetsTheOnboardingProgress() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val onboarding = PreferenceStore(context)
        // Saving with the Push reason sets the second flag of the progress triple, which the next
        // line checks.
        onboarding.saveProgress(WorkoutStartReason.Push)
        // The store's DataStore lives for the JVM, so another test's progress may stand beside this one.
        assertEquals(true, onboarding.progress.first().second)

        StorageResetter(DevToolsPrefs(context), RatingPromptStorage(context), onboarding, WorkoutTypePrefs(context)).clearAll()

        // The check reads through a new PreferenceStore, so it goes through the stored data and
        // not only the first instance.
        assertEquals(Triple(false, false, false), PreferenceStore(context).progress.first())
    }
}
