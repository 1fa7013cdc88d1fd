/*
 * Converts WorkoutStack fragment data to and from JSON through the companion's read and write
 * functions, and the abstract class adds no members of its own. read collects the seven keys in
 * any order and decodes the workouts array with ExerciseAdapter wrapped as a list of nested
 * objects. It then rejects the input if any of the five required fields is absent. write emits the
 * fields in fieldNames order.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

abstract class WorkoutStackAdapter : Adapter<WorkoutStack> {

    companion object {

        /**
         * selectName returns positions in this list and the when branches in read map them back,
         * so this order must stay in step with those branches.
         */
        val fieldNames =

            listOf("id",
              "identifier",
              "totalUsers",
              "completedAt",
              "name",
              "heroImageUrl",
              "workouts")

        /**
         * Collects fields in any order until selectName returns an unknown index, then validates and
         * builds the stack.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkoutStack {

            // Each field starts as null so read can detect keys that never appeared; completed and
            // heroImageUrl may remain null.
            var id:   String? = null
            var ident:   Int? = null
            var total:   Int? = null
            var completed: String? = null
            var name: String? = null
            var heroImageUrl: String? = null
            var workouts: ArrayList<Workout>? = null

            while (true)
            {
                when (reader.selectName(fieldNames)) {

                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> ident = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> completed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> heroImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // ExerciseAdapter decodes the workouts array, reading each element as its own
                    // JSON object, and the resulting list is cast to ArrayList<Workout> to match
                    // the WorkoutStack constructor.
                    6 -> workouts =
                        ExerciseAdapter.obj(false).list().fromJson(reader, customScalarAdapters) as ArrayList<Workout>

                    else -> {

                        // missingField returns Nothing, so after these checks the five required
                        // values are smart-cast to non-null. For example, an object without
                        // totalUsers stops at the third check.
                        if (id      == null) { missingField(reader, "id") }
                        if (ident   == null) { missingField(reader, "identifier") }
                        if (total   == null) { missingField(reader, "totalUsers") }
                        if (name    == null) { missingField(reader, "name") }
                        if (workouts== null) { missingField(reader, "workouts") }

                        return WorkoutStack(
                            id,
                            ident,
                            total,
                            completed,
                            name,
                            heroImageUrl,
                            workouts)
                    }
                }
            }
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WorkoutStack) {

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("identifier")
            IntAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("totalUsers")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalUsers)

            writer.name("completedAt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.completedAt)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("heroImageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.heroImageUrl)

            writer.name("workouts")

            // Workouts are written as a JSON array through the same list-of-objects adapter used
            // in read.
            ExerciseAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.workouts)
        }
    }
}
