/*
 * Receives a visibility update as a single disabled flag.
 */
package graphics

/** What a visibility update sets: whether the element is disabled. */
interface PropertyScope {
    fun setDisabled(disabled: Boolean)
}
