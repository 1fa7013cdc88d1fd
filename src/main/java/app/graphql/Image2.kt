package app.graphql

/**
 * Holds one image record. toString prints Image1, so logs name the schema type, not this class.
 */
data class Image2(
    val id: String,
    val identifier: String?,
    val url: String,
    val fileName: String
) {
    // Reports the schema type name rather than the Kotlin class name.
    override fun toString(): String =
        "Image1(id=$id, identifier=$identifier, url=$url, fileName=$fileName)"
}
