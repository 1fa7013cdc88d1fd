package options

/** The music settings' name for the setup sheet's item ids. */
typealias PlayerKind = app.heartrate.SetupKind
