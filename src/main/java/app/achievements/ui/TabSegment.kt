package app.achievements.ui

/**
 * Where a tab sits in its row, which decides which of its corners are rounded.
 */
enum class TabSegment { LEFT, CENTER, RIGHT }
