/*
 * Passes the calendar's call, with its four arguments unchanged, to buildSessionState and returns
 * that card state, which may be null.
 */
package app.lambdas

import android.content.res.Resources
import com.cynenix.base.model.SessionLite
import app.session.Workout

/** The session card's state under the name that the calendar calls (SessionUiKt.kt's [buildSessionState]). */
object SessionUiKt {
    fun toSessionCard(lite: SessionLite, resources: Resources, workout: Workout?, sessions: List<SessionLite>): SessionCardUiState? =
        buildSessionState(lite, resources, workout, sessions)
}
