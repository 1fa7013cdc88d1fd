/*
 * Holds an image's id, optional identifier, URL and file name. toString labels it Image.
 */
package app.graphql

data class Image3 (
    val id: String,
    val identifier: String?,
    val url: String,
    val fileName: String
) {
    override fun toString(): String {
        return "Image(id=$id, identifier=$identifier, url=$url, fileName=$fileName)"
    }
}
