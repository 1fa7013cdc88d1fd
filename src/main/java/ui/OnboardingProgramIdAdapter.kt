package ui

import app.graphql.OnboardingProgramIdInput

object OnboardingProgramIdAdapter : ka.a_2<OnboardingProgramIdInput> {
  override fun b(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: OnboardingProgramIdInput,
  ) {
    writer.z0("onboardingProgramId")
    ka.c_2.f.b(writer, customScalarAdapters, value.onboardingProgramId)
  }

  /**
   * No null check follows, so a missing onboardingProgramId is passed on as null.
   */
  public override fun f(reader: oa.e_2, customScalarAdapters: ka.j):
      OnboardingProgramIdInput {
    var onboardingProgramId: String? = null
    while (true) {
      when (reader.n0(RESPONSE_KEYS)) {
        0 -> onboardingProgramId =
            ka.c_2.f.f(reader, customScalarAdapters)

        else -> break
      }
    }

    return OnboardingProgramIdInput(
      onboardingProgramId = onboardingProgramId
    )
  }

  /**
   * Single key, so any other key ends the read loop.
   */
  val RESPONSE_KEYS = listOf("onboardingProgramId")
}
