/*
 * Reads the music source, and reads and writes the live audio volume mode, as strings in a
 * SharedPreferences file named after the current process. Missing or unrecognised stored strings
 * map to a default instead of failing.
 */
package app.settings.store

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.monitor.MusicSource
import app.workout2.VolumeMode

class AudioSettingsPrefs(val context: Context) {

    /**
     * The file is opened on first property access rather than at construction; mode 0 is private
     * access, and Application.getProcessName needs API 28.
     */
    private val preferencesLazy: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(Application.getProcessName(), 0)
    }

    private val preferences: SharedPreferences by preferencesLazy

    val musicSource: MusicSource
        get() = preferences.getString("KEY_MUSIC_SOURCE_SETTING", "").let {
            // Empty or unknown stored values fall back to CYNENIX_RADIO, same as an explicit
            // CYNENIX_RADIO.
            when (it) {
                "NO_MUSIC" -> MusicSource.NO_MUSIC
                "MUSIC_APP" -> MusicSource.MUSIC_APP
                "CYNENIX_RADIO" -> MusicSource.CYNENIX_RADIO
                else -> MusicSource.CYNENIX_RADIO
            }
        }

    var liveAudioSetting: VolumeMode
        get() = preferences.getString("KEY_LIVE_AUDIO_SETTING", "").let {
            // A missing key reads as "", which like any unknown string gives BALANCED, so a stored
            // "BALANCED" and no stored value read the same.
            when (it) {
                "MORE_TRAINER" -> VolumeMode.MORE_TRAINER
                "MORE_MUSIC" -> VolumeMode.MORE_MUSIC
                else -> VolumeMode.BALANCED
            }
        }
        set(value) {
            // apply writes to disk in the background, and a read right after the set already sees
            // the new value.
            preferences.edit()
                .putString(
                    "KEY_LIVE_AUDIO_SETTING",
                    when (value) {
                        // This when has no else, so every VolumeMode value must have a string here
                        // for the code to compile.
                        VolumeMode.MORE_TRAINER -> "MORE_TRAINER"
                        VolumeMode.MORE_MUSIC -> "MORE_MUSIC"
                        VolumeMode.BALANCED -> "BALANCED"
                    }
                )
                .apply()
        }
}
