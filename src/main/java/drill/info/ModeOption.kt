package drill.info

/**
 * The level a drill screen element follows: the whole drill (its combo group), the round or the
 * exercise.
 */
enum class ModeOption { COMBO_GROUP, ROUND, EXERCISE }
