/*
 * Keeps the saved audio balance and an observable copy in step: the flow starts from the stored
 * preference, and set writes the preference first, then publishes the new value, then runs the
 * callback.
 */
package app.engine

import app.live.SettingsProvider
import app.model.AudioSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The live workout's audio settings (the view model builds them as `EngineController(settings) { ... }`):
 * [secondary] holds the trainer/music balance read from the audio preferences; [set] saves a new balance
 * and tells [onChange], which sets the music's volume again.
 */
class AudioSettingsController(private val settings: SettingsProvider, private val onChange: () -> Unit) {
    /**
     * Read once at construction; a change to the preference made elsewhere never reaches this
     * flow.
     */
    private val state = MutableStateFlow(AudioSettings(settings.preferences.liveAudioSetting))

    val secondary: StateFlow<AudioSettings> get() = state

    fun set(mode: app.workout2.VolumeMode) {
        settings.preferences.liveAudioSetting = mode
        state.value = AudioSettings(mode)
        // Runs after the new value is published, so the callback reading secondary sees the new
        // mode.
        onChange()
    }
}

/**
 * A factory function named like a type, so call sites read as a constructor call.
 */
fun EngineController(settings: SettingsProvider, onChange: () -> Unit) = AudioSettingsController(settings, onChange)
