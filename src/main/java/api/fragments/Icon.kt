/*
 * Wraps an icon url with value equality, so two Icon instances with the same url are equal and
 * share a hash code.
 */
package api.fragments

class Icon(val url: String)
{
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is Icon) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {

        return url.hashCode()
    }

    override fun toString(): String {

        return "Icon(url=$url)"
    }
}
