package app.delivery.ui

import app.workout2.CreateSessionPayload

/**
 * The key a created session is stored under until it is uploaded: who did which workout when.
 * The uuid is left out, so saving the same session again finds the entry stored before.
 */
fun CreateSessionPayload.toDisplayString(): String = "$userId-$workoutId-$startTimestamp"
