/*
 * Lower progress block: the points-earned text, and the highest earned badge or an unearned label.
 */
package app.challenge2

data class BottomProgress(
    val title: String,
    val subtitle: String
)
