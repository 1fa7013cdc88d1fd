/*
 * A JsonBuilder configurator chosen by a kind number. Only kind 25 changes anything, by setting
 * ignoreUnknownKeys, and any other kind leaves the builder untouched.
 */
package app.defaults

import kotlinx.serialization.json.JsonBuilder

/**
 * Builder settings chosen by kind. Kind 25: the JSON that route parameters travel in (lazily
 * built by RemoteSerializerProvider 17) skips keys it does not know.
 */
class DefaultLambda(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            25 -> builder.ignoreUnknownKeys = true
        }
    }
}
