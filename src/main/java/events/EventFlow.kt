package events

import app.events.EventDispatcher
import app.events.SessionAppEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/** The bus's session events (a workout session's start, end and the like). */
fun eventFlow(bus: EventDispatcher): Flow<SessionAppEvent> = bus.events.filterIsInstance<SessionAppEvent>()
