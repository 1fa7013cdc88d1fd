package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import u20.CollectionUtils
import xx.ReaderErrors

abstract class WorkoutStackAdapter : Resolver {

    companion object {

        /**
         * Index order here must match the when branches in read.
         */
        val fieldNames =

            CollectionUtils.listOf("id",
              "identifier",
              "totalUsers",
              "completedAt",
              "name",
              "heroImageUrl",
              "workouts")

        /**
         * Collects fields in any order until n0 returns an unknown index, then validates and
         * builds the stack.
         */
        fun read(reader: JsonReader, customScalarAdapters: ResponseMap): WorkoutStack {

            var id:   String? = null
            var ident:   Int? = null
            var total:   Int? = null
            var completed: String? = null
            var name: String? = null
            var heroImageUrl: String? = null
            var workouts: ArrayList<Workout>? = null

            while (true)
            {
                when (reader.n0(fieldNames)) {

                    0 -> id = Adapters.a.f(reader, customScalarAdapters)
                    1 -> ident = Adapters.b.f(reader, customScalarAdapters)
                    2 -> total = Adapters.b.f(reader, customScalarAdapters)
                    3 -> completed = Adapters.f.f(reader, customScalarAdapters)
                    4 -> name = Adapters.a.f(reader, customScalarAdapters)
                    5 -> heroImageUrl = Adapters.f.f(reader, customScalarAdapters)
                    // The list elements go through ExerciseAdapter, and the list itself is
                    // non-null.
                    6 -> workouts =
                        Adapters.a(Adapters.c(ExerciseAdapter, false)).a(reader, customScalarAdapters)

                    else -> {

                        // completed and heroImageUrl are not checked because both may be null.
                        if (id      == null) { ReaderErrors.missingField(reader, "id") }
                        if (ident   == null) { ReaderErrors.missingField(reader, "identifier") }
                        if (total   == null) { ReaderErrors.missingField(reader, "totalUsers") }
                        if (name    == null) { ReaderErrors.missingField(reader, "name") }
                        if (workouts== null) { ReaderErrors.missingField(reader, "workouts") }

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

        /**
         * Writes all seven keys in fieldNames order, including null optional ones.
         */
        fun write(writer: JsonWriter, customScalarAdapters: ResponseMap, value: WorkoutStack) {

            writer.z0("id")
            Adapters.a.b(writer, customScalarAdapters, value.id)

            writer.z0("identifier")
            Adapters.b.b(writer, customScalarAdapters, value.identifier)

            writer.z0("totalUsers")
            Adapters.b.b(writer, customScalarAdapters, value.totalUsers)

            writer.z0("completedAt")
            Adapters.f.b(writer, customScalarAdapters, value.completedAt)

            writer.z0("name")
            Adapters.a.b(writer, customScalarAdapters, value.name)

            writer.z0("heroImageUrl")
            Adapters.f.b(writer, customScalarAdapters, value.heroImageUrl)

            writer.z0("workouts")

            // Must use the same element adapter as read so a round trip keeps the workouts intact.
            Adapters.a(Adapters.c(ExerciseAdapter, false)).c(writer, customScalarAdapters, value.workouts)
        }
    }
}
