/*
 * Renders a session card by kind: 1 shows extras only, 0 stacks extras above details in a Column,
 * and anything else shows details only.
 */
package app.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
public fun SessionCardComposable(kind: Int, state: SessionCardUiState) {
    when(kind) {
        1 -> sessionExtras(state)
        0 -> Column {
            sessionExtras(state)
            sessionDetails(state)
        }
        else -> sessionDetails(state)
    }
}
