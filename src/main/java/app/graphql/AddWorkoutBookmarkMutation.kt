/*
 * Builds the AddWorkoutBookmark mutation, which sends one workout id and reads back the single
 * scalar field addWorkoutBookmark through AddWorkoutBookmarkAdapter. The id is the only state: it
 * is the only variable written and the only field that equals, hashCode and toString use.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.AddWorkoutBookmarkAdapter

class AddWorkoutBookmarkMutation : Mutation<AddWorkoutBookmarkData> {
    constructor(workoutId: kotlin.String) {
        this.workoutId = workoutId
    }

    override fun adapter(): Adapter<AddWorkoutBookmarkData> = AddWorkoutBookmarkAdapter.obj(false)

    override fun document(): String = "mutation AddWorkoutBookmark(\$workoutId: ID!) { addWorkoutBookmark(workoutId: \$workoutId) }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("workoutId")
        // The ID! variable is required, so it is written as a plain JSON string through
        // StringAdapter on every call, with no presence check.
        StringAdapter.toJson(writer, customScalarAdapters, workoutId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddWorkoutBookmarkMutation) {
            return false
        }
        return this.workoutId == other.workoutId
    }

    override fun hashCode(): kotlin.Int {
        return workoutId.hashCode()
    }

    override fun id(): kotlin.String = "70bfc98ab54cc79d714b1dbb654314332d98a777bf9b1f0582e0eab28e2d7112"

    override fun name(): kotlin.String = "AddWorkoutBookmark"

    override fun toString(): kotlin.String {
        return "AddWorkoutBookmarkMutation(workoutId=" + workoutId + ")"
    }

    val workoutId: kotlin.String

    /**
     * The root field is named data and typed as Mutation, with no selections attached.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
