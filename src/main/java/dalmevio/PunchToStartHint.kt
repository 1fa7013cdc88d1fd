/*
 * labelRes numbers these steps 1 to 4 in declaration order.
 */
package dalmevio

/**
 * The punch-to-start setup steps in the order the screen walks them.
 */
enum class PunchToStartHint {
    PICK_UP_TRACKERS,
    PUT_ON_WRAPS,
    HOW_TO_PUNCH,
    THROW_ONE_TWO
}
