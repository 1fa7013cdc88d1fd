package app.serialization

/** The strategy DocumentSerializer wraps and is: a deserializer with its descriptor. */
typealias KSerializerType<T> = kotlinx.serialization.DeserializationStrategy<T>
