/*
 * Immutable answer record that pairs a question id with the list of chosen response ids, with
 * value equality over both fields.
 */
package api.enums;

import java.util.ArrayList;

public final class SurveyResponse {
    public final String questionId;
    public final ArrayList responseIds;

    public SurveyResponse(String questionId, ArrayList responseIds) {
        this.questionId = questionId;
        this.responseIds = responseIds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyResponse)) {
            return false;
        }
        SurveyResponse surveyResponseVar = (SurveyResponse) obj;
        // ArrayList.equals compares element by element in order, so the same ids in a different
        // order count as a different response.
        return this.questionId.equals(surveyResponseVar.questionId) && this.responseIds.equals(surveyResponseVar.responseIds);
    }

    public final int hashCode() {
        // Standard 31-multiplier combine: a questionId hash of 2 and a list hash of 5 give 2*31+5
        // = 67.
        return this.responseIds.hashCode() + (this.questionId.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SurveyResponse(questionId=");
        sb.append(this.questionId);
        sb.append(", responseIds=");
        sb.append(this.responseIds);
        sb.append(")");
        return sb.toString();
    }
}
