package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.ObjectAdapter
import app.workout2.BotDifficulty
import api.enums.WorkoutWhereUniqueInput
import ui.WorkoutWrapperAdapter

/**
 * includeKicktracking is wrapped in Optional.Present, so it can be left out, unlike input and difficulty.
 */
data class WorkoutBotQuery(
    val input: WorkoutWhereUniqueInput,
    val difficulty: BotDifficulty,
    val includeKicktracking: Optional.Present<Boolean?>,
) : Query<WorkoutWrapper> {
    override fun adapter(): Adapter<WorkoutWrapper> = WorkoutWrapperAdapter.obj(false)
    override fun document(): String =
        "query workoutBot(\$input: WorkoutWhereUniqueInput!, \$difficulty: FcBotDifficultyLevel!, \$includeKicktracking: Boolean) { workout(where: \$input) { vsSession(difficulty: \$difficulty, includeKicktracking: \$includeKicktracking) { session { id userProfile { id } } } } }"

    /**
     * Each variable name written here must match a $name in the query text from document().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        ObjectAdapter.workoutWhereUniqueInputAdapter.obj(false).toJson(writer, customScalarAdapters, input)
        writer.name("difficulty")
        // The enum is sent as its constant name, which must be a valid FcBotDifficultyLevel.
        writer.value(difficulty.name)
        writer.name("includeKicktracking")
        // The value goes through a nullable Boolean adapter, matching the optional Boolean
        // variable.
        NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, includeKicktracking)
    }

    /**
     * This hash identifies the query text; changing document() without updating it can break
     * persisted-query lookup.
     */
    override fun id(): String = "c19069024bea710857fb2dc1cef028dd353cac7202b83870a168b298462f086e"
    override fun name(): String = "workoutBot"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
