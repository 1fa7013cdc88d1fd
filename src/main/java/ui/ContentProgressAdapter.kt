/*
 * Reads and writes OnPathRecommendation through two companion functions on an abstract a_2
 * subclass. One fills six local variables from the reader, and the other writes the same six names
 * back in RESPONSE_NAMES order. Five fields are held as String and progress as Double.
 */
package ui

import app.graphql.OnPathRecommendation
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

abstract class ContentProgressAdapter : a_2<OnPathRecommendation> {

    companion object {
        /**
         * Each position here must match the index handled in readContentProgress's when; for
         * example, position 3, progress, goes to the Double branch. Reordering one without the
         * other assigns values to the wrong fields.
         */
        val RESPONSE_NAMES = listOf("imageUrl", "nextContentTitle", "pathId", "progress", "title", "workoutId")

        fun readContentProgress(reader: e_2, customScalarAdapters: j): OnPathRecommendation {
            var imageUrl: String? = null
            var nextContentTitle: String? = null
            var pathId: String? = null
            var progress: Double? = null
            var title: String? = null
            var workoutId: String? = null

            while (true) {
                // Any value from reader.n0 other than 0 to 5 falls to else and ends the loop, so a
                // field whose name never appears stays null.
                when (reader.n0(RESPONSE_NAMES)) {
                    0 -> imageUrl = c_2.a.f(reader, customScalarAdapters)
                    1 -> nextContentTitle = c_2.a.f(reader, customScalarAdapters)
                    2 -> pathId = c_2.a.f(reader, customScalarAdapters)
                    3 -> progress = c_2.c.f(reader, customScalarAdapters)
                    4 -> title = c_2.a.f(reader, customScalarAdapters)
                    5 -> workoutId = c_2.a.f(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All six fields are non-optional: each one still null is replaced by l0_2.E, called
            // with the reader and that field's name.
            return OnPathRecommendation(
                    imageUrl = imageUrl ?: l0_2.E(reader, "imageUrl"),
                    nextContentTitle = nextContentTitle ?: l0_2.E(reader, "nextContentTitle"),
                    pathId = pathId ?: l0_2.E(reader, "pathId"),
                    progress = progress ?: l0_2.E(reader, "progress"),
                    title = title ?: l0_2.E(reader, "title"),
                    workoutId = workoutId ?: l0_2.E(reader, "workoutId")
            )
        }


        fun writeContentProgress(writer: f_2, customScalarAdapters: j, value: OnPathRecommendation) {
            writer.z0("imageUrl")
            c_2.a.b(writer, customScalarAdapters, value.imageUrl)
            writer.z0("nextContentTitle")
            c_2.a.b(writer, customScalarAdapters, value.nextContentTitle)
            writer.z0("pathId")
            c_2.a.b(writer, customScalarAdapters, value.pathId)
            writer.z0("progress")
            c_2.c.b(writer, customScalarAdapters, value.progress)
            writer.z0("title")
            c_2.a.b(writer, customScalarAdapters, value.title)
            writer.z0("workoutId")
            c_2.a.b(writer, customScalarAdapters, value.workoutId)
        }


    }
}
