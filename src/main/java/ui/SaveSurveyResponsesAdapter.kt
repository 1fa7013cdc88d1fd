/*
 * Maps the result of saving survey responses, a single nullable Boolean under saveSurveyResponses,
 * between JSON and SaveSurveyResponsesData through the Resolver interface.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import graphql.SaveSurveyResponsesData
import app.json.JsonReader
import app.json.JsonWriter

object SaveSurveyResponsesAdapter : Resolver<Any> {
    val RESPONSE_NAMES = listOf("saveSurveyResponses")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        // resolve takes Any, so this cast throws when it is handed a value of any other type.
        value as SaveSurveyResponsesData
        writer.also { w ->
            val arg = "saveSurveyResponses"
            w.name(arg)
        }
        Adapters.nullableBooleanAdapter.resolve(writer, customScalarAdapters, value.saveSurveyResponses)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var saveSurveyResponses: Boolean? = null
        loop@ while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> saveSurveyResponses = Adapters.nullableBooleanAdapter.fetch(reader, customScalarAdapters) as Boolean?
                else -> break@loop
            }
        }
        // No field is required here. An absent key or an absent value leaves the flag null, and
        // the object is still built.
        return SaveSurveyResponsesData(saveSurveyResponses = saveSurveyResponses)
    }
}
