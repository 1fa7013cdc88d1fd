package app.ui

/**
 * The two texts of a console prompt: the default one, and the one shown to subscribers whose
 * profile carries the not_gen2 tag (ConsoleStatusChecker.selectDisplayText picks).
 */
data class ConsoleDisplayText(
    val defaultText: String,
    val alternateText: String,
)
