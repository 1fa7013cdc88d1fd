/*
 * Wraps an AudioDataKey; two holders are equal only when their keys are equal.
 */
package app.runtime

class KeyHolder(
    val key: AudioDataKey
) {
    override fun equals(other: Any?): Boolean {
        if (other !is KeyHolder) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int = 31 * key.hashCode()

}
