package events

/**
 * Tells that a workout's bookmark was toggled, so lists showing bookmarks load again.
 */
class BookmarkDetails
