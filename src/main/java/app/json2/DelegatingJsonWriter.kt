/*
 * Wraps another JsonWriter and forwards every call to it unchanged. Each builder method returns
 * this wrapper rather than the delegate's result. A chained sequence such as
 * beginObject().name(...).value(...) therefore keeps going through the wrapper.
 */
package app.json2

import app.json.JsonLiteral
import app.json.JsonNumber
import app.json.JsonWriter
import java.util.LinkedHashMap

class DelegatingJsonWriter(
    private val delegate: JsonWriter
) : JsonWriter {

    private val cache = LinkedHashMap<Any, Any>()

    override fun beginObject(): JsonWriter {
        delegate.beginObject()
        return this
    }

    override fun endObject(): JsonWriter {
        delegate.endObject()
        return this
    }

    override fun beginArray(): JsonWriter {
        delegate.beginArray()
        return this
    }

    override fun endArray(): JsonWriter {
        delegate.endArray()
        return this
    }

    /**
     * Names and values are passed through in the order received. The wrapper adds no check of the
     * JSON structure.
     */
    override fun name(value: String): JsonWriter {
        delegate.name(value)
        return this
    }

    override fun value(value: String): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Long): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Double): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Int): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Boolean): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: JsonNumber): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun nullValue(): JsonWriter {
        delegate.nullValue()
        return this
    }

    /**
     * Closing the wrapper also closes the wrapped writer.
     */
    override fun close() {
        delegate.close()
    }
}
