package drills

/**
 * Written new: the container that json/OpponentSelection.kt's no-argument constructor (merged by the shrinker from
 * another class, and called by no file) puts in its first field; nothing reads it, so it holds nothing.
 */
class DrillInfoCompanion(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") flags: Byte)
