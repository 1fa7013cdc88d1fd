/*
 * Converts OnboardingProgramIdInput to and from an object whose only key is onboardingProgramId.
 * Unlike its neighbours, fromJson makes no missingField check. The value goes through
 * NullableStringAdapter, so a missing key and a JSON null both give an input whose
 * onboardingProgramId is null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.OnboardingProgramIdInput

object OnboardingProgramIdAdapter : Adapter<OnboardingProgramIdInput> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnboardingProgramIdInput,
  ) {
    writer.name("onboardingProgramId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.onboardingProgramId)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnboardingProgramIdInput {
    var onboardingProgramId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> onboardingProgramId =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Example: an empty object yields OnboardingProgramIdInput(onboardingProgramId = null).
    return OnboardingProgramIdInput(
      onboardingProgramId = onboardingProgramId
    )
  }

  val RESPONSE_KEYS = listOf("onboardingProgramId")
}
