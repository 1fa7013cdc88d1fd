/*
 * Toggles workout types through the filter view model's actions, then checks that the selection is
 * stored. A new view model over fresh prefs reads back what the first one confirmed.
 */
package app.companion

import android.app.Application
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.workout2.BoxingStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import workout.prefs.WorkoutTypePrefs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionSelectViewModelTest {
    @Test
    fun confirmStoresTheToggledWorkoutTypes() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = OptionSelectViewModel(NavigationManager(), WorkoutTypePrefs(app), EventDispatcher())
        // Nothing stored yet: boxing is selected.
        assertEquals(setOf(BoxingStyle.BOXING), viewModel.getSelectedOptions().value)

        FilterClickAction(viewModel, 3).invoke()
        FilterClickAction(viewModel, 2).invoke()
        // After kinds 3 and 2 the selection is kickboxing alone.
        assertEquals(setOf(BoxingStyle.KICKBOXING), viewModel.getSelectedOptions().value)

        // Kind 1 confirms the selection and writes it to WorkoutTypePrefs.
        FilterClickAction(viewModel, 1).invoke()
        val reopened = OptionSelectViewModel(NavigationManager(), WorkoutTypePrefs(app), EventDispatcher())
        // The reopened view model starts from the stored set, not from the boxing default.
        assertEquals(setOf(BoxingStyle.KICKBOXING), reopened.getSelectedOptions().value)
    }
}
