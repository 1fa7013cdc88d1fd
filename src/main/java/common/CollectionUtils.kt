/*
 * Wraps one item, null included, into a one-element read-only list.
 */
package common

object CollectionUtils {
    /** A list of the one item (which may be null), as the drill reads a single sound where it has no list. */
    fun <T> asList(item: T): List<T> = listOf(item)
}
