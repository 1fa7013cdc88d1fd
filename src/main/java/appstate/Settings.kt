package appstate

/**
 * The app settings holder that MainActivity is handed with its other services; nothing reads a
 * setting from it yet.
 */
class Settings
