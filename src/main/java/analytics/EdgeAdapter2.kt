/*
 * Gives each bookmark action the lowercase key an event sends. BookmarkAction is the same type
 * under another name.
 */
package analytics

/**
 * Written new: a workout bookmark's action, which WorkoutBookmarkEvent sends by its key (the shrinker's name; the
 * workout details' actions call it BookmarkAction).
 */
enum class EdgeAdapter2(@JvmField val key: String) {
    ADD("add"),
    REMOVE("remove"),
}

typealias BookmarkAction = EdgeAdapter2
