/*
 * Holds one image url as a value, with equality and hashing by that url alone; toString labels it
 * Image rather than Image4.
 */
package app.graphql

class Image4 {
    constructor(url: kotlin.String) {
        this.url = url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Image4) {
            return false
        }
        return this.url == other.url
    }

    override fun hashCode(): kotlin.Int {
        return url.hashCode()
    }

    override fun toString(): kotlin.String {
        return "Image(url=" + url + ")"
    }

    val url: kotlin.String

}
