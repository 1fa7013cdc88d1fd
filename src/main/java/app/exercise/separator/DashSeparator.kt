/*
 * Separator subclass that pairs an Origin with the fixed string "-".
 */
package app.exercise.separator

import gestures.Origin

class DashSeparator(exercise: Origin) : Separator(exercise, "-")
