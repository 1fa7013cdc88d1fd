/*
 * Reads and writes a SurveyContainer holding an optional Survey under the survey key, nesting
 * QuizAdapter in the same composed adapter both ways.
 */
package ui

import app.graphql.Survey
import app.graphql.SurveyContainer

object SurveyContainerAdapter : ka.a_2<SurveyContainer> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("survey")

  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): SurveyContainer {
    var survey: Survey? = null
    // Nothing checks survey afterwards, so an absent key gives SurveyContainer(null).
    while (reader.n0(SurveyContainerAdapter.RESPONSE_NAMES) == 0) {
      survey = ka.c_2.b(ka.c_2.c(QuizAdapter, false)).f(reader, customScalarAdapters)
    }
    return SurveyContainer(survey)
  }

  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: SurveyContainer) {
    writer.z0("survey")
    ka.c_2.b(ka.c_2.c(QuizAdapter, false)).b(writer, customScalarAdapters, value.survey)
  }
}
