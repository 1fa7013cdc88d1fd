/*
 * Wraps a video image url with value equality: equal urls give equal instances and equal hash
 * codes, and toString prints the value as Image.
 */
package api.fragments

class VideoImage(val url: String)
{
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is VideoImage) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {

        return url.hashCode()
    }

    override fun toString(): String
    {
        return "Image(url=$url)"
    }
}
