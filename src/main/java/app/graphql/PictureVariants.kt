/*
 * Holds three optional picture URLs by size, printed under the label "Pictures1".
 */
package app.graphql

data class PictureVariants(
    val large: String?,
    val medium: String?,
    val small: String?
) {
    override fun toString(): String = "Pictures1(large=$large, medium=$medium, small=$small)"
}
