/*
 * Pairs a survey id with a list of responses; equals, hashCode and toString are each built from
 * both fields in the same order.
 */
package api.enums

class SurveyInput(
  val surveyId: String,
  val responses: ArrayList<*>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SurveyInput) return false
    if (surveyId != other.surveyId) return false
    // ArrayList equality compares the elements in order.
    if (responses != other.responses) return false
    return true
  }

  override fun hashCode(): Int {
    var h0 = surveyId.hashCode()
    h0 = h0 * 31
    h0 = h0 + responses.hashCode()
    return h0
  }

  override fun toString(): String {
    return "SurveyInput(surveyId=$surveyId, responses=$responses)"
  }
}
