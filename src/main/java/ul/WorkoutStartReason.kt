package ul

/**
 * The three steps of the onboarding dashboard, in order (gym setup, punch trackers, first
 * workout), as app/combo2/ScreenHelpersKt.drawStatusCheckmark shows them.
 */
enum class WorkoutStartReason { Challenge, Push, Xp }
