package app.bonus

import s00.q
import s00.x0

/**
 * Defaults describe a hidden bonus with value 0 and an empty label.
 */
data class OutputBonusState(
    val isVisible: x0<Boolean> = q.c(false),
    val value: Int = 0,
    val label: String = ""
)
