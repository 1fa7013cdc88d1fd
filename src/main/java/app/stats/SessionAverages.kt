package app.stats

import com.cynenix.base.model.SessionLite

/** The mean of the sessions' average punch speeds, 0 for none (the calendar's month figure, app/workout2/WorkoutStatsLambda.kt). */
fun averagePunchSpeed(sessions: List<SessionLite>): Float =
    if (sessions.isEmpty()) 0f else sessions.map { it.averageSpeed.toDouble() }.average().toFloat()
