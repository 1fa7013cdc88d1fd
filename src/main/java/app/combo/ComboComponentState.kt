/*
 * Immutable snapshot of the combo card UI that ComboStateHolder.publish builds and writes into the
 * live workout combo state.
 */
package app.combo

import app.combo2.ComboDataSource
import app.combo2.ComboResultState
import app.ui.theme.SegmentStatus

data class ComboComponentState(
    val exerciseGroupVM: ComboDataSource,
    val isComboTrackingEnabled: Boolean,
    val currentState: List<SegmentStatus>,
    val result: ComboResultState,
    val status: ComboStatus,
    val resetTimer: DrillPauseInfoCompanion?,
)
