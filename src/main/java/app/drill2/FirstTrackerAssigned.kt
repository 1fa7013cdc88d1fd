package app.drill2

import motion.MotionType

/**
 * Assignment with just one tracker and its orientation.
 */
data class FirstTrackerAssigned(val trackerId: String, val trackerOrientation: Short, val motionType: MotionType) : Assignment()
