/*
 * Names the two places the consoles list opens from, each with the key it puts in the route.
 */
package app.navigation2

/**
 * Where the consoles list (/multipleConsolesBottomSheet?source={source}) was opened from: the
 * home screen or console settings, by the key its callers put in the route.
 */
enum class DrillInfoCompanion(val key: String) {
    HOME("home"),
    CONSOLE_SETTINGS("console_settings"),
}
