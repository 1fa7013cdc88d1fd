package session

import app.trackers.toSlotState
import app.workout2.ConsoleIcons
import model.TrackerState

/** The slot icons of this tracker state (see [toSlotState]); null gives the empty slot. */
fun TrackerState?.toModel(): ConsoleIcons = toSlotState(this)
