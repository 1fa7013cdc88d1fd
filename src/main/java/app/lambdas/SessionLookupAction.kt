/*
 * A callback whose kind is fixed by which constructor built it, since the two differ only in
 * parameter order. Kind 0 reports the card's workoutId, possibly null, and kind 1 reports a
 * matching session's id.
 */
package app.lambdas

import kotlin.math.roundToInt

/**
 * Reports either the card's workout id or the id of the session matching the card.
 */
public class SessionLookupAction : () -> Unit {
    public val kind: Int
    public val state: SessionCardUiState
    public val onSelected: (Int?) -> Unit

    public constructor(state: SessionCardUiState, onSelected: (Int?) -> Unit) {
        kind = 1
        this.state = state
        this.onSelected = onSelected
    }

    public constructor(onSelected: (Int?) -> Unit, state: SessionCardUiState) {
        kind = 0
        this.onSelected = onSelected
        this.state = state
    }

    override fun invoke() {
        when (kind) {
            0 -> onSelected(state.workoutId)
            else -> {
                // A session matches on start date, workout id and total output rounded to an int
                // (149.5 counts as 150). Only the first match is reported; no match or a null
                // workoutId means onSelected is never called.
                for (session in state.sessions) {
                    if (session.startedAt.toLocalDate() != state.date) continue
                    val workoutId = state.workoutId
                    if (workoutId != null && session.workoutId == workoutId &&
                        session.totalOutput.roundToInt() == state.output
                    ) {
                        onSelected(session.id)
                        break
                    }
                }
            }
        }
    }
}
