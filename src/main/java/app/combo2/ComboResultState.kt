/*
 * Holds a combo's display status, hidden by default, and its strike states.
 */
package app.combo2

data class ComboResultState(
    val status: ComboStatus = ComboStatus.HIDDEN,
    val strikeStates: List<Any> = emptyList()
)
