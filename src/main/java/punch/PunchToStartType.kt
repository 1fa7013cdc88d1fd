/*
 * Six plain step constants; declaration order fixes their ordinals.
 */
package punch

/**
 * The step the console's punch-to-start flow is on.
 */
enum class PunchToStartType {
    PLAYER_SETUP, PICK_UP_TRACKERS, TUTORIAL, TUTORIAL_2, COMPLETE, CLOSED
}
