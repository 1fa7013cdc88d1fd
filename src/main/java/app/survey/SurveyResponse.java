/*
 * Pairs a question id with the list of response ids chosen for it. Equality and hashing cover both
 * fields.
 */
package app.survey;

import java.util.ArrayList;

public final class SurveyResponse {
    public final String questionId;
    public final ArrayList responseIds;

    public SurveyResponse(String questionId, ArrayList responseIds) {
        this.questionId = questionId;
        this.responseIds = responseIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SurveyResponse) {
                SurveyResponse surveyResponse = (SurveyResponse) other;
                // A null questionId or responseIds throws here instead of comparing. List equality
                // depends on element order, so the same ids in another order do not match.
                if (this.questionId.equals(surveyResponse.questionId) && this.responseIds.equals(surveyResponse.responseIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 31 times the questionId hash plus the list hash. For example, a question hash of
        // 2 and a list hash of 5 give 67.
        return this.responseIds.hashCode() + (this.questionId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SurveyResponse(questionId=" + this.questionId + ", responseIds=" + this.responseIds + ")";
    }
}
