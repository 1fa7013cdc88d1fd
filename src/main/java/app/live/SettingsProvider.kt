package app.live

import app.settings.store.AudioSettingsPrefs

/** The settings that the live workout reads: the audio preferences (music source, trainer/music balance). */
class SettingsProvider(val preferences: AudioSettingsPrefs)
