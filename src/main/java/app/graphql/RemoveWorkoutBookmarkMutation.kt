/*
 * Describes the RemoveWorkoutBookmark operation for the Apollo client. document() is the text sent
 * to the server, and serializeVariables writes its one variable. adapter() reads the answer into
 * RemoveWorkoutBookmarkData. id() and name() identify the operation, and rootField() makes the
 * Mutation type the root that the response is read from.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.RemoveWorkoutBookmarkMutationAdapter

/**
 * Mutation that removes the bookmark of one workout by its ID; the response is a single scalar
 * field.
 */
data class RemoveWorkoutBookmarkMutation(
    val workoutId: String,
) : Mutation<RemoveWorkoutBookmarkData> {
    override fun adapter(): Adapter<RemoveWorkoutBookmarkData> = RemoveWorkoutBookmarkMutationAdapter.obj(false)

    /**
     * Editing this text changes the hash that id() must return, so the two have to be changed
     * together.
     */
    override fun document(): String = "mutation RemoveWorkoutBookmark(\$workoutId: ID!) { removeWorkoutBookmark(workoutId: \$workoutId) }"

    /**
     * workoutId is required, so it is always written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The name has to be written right before its value, because JsonWriter pairs each value
        // with the name written just before it.
        writer.name("workoutId")
        StringAdapter.toJson(writer, customScalarAdapters, workoutId)
    }

    /**
     * The SHA-256 of document(), as for the other operations.
     */
    override fun id(): String = "edaa172e869dd7a68e39a5f28c747fa47c6e3cc3d3151636a04670787c827124"

    override fun name(): String = "RemoveWorkoutBookmark"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
