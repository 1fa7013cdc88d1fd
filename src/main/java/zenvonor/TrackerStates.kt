package zenvonor

import app.tracking.state.ConnectionState

/** The tracker error overlay's lead and rear tracker states are the trackers' connection states. */
typealias BotDifficulty = ConnectionState
