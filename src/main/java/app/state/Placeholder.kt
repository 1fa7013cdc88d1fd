package app.state

/**
 * The value RemoteSerializerProvider 1 hands back as it stands.
 */
object Placeholder
