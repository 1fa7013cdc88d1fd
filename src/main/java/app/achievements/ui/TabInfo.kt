package app.achievements.ui

/**
 * Represents a tab.
 * @param title Display name of the tab
 * @param onClick Action to perform when this tab is clicked
 */
data class TabInfo(
    val title: String,
    val onClick: () -> Unit
)
