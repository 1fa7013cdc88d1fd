/*
 * Lists the three states a tracker can be switched between.
 */
package tracker

/**
 * The mode the console sets its trackers to.
 */
enum class TrackerMode {
    READY, RUN, DISABLE
}
