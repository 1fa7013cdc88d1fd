/*
 * Two plain values, with no data attached to either.
 */
package app.command

/**
 * A command for the console's annual upgrade screen.
 */
enum class Command {
    OPEN, START
}
