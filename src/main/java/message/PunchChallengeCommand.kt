/*
 * Three commands a running punch challenge accepts: pause, resume and stop.
 */
package message

/**
 * A control command for a running punch challenge on the console.
 */
enum class PunchChallengeCommand {
    PAUSE, RESUME, STOP
}
