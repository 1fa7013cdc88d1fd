/*
 * Describes the Survey query, which fetches one survey picked by a SurveyWhereUniqueInput, with
 * its questions and each question's options. serializeVariables writes the where value with
 * GraphQlInputAdapter.SurveyWhereUniqueVariant, and SurveyContainerAdapter parses the reply into
 * SurveyContainer.
 */
package app.graphql

import api.enums.SurveyWhereUniqueInput
import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.FieldSpecExt
import app.adapters.ResponseMap
import api.adapters.GraphQlInputAdapter
import app.json.JsonWriter
import ui.SurveyContainerAdapter

data class SurveyQuery(val where: SurveyWhereUniqueInput) :
    FieldSpecExt<SurveyContainer> {
    override fun adapter(): com.apollographql.apollo.api.Adapter<SurveyContainer> {
        return Adapters.adapterOf(
            SurveyContainerAdapter,
            false
        )
    }

    override fun document(): String {
        // The server returns only the fields selected here, so any field added to SurveyContainer
        // must also be added to this selection.
        return "query Survey(\$where: SurveyWhereUniqueInput!) { survey(where: \$where) { id name title description questions { id instructions isMultiSelect question title options { id title description } } } }"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: ResponseMap
    ) {
        writer.name("where")
        Adapters.adapterOf(GraphQlInputAdapter.SurveyWhereUniqueVariant, false)
            .write(
                writer,
                customScalarAdapters,
                where
            )
    }

    override fun id(): String {
        return "25ae99113725833fb7318772e24edfe31c7f5308633cfd81cc7964cf79d73017"
    }

    override fun name(): String {
        return "Survey"
    }
}
