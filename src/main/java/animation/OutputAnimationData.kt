/*
 * Pairs an Int key with a text string; data-class equality compares both.
 */
package animation

data class OutputAnimationData(
    val key: Int,
    val text: String
)
