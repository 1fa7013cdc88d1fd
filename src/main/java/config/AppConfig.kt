package config

/** The music settings' name for the setup sheet that shows one setup item at a time. */
typealias AppConfig = dialogs.DialogState
