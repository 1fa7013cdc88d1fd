/*
 * Wraps a single image url, and toString prints it labelled CardImage.
 */
package app.graphql

data class CardImage2(
     val url: String
) {
    override fun toString(): String {
        return "CardImage(url=$url)"
    }
}
