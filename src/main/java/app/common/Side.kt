package app.common

/** The side of the screen a player's tag stands on: the user's left, the opponent's right. */
enum class Side { LEFT, RIGHT }
