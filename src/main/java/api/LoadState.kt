package api

import app.workout2.UiState

/** The video player's name for the load states of a screen (app.workout2's UiState: IdleState, LoadDone, ...). */
typealias LoadState = UiState

/** A load that failed; [message] says why, null when nothing more is known (a video with no address). */
class LoadFailed(val message: String?) : UiState()
