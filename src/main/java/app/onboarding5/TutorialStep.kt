/*
 * Describes one tutorial step as abstract data that each step subclass supplies.
 */
package app.onboarding5

/**
 * One step of a guided tutorial: its name, texts, video and the picture that shows it.
 */
abstract class TutorialStep {
    abstract val name: String
    abstract val title: String
    abstract val description: String
    abstract val videoUrl: String
    abstract val drawableRes: Int
}
