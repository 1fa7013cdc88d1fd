package tracker

/**
 * The motion algorithm the console assigns to its trackers.
 */
enum class MotionAlgorithm {
    DEFAULT
}
