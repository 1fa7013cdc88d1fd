/*
 * Holds a single image URL, and toString prints it under the label CardImage1.
 */
package app.graphql

data class CardImage(
    val url: String,
) {
    override fun toString(): String = "CardImage1(url=$url)"
}
