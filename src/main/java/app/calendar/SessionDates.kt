package app.calendar

import com.cynenix.base.model.SessionLite
import java.time.LocalDateTime

/** When the session took place, as the calendar reads it: the session's start. */
internal val SessionLite.dateTime: LocalDateTime get() = startedAt
