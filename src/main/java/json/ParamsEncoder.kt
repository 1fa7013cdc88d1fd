/*
 * Delegates both directions to one Moshi adapter; decode and parse return null when the text is a
 * JSON null.
 */
package json

import com.squareup.moshi.JsonAdapter

/**
 * Turns a route's parameters into the JSON text of its path segment, and back.
 */
class ParamsEncoder<T>(private val adapter: JsonAdapter<T>) {
    fun encode(value: T): String = adapter.toJson(value)

    fun decode(json: String): T? = adapter.fromJson(json)

    /** The name the screens' view models read their route argument with. */
    fun parse(json: String): T? = decode(json)
}
