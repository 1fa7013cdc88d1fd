/*
 * A single-method contract, so callers hide any implementer's hint the same way.
 */
package app.hint

/** A screen part that shows a hint after a while, which [resetHint] hides again. */
interface ResettableHint {
    fun resetHint()
}
