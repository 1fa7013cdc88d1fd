/*
 * Bonus display state: a visibility flow that starts false, plus a value and a label.
 */
package app.bonus

import kotlinx.coroutines.flow.MutableStateFlow

data class OutputBonusState(
    val isVisible: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val value: Int = 0,
    val label: String = ""
)
