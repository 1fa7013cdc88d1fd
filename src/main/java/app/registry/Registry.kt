package app.registry

/**
 * The registry RemoteSerializerProvider 2 lazily creates: a fresh, empty one each time.
 */
class Registry
