/*
 * Holds one assigned tracker's id, its orientation and the motion algorithm.
 */
package app.drill2

import tracker.MotionAlgorithm

data class FirstTrackerAssigned(val trackerId: String, val trackerOrientation: Short, val motionType: MotionAlgorithm) : Assignment()
