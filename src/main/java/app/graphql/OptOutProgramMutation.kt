/*
 * Defines the optOutProgram mutation for the Apollo runtime. The document sends one required
 * programId and selects the four fields that OptOutProgram holds. adapter() reads them through
 * OptOutProgramAdapter. serializeVariables() writes programId with StringAdapter on every call,
 * because the document declares it ID!.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.OptOutProgramAdapter

data class OptOutProgramMutation(
    val programId: String
) : Mutation<OptOutProgramData> {
    override fun document(): String = "mutation optOutProgram(\$programId: ID!) { optOutProgram(programId: \$programId) { isOptedIn optInDate optOutDate programId } }"

    override fun id(): String = "30d2449573094317fe293628dde6e0f65d101c7e1924b8c1c89d8138b8987090"

    override fun name(): String = "optOutProgram"

    override fun adapter(): Adapter<OptOutProgramData> = OptOutProgramAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("programId")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            programId
        )
    }

    /**
     * Roots response parsing at a field named data of the Mutation type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
