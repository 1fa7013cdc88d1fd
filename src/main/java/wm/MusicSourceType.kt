package wm

/** The music settings' callbacks name the remote request's music mode here; it is app.player2's enum. */
typealias MusicSourceType = app.player2.MusicSourceType
