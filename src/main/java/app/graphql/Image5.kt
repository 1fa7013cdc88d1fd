/*
 * Holds one image URL, used as a bot's image, and toString prints it under the label Image.
 */
package app.graphql

data class Image5(
    val url: String,
) {
    override fun toString(): String = "Image(url=$url)"
}
