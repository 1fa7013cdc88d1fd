/*
 * Gives the fight setup the session manager and its state flow, plus an extension that reads the
 * music source chosen in the audio settings.
 */
package app.fight

import app.monitor.MusicSource
import app.settings.store.AudioSettingsPrefs
import kotlinx.coroutines.flow.Flow
import session.SessionManager
import sessionstate.SessionState

/** What the fight setup needs of the live session: its manager and the session's state changes. */
class FightSetupInteractor(val sessionManager: SessionManager) {
    /**
     * This is the manager's state flow itself, taken once when the interactor is built.
     */
    val sessionEvents: Flow<SessionState> = sessionManager.state
}

/** The music source that the user picked in the settings. */
fun AudioSettingsPrefs.selectedSource(): MusicSource = musicSource
