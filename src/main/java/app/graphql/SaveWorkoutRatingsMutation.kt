package app.graphql

import adapter.Adapter
import api.adapters.ObjectAdapter
import app.adapters.Adapters
import app.adapters.FieldSpec
import app.adapters.ResponseMap
import app.json.JsonWriter
import ui.SaveWorkoutRatingsAdapter

/**
 * Sends a list of workout ratings in one request; the document declares the list as required.
 */
data class SaveWorkoutRatingsMutation(
  val input: ArrayList<*>
) : FieldSpec  {
     override fun adapter(): Adapter = Adapters.c(
   SaveWorkoutRatingsAdapter.ADAPTER, false
 )

 public override fun document(): String = "mutation SaveWorkoutRatings(\$input: [WorkoutRatingInput]!) { saveWorkoutRatings(input: \$input) }"

     override fun serializeVariables(writer: JsonWriter, customScalarAdapters: ResponseMap) {
        // Always written because the variable is non-null; the nested adapters write each element
        // of the list.
        writer.name("input")
        Adapters.a(Adapters.b(Adapters.c(ObjectAdapter.workoutRatingInput, false))).c(writer, customScalarAdapters, input)
    }

 public override fun name(): String = "SaveWorkoutRatings"

 /**
  * Must change together with document().
  */
 public override fun id(): String = "e92f3488ec3b808dba350fa4648edcc25d674041c174980b2c0b964f3e0d2f71"

}
