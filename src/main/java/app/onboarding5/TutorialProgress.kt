/*
 * Immutable details of one tutorial step: ordinal position, preview resource, optional next step
 * name and general count.
 */
package app.onboarding5

data class TutorialProgress(val ordinalNumber: Int, val step: TutorialStep, val previewResId: Int, val nextStepName: String?, val generalCount: Int) {
    override fun toString(): String {
        return "OnboardingStepDetails(ordinalNumber=$ordinalNumber, step=$step, previewResId=$previewResId, nextStepName=$nextStepName, generalCount=$generalCount)"
    }
}
