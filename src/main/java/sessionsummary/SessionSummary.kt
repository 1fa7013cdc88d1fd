package sessionsummary

/** The session details' name for the session's workout (written new: the view model holds it as SessionInfo). */
typealias SessionSummary = app.workout.state.SessionInfo
