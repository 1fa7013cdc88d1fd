package app.settings

import kotlinx.serialization.Serializable

/** The live workout's settings destination, by its serial name (the live navigation's route key). */
@Serializable
object SettingsRoute
