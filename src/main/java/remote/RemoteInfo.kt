package remote

/**
 * This phone as a console client: handed to the client and its device monitor when they are made.
 */
class RemoteInfo
