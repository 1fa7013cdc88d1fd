/*
 * Declares the combo target's phases in order, from hidden through the punch and kick steps to
 * completion and achievements.
 */
package app.combat

/** Where a player is in the punch-to-start combo, as its target on screen shows it. */
enum class ComboPhase {
    INVISIBLE,
    INACTIVE,
    ACTIVE,
    SELECTED,
    READY,
    PUNCH_ONE,
    PUNCH_TWO,
    PUNCH_ONE_TWO_COMPLETE,
    KICK_ONE,
    KICK_TWO,
    COMPLETE,
    COMPLETE_INACTIVE,
    COMPLETE_REACTIVATED,
    ACHIEVEMENTS,
}
