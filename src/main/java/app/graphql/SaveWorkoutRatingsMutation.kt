/*
 * Describes the SaveWorkoutRatings GraphQL mutation, which sends a required list of workout rating
 * inputs and reads back the saveWorkoutRatings result through SaveWorkoutRatingsAdapter. As a data
 * class, two mutations are equal when their input lists are equal.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.ObjectAdapter
import ui.SaveWorkoutRatingsAdapter

data class SaveWorkoutRatingsMutation(
  val input: ArrayList<*>
) : Mutation<SaveWorkoutRatings> {
     override fun adapter(): Adapter<SaveWorkoutRatings> = SaveWorkoutRatingsAdapter.obj(false)

 public override fun document(): String = "mutation SaveWorkoutRatings(\$input: [WorkoutRatingInput]!) { saveWorkoutRatings(input: \$input) }"

     override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        // The list is cast to List<Any?> so the list adapter accepts it. Each element goes through
        // the workout rating input adapter, and null elements are allowed as in
        // [WorkoutRatingInput]!.
        ObjectAdapter.workoutRatingInputAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters, input as List<Any?>)
    }

 public override fun name(): String = "SaveWorkoutRatings"

 public override fun id(): String = "e92f3488ec3b808dba350fa4648edcc25d674041c174980b2c0b964f3e0d2f71"

    /**
     * Root field named data of object type Mutation with no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
