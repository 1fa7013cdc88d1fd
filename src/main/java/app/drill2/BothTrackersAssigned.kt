/*
 * Holds the lead and rear tracker ids, their orientations and the motion algorithm.
 */
package app.drill2

import tracker.MotionAlgorithm

data class BothTrackersAssigned(val leadTrackerId: String, val leadTrackerOrientation: Short, val rearTrackerId: String, val rearTrackerOrientation: Short, val motionType: MotionAlgorithm) : Assignment()
