/*
 * Loads onboarding tutorial steps from raw JSON resources with Moshi and caches them per tutorial
 * type in trackersSteps and gymSteps. It then reports where a given step sits in its list.
 * loadTutorials must run before buildProgress for a type, because getSteps returns an empty list
 * until parsing succeeds. An empty list also makes loadTutorials parse again on its next call.
 */
package app.onboarding

import android.content.Context
import app.logging.BreadcrumbLogger
import app.onboarding5.TutorialProgress
import app.onboarding5.TutorialStep
import app.onboarding5.TutorialType
import com.cynenix.android.R
import com.cynenix.onboarding.model.OnboardingStep.SelbeTecStep
import com.cynenix.onboarding.model.OnboardingStep.TrackersOnboardingStep
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OnboardingTutorialRepository(val context: Context) {
    val logger = BreadcrumbLogger("OnboardingTutorialsService")
    var trackersSteps: List<TutorialStep> = listOf()
    var gymSteps: List<TutorialStep> = listOf()
    /**
     * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection, and
     * this one instance serves both tutorial types.
     */
    val json: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Parses the json tutorial file if it is not parsed already
     */
    fun loadTutorials(tutorial: TutorialType) {
        if (getSteps(tutorial).isEmpty()) {
            logger.logMessage("parseTutorialFile, tutorial: $tutorial")

            try {
                when (tutorial) {
                    TutorialType.TRACKERS -> {
                        // A parameterized List type is needed because generic types are erased at
                        // runtime, and the adapter needs the element class to decode each entry.
                        val type = Types.newParameterizedType(List::class.java, TrackersOnboardingStep::class.java)
                        val text = context.resources.openRawResource(R.raw.trackers_onboarding_tutorial).bufferedReader().use { it.readText() }
                        // fromJson returns null for a JSON null document, and in that case the
                        // cached list stays as it was.
                        json.adapter<List<TrackersOnboardingStep>>(type).fromJson(text)?.let { trackersSteps = it }
                    }

                    TutorialType.GYM_SETUP -> {
                        val type = Types.newParameterizedType(List::class.java, SelbeTecStep::class.java)
                        val text = context.resources.openRawResource(R.raw.gym_setup_tutorial).bufferedReader().use { it.readText() }
                        json.adapter<List<SelbeTecStep>>(type).fromJson(text)?.let { gymSteps = it }
                    }
                }
            } catch (t: Throwable) {
                // Catching Throwable covers a missing resource, read errors and malformed JSON.
                // The failure is only reported, the steps stay empty, and a later call tries
                // again.
                logger.reportException(t)
            }
        }
    }

    fun buildProgress(tutorial: TutorialType, step: TutorialStep): TutorialProgress {
        val steps = getSteps(tutorial)

        // indexOf is -1 for a step not in the list, giving position 0 and the first step as next;
        // the last step gets a null next name.
        val nextStep = steps.getOrNull(steps.indexOf(step) + 1)
        // Position is 1-based. With 5 steps and the given step at index 2, this gives position 3,
        // the name of the step at index 3 as next, and a total of 5.
        return TutorialProgress(
            steps.indexOf(step) + 1,
            step,
            step.drawableRes,
            nextStep?.name,
            steps.size
        )
    }

    /**
     * The when covers both TutorialType values and returns the cached list itself, which is empty
     * until loadTutorials succeeds.
     */
    fun getSteps(tutorial: TutorialType): List<TutorialStep> {
        return when (tutorial) {
            TutorialType.TRACKERS -> trackersSteps
            TutorialType.GYM_SETUP -> gymSteps
        }
    }
}
