/*
 * Holds one image url as a value; two instances are equal, and hash alike, exactly when their url
 * strings are equal, and toString prints the value as MediumImage.
 */
package app.graphql

class MediumImage {
    constructor(url: kotlin.String) {
        this.url = url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MediumImage) {
            return false
        }
        return this.url == other.url
    }

    override fun hashCode(): kotlin.Int {
        return url.hashCode()
    }

    override fun toString(): kotlin.String {
        return "MediumImage(url=" + url + ")"
    }

    val url: kotlin.String

}
