/*
 * Holds a label together with the no-argument callback bound to it.
 */
package dialog

data class DialogAction(
    val label: String,
    val onClick: () -> Unit
)
