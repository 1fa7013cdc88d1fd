/*
 * Acts as a converter that decides which content types count as JSON, and also as a client plugin.
 * Its create method runs the builder block and passes the builder's content types and converters
 * into a config. Its install method registers interceptors on the request and response transform
 * phases.
 */
package app.body

import client.InterceptorBlock
import client.InterceptorStep
import client.Scope
import content.ContentConverter
import content.ContentTypes
import io.ktor.http.ContentType
import plugins.ClientPlugin
import request.RequestPhases
import response.ResponsePhases
import util.PluginKey

object JsonPlugin : ContentConverter, ClientPlugin<JsonBuilder, JsonPluginConfig> {
    override val key: PluginKey<JsonPluginConfig>
        get() = JsonPluginConfig.key

    // Matches the JSON type itself or any application/...+json type, ignoring parameters
    override fun isApplicable(type: ContentType): Boolean {
        if (type.match(ContentTypes.Json)) return true
        // Parameters are dropped first, so application/vnd.api+json; charset=utf-8 is tested as
        // application/vnd.api+json.
        val fullType = if (type.parameters.isNotEmpty()) ContentType(type.contentType, type.contentSubtype, emptyList())
        else type

        val fullTypeString = fullType.toString()
        return fullTypeString.startsWith("application/") && fullTypeString.endsWith("+json")
    }

    override fun create(block: JsonBuilder.() -> Unit): JsonPluginConfig {
        val pluginBuilder = JsonBuilder()
        block(pluginBuilder)

        return JsonPluginConfig(pluginBuilder.contentTypes, pluginBuilder.converters)
    }

    override fun install(plugin: JsonPluginConfig, scope: Scope) {
        // Both interceptors receive the same config, one on the request side and one on the
        // response side.
        scope.requestPipeline.intercept(RequestPhases.transform, InterceptorBlock(plugin, null, 6))
        scope.responsePipeline.intercept(ResponsePhases.transform, InterceptorStep(plugin, null, 10))
    }
}
