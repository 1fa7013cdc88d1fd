/*
 * Holds the same four image fields as Image3, but toString labels it Image2.
 */
package app.graphql

data class ImageAsset (
    val id: String,
    val identifier: String?,
    val url: String,
    val fileName: String
) {
    override fun toString(): String {
        return "Image2(id=$id, identifier=$identifier, url=$url, fileName=$fileName)"
    }
}
