/*
 * Three tracker modes, whose ordinals follow the declaration order.
 */
package app.status

/**
 * The mode a tracker is set to: connecting to the app, running (reporting strikes) or disabled.
 */
enum class TrackerMode {
    CONNECTION, RUN, DISABLE
}
