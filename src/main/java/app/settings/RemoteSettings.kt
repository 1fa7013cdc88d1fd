package app.settings

/**
 * Settings of the app's remote server; the server only holds them.
 */
class RemoteSettings
