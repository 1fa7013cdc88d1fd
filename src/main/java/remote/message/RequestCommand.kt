/*
 * Two payload-free commands, for starting or stopping.
 */
package remote.message

/**
 * A command for the console's pro workout.
 */
enum class RequestCommand {
    START, STOP
}
