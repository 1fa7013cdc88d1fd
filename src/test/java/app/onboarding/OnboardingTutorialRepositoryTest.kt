/*
 * Checks that OnboardingTutorialRepository reads the steps of a tutorial type only when
 * loadTutorials is called for that type. It also checks that buildProgress describes a step's
 * place in its tutorial: a one-based ordinal, the step's preview drawable, the next step's name
 * and the total step count.
 */
package app.onboarding

import android.app.Application
import app.onboarding5.TutorialType
import com.cynenix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingTutorialRepositoryTest {
    @Test
    fun stepsLoadFromTheRawTutorialsAndProgressNamesTheNextStep() {
        val repository = OnboardingTutorialRepository(RuntimeEnvironment.getApplication())
        repository.loadTutorials(TutorialType.TRACKERS)
        val steps = repository.getSteps(TutorialType.TRACKERS)
        // Each tutorial is read only when asked for.
        assertTrue(repository.getSteps(TutorialType.GYM_SETUP).isEmpty())

        // steps[1] is the second step, so its ordinal is 2 and its next step is steps[2].
        val second = repository.buildProgress(TutorialType.TRACKERS, steps[1])
        assertEquals(2, second.ordinalNumber)
        assertEquals(R.drawable.img_trackers_onboarding_activate, second.previewResId)
        assertEquals(steps[2].name, second.nextStepName)
        assertEquals(steps.size, second.generalCount)
        // The last step has no next step, so nextStepName is null.
        assertNull(repository.buildProgress(TutorialType.TRACKERS, steps.last()).nextStepName)

        repository.loadTutorials(TutorialType.GYM_SETUP)
        assertTrue(repository.getSteps(TutorialType.GYM_SETUP).isNotEmpty())
    }
}
