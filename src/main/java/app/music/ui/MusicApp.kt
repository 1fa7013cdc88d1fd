/*
 * Declares the music apps offered for workouts; BadgeType is only another name for this enum.
 */
package app.music.ui

/**
 * A music app the workout's music can come from, and whether it has to be installed to be offered. No file
 * names an app, so none is listed.
 */
enum class MusicApp(val needsInstalledApp: Boolean, val packageName: String)

typealias BadgeType = MusicApp
