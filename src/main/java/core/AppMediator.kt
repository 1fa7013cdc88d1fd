package core

import app.events.SessionEvent
import app.workout.state2.SessionState

/**
 * The video player's name for the app's session mediator: ServiceProvider hands LiveWorkoutSync the
 * binding that it calls AppMediator (16, AuthSession), which posts the session events on the event bus.
 */
typealias AppMediator = app.injection2.AuthSession

/** The live session's state changed (a video workout's player started, ...). */
data class SessionStateEvent(val state: SessionState) : SessionEvent()
