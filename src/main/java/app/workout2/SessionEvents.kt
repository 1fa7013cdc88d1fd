package app.workout2

import app.events.SessionEvent

/**
 * A session upload failed; AppInitializer then offers a retry in a notification.
 */
object SessionUploadFailedEvent : SessionEvent()

/**
 * A stored session was deleted on the server.
 */
class SessionDeletedEvent : SessionEvent()
