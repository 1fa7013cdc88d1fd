package events

import app.events.EdgeAdapter
import app.events.EventDispatcher

/** The app's event bus under the name MainActivity imports (app/events/EventDispatcher.java holds it). */
typealias EventBus = EventDispatcher

/** Posts an app event to the bus's subscribers. */
fun EventDispatcher.post(event: EdgeAdapter) = dispatch(event)
