/*
 * Wraps a fixed value so get and provide return it directly; equality and hash depend only on the
 * wrapped value, with null hashing to 0.
 */
package app.async

class ValueProvider2(val value: Any?) : ValueProvider {
    override fun get(): Any? = value
    override fun provide(): Any? {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueProvider2) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ValueProvider(value=$value)"
    }
}
