/*
 * Names the two guided tutorials, trackers and gym setup.
 */
package app.onboarding5

/** The guided tutorials whose steps ship as raw JSON (OnboardingTutorialRepository). */
enum class TutorialType {
    TRACKERS,
    GYM_SETUP,
}
