/*
 * Builds the optInProgram mutation, which sends one program id and reads back the opt-in state
 * (isOptedIn, both dates and programId) through OptInProgramAdapter. The program id is the only
 * state: it is the sole variable and the only field behind equals, hashCode and toString.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.OptInProgramAdapter

class OptInProgramMutation : Mutation<OptInProgramData> {
    constructor(programId: kotlin.String) {
        this.programId = programId
    }

    override fun adapter(): Adapter<OptInProgramData> = OptInProgramAdapter.obj(false)

    override fun document(): String = "mutation optInProgram(\$programId: ID!) { optInProgram(programId: \$programId) { isOptedIn optInDate optOutDate programId } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("programId")
        // The ID! variable is required, so it is written as a JSON string every time, with no
        // presence check.
        StringAdapter.toJson(writer, customScalarAdapters, programId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptInProgramMutation) {
            return false
        }
        return this.programId == other.programId
    }

    override fun hashCode(): kotlin.Int {
        return programId.hashCode()
    }

    override fun id(): kotlin.String = "11a36b3846eb3d4aef229f959a3c741835c6b512b2226ca9a534539c89b50e1a"

    override fun name(): kotlin.String = "optInProgram"

    override fun toString(): kotlin.String {
        return "OptInProgramMutation(programId=" + programId + ")"
    }

    val programId: kotlin.String

    /**
     * The root field is named data and typed as Mutation, with no selections attached.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
