/*
 * Names the two onboarding tutorials, the welcome video and tracker setup.
 */
package app.onboarding

/** The onboarding flows that walk the user through steps. */
enum class TutorialType {
    WELCOME_VIDEO,
    TRACKERS_ONBOARDING,
}
