/*
 * Holds one image URL string, with its string form labelled "EmptyImage".
 */
package app.graphql

data class EmptyImage2(
    val url: String
) {
    override fun toString(): String = "EmptyImage(url=$url)"
}
