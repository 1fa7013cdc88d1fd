/*
 * Wraps a workout image url with value equality: equal urls give equal instances and hash codes,
 * and toString labels the value Image.
 */
package api.fragments

class WorkoutImage(val url: String)
{
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is WorkoutImage) return false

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
