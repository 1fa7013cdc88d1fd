/*
 * Checks that OnboardingDashboardViewModel mirrors the three flags of its storage's progress flow
 * into its three step states, in order. The storage is a local fake whose progress is a
 * MutableStateFlow. Each change is followed by idling the main looper so the view model's
 * collection runs before the states are read.
 */
package onboarding

import android.app.Application
import android.os.Looper
import app.filter.NavigationManager
import app.onboarding4.OnboardingStorage
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingDashboardViewModelTest {
    /**
     * saveProgress and clear do nothing, so the progress changes only when the test sets the flow
     * itself.
     */
    private class Storage : OnboardingStorage {
        override val progress = MutableStateFlow(Triple(false, false, false))
        override suspend fun saveProgress(progress: ul.WorkoutStartReason) {}
        override suspend fun clear() {}
    }

    @Test
    fun stepCheckmarksFollowTheStoredProgress() {
        val storage = Storage()
        val viewModel = OnboardingDashboardViewModel(RuntimeEnvironment.getApplication(), storage, NavigationManager())
        storage.progress.value = Triple(true, false, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false, true), listOf(viewModel.firstStepState.value, viewModel.secondStepState.value, viewModel.thirdStepState.value))

        // Only the second flag changes here, so the check reads the second state alone.
        storage.progress.value = Triple(true, true, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.secondStepState.value)
    }
}
