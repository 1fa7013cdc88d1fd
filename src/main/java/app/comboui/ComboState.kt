/*
 * Holds four flows that ComboTracker.update writes together; a new instance shows READY with no
 * result, ratings or timer.
 */
package app.comboui

import app.combo.ComboStatus
import app.rating.StrikeRating
import app.result.ComboResult
import kotlinx.coroutines.flow.MutableStateFlow

/** The combo panel's state: the combo's status, its result, its steps' ratings and its timer. */
class ComboState {
    val status = MutableStateFlow(ComboStatus.READY)
    val result = MutableStateFlow<ComboResult?>(null)
    val ratings = MutableStateFlow<List<StrikeRating>>(emptyList())
    val timer = MutableStateFlow<Long?>(null)
}
