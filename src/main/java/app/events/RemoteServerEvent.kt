package app.events

/**
 * An event of the app's remote server: a device's status changed or a device sent a message.
 */
abstract class RemoteServerEvent
