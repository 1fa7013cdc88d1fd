package uistate

import app.workout2.NamedOpponent
import app.workout2.UiState

/** Written new: a failed load's message (the error state's text), or null for any other state. */
fun UiState.errorMessageOrNull(): String? = (this as? NamedOpponent)?.name
