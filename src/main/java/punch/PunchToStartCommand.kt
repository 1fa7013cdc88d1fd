/*
 * Six plain constants with no fields or behaviour of their own.
 */
package punch

/**
 * A step command sent to the console's punch-to-start flow.
 */
enum class PunchToStartCommand {
    NEXT, REWATCH_TUTORIAL, REWATCH_TUTORIAL_2, DEV_PICK_UP_TRACKERS, DEV_THROW_ONE_TWO, EXIT
}
