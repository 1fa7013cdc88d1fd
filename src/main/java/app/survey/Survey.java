/*
 * Immutable survey record holding an id, name, title, description and a list of SurveyQuestion
 * items. Its equals, hashCode and toString are value-based and cover all five fields.
 */
package app.survey;

import app.ui.helpers.HashHelper;
import app.util3.AppUtils;
import app.survey2.SurveyQuestion;
import java.util.ArrayList;

public final class Survey {
    public final String description;
    public final String id;
    public final String name;
    public final ArrayList<SurveyQuestion> questions;
    public final String title;

    public Survey(String id, String name, String title, String description, ArrayList<SurveyQuestion> questions) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.description = description;
        this.questions = questions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Survey) {
                Survey survey = (Survey) other;
                // Each field is compared with equals on this instance's value, so a null field
                // here throws NullPointerException instead of matching. Questions are compared
                // element by element and in order through ArrayList.equals.
                if (this.id.equals(survey.id) && this.name.equals(survey.name) && this.title.equals(survey.title) && this.description.equals(survey.description) && this.questions.equals(survey.questions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id.hashCode() times 31, folds name, title and description in through
        // HashHelper.mixString with multiplier 31, and adds the hash of the questions list last.
        return this.questions.hashCode() + HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(this.id.hashCode() * 31, 31, this.name), 31, this.title), 31, this.description);
    }

    @Override
    public final String toString() {
        // Builds text of the form Survey(id=..., name=..., title=..., description=...,
        // questions=[...]). This call writes id and name, appendAll adds title and description,
        // and the list's own toString fills in the questions.
        StringBuilder builder = HashHelper.startToString("Survey(id=", this.id, ", name=", this.name, ", title=");
        AppUtils.appendAll(builder, this.title, ", description=", this.description, ", questions=");
        return builder.append(this.questions).append(")").toString();
    }
}
