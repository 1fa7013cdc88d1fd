/*
 * Holds one shared empty, read-only map.
 */
package app.collections

/**
 * Shared constants; EMPTY is breadcrumb metadata with no entries.
 */
object ConsoleViewModel {
    @JvmField
    val EMPTY: Map<String, Any?> = emptyMap()
}
