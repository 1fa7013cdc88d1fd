/*
 * The contract between the activation screens and their state holder: three read-only flows drive
 * the code field and the button, and eight callbacks report the user's actions.
 */
package app.trackers.activation

import kotlinx.coroutines.flow.StateFlow

/** The tracker activation screens' state (app.trackers.ui.TrackerScreens): the code typed, the music source and the actions. */
interface TrackerState {
    val textValue: StateFlow<String>
    val selectedMusicSource: StateFlow<MusicSource>
    val isActivateButtonEnabled: StateFlow<Boolean>

    fun onTextChange(text: String)
    fun onDone()
    fun onActivate()
    fun onMaybeLater()
    fun onCodeInfo()
    fun onTryAgain()
    fun onContactSupport()
    fun onGotIt()
}
