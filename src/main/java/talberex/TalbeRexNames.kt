/*
 * Extension members that give built classes the names the workout setup reads, each forwarding to
 * an existing property.
 */
package talberex

import app.devtools.DevToolsPrefs
import app.session.PartnerInvite
import app.session.Workout

/** The names TalbeRexViewModel reads on the built classes. */
fun DevToolsPrefs.getPrefs() = prefs

/**
 * Returns the workout's type property unchanged under another name.
 */
val Workout.workoutType get() = type

/** The workout's rankings id: its leaderboard's id (null when it has none or it is not a number). */
val PartnerInvite.id: Int? get() = leaderboardId?.toIntOrNull()
