/*
 * Lists the motion-detection algorithms the console can assign to a tracker.
 */
package tracker

/**
 * The motion algorithm the console assigns to its trackers: punches, kicks, or the kickboxing
 * punch-to-start detection.
 */
enum class MotionAlgorithm {
    DEFAULT,
    HYKSO_PUNCH,
    V6_KICK,
    V6_PUNCH_FOR_KICKBOXING_PUNCH_TO_START
}
