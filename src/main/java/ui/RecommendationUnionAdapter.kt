/*
 * Reads and writes a Recommendation union whose concrete fields come from up to three
 * type-conditioned fragments. fetch first reads only __typename. Then, for each fragment whose
 * condition ByteUtils.matches accepts, it rewinds the reader and lets that fragment's adapter read
 * the same object again. resolve writes __typename followed by the fields of every fragment that
 * is present.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.OnPathRecommendation
import app.graphql.OnProgramRecommendation
import app.graphql.OnWorkoutRecommendation
import app.graphql.Recommendation
import app.json.JsonReader
import app.json.JsonWriter
import util.ByteUtils

object RecommendationUnionAdapter : Resolver<Any> {
  val fieldNames = listOf("__typename")

  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Recommendation {
    // errors and fields are taken from customScalarAdapters once and passed unchanged to each of
    // the three matches calls below.
    val errors = customScalarAdapters.deferredFragmentIdentifiers
    val fields = customScalarAdapters.falseVariables
    var onPathRecommendation: OnPathRecommendation? = null
    var onProgramRecommendation: OnProgramRecommendation? = null
    var onWorkoutRecommendation: OnWorkoutRecommendation? = null
    var typename: String? = null

    // This first pass looks only for __typename, since every matches call below needs it.
    loop@ while (true) {
      when (reader.indexOf(fieldNames)) {
        0 -> typename = Adapters.stringAdapter.read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Without a __typename no fragment can be chosen, so reading stops with an
    // IllegalStateException.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // The three checks run in a fixed order and do not depend on each other; a fragment that does
    // not match leaves its field null in the result.
    if (ByteUtils.matches(ByteUtils.typeCondition("PathRecommendation"), fields, typename, errors)) {
      // The reader goes back to the object's start before each matching fragment is read; more
      // than one fragment may match and be read in turn.
      reader.rewind()
      onPathRecommendation = ContentProgressAdapter.readContentProgress(reader, customScalarAdapters)
    }

    if (ByteUtils.matches(ByteUtils.typeCondition("ProgramRecommendation"), fields, typename, errors)) {
      reader.rewind()
      onProgramRecommendation = ContinueWatchingAdapter.fromResponse(reader, customScalarAdapters)
    }

    if (ByteUtils.matches(ByteUtils.typeCondition("WorkoutRecommendation"), fields, typename, errors)) {
      reader.rewind()
      onWorkoutRecommendation = WorkoutAdapter3.fromResponse(reader, customScalarAdapters)
    }

    return Recommendation(
      __typename = typename,
      onPathRecommendation = onPathRecommendation,
      onProgramRecommendation = onProgramRecommendation,
      onWorkoutRecommendation = onWorkoutRecommendation
    )
  }

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
    val recommendation = value as Recommendation
    writer.name("__typename")
    Adapters.stringAdapter.write(writer, customScalarAdapters, recommendation.__typename)
    // Each present fragment writes its fields into the same object after __typename, in the order
    // path, program, workout; absent fragments add nothing.
    if (recommendation.onPathRecommendation != null) {
      ContentProgressAdapter.writeContentProgress(writer, customScalarAdapters, recommendation.onPathRecommendation)
    }
    if (recommendation.onProgramRecommendation != null) {
      ContinueWatchingAdapter.toResponse(writer, customScalarAdapters, recommendation.onProgramRecommendation)
    }
    if (recommendation.onWorkoutRecommendation != null) {
      WorkoutAdapter3.toResponse(writer, customScalarAdapters, recommendation.onWorkoutRecommendation)
    }

  }
}
