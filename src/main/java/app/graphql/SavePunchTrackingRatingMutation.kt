/*
 * Describes the savePunchTrackingRating mutation, which sends one PunchTrackingRatingInput. The
 * document selects no subfields, so the result is a scalar that SavePunchTrackingRatingAdapter
 * parses into SavePunchTrackingRating. The Apollo runtime reads the document, the fixed identifier
 * and the adapter from this class, and calls serializeVariables to write the input object.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.PunchTrackingRatingInput
import ui.SavePunchTrackingRatingAdapter

data class SavePunchTrackingRatingMutation(
    val input: PunchTrackingRatingInput,
) : Mutation<SavePunchTrackingRating> {
    override fun id(): String = "271da5a5ee8bea1a3e12048e12e5f0a859706e3c19c691944ef4e5b304737aef"

    override fun name(): String = "savePunchTrackingRating"

    override fun document(): String =
        "mutation savePunchTrackingRating(\$input: PunchTrackingRatingInput!) { savePunchTrackingRating(input: \$input) }"

    override fun adapter(): Adapter<SavePunchTrackingRating> = SavePunchTrackingRatingAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("input")
        // The input goes under the name input to match $input in the document, and the
        // TrackerVariant input adapter encodes it.
        GraphQlInputAdapter.TrackerVariant.obj(false).toJson(writer, customScalarAdapters, input)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
