/*
 * Describes the saveSurveyResponses mutation, which sends one SurveyInput and gets back a field
 * with no sub-selection. serializeVariables writes that input with
 * GraphQlInputAdapter.SurveyVariant, and SaveSurveyResponsesAdapter reads the reply. Unlike the
 * Apollo Query classes beside it, it implements FieldSpec and writes through app.json.JsonWriter
 * with a ResponseMap.
 */
package app.graphql

import api.enums.SurveyInput
import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.FieldSpec
import app.adapters.ResponseMap
import api.adapters.GraphQlInputAdapter
import app.json.JsonWriter
import ui.SaveSurveyResponsesAdapter

data class SaveSurveyResponsesMutation(val input: SurveyInput) :
    FieldSpec<graphql.SaveSurveyResponsesData> {
    override fun adapter(): com.apollographql.apollo.api.Adapter<graphql.SaveSurveyResponsesData> {
        return Adapters.adapterOf(
            SaveSurveyResponsesAdapter as com.apollographql.apollo.api.Adapter<graphql.SaveSurveyResponsesData>,
            false
        )
    }

    override fun document(): String {
        return "mutation saveSurveyResponses(\$input: SurveyInput!) { saveSurveyResponses(input: \$input) }"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: ResponseMap
    ) {
        // This key must equal the $input variable declared in document(), or the server cannot
        // bind it.
        writer.name("input")
        Adapters.adapterOf(GraphQlInputAdapter.SurveyVariant, false)
            .write(
                writer,
                customScalarAdapters,
                input
            )
    }

    override fun id(): String {
        return "623f3f247da25c2e2558b255d52e8a6f22019eb988f3e196b988b3fad6ab40cc"
    }

    override fun name(): String {
        return "saveSurveyResponses"
    }
}
