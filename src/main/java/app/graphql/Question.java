/*
 * Immutable survey question made of an identifier, instructions, text, title, a multi-select flag
 * and a list of Option choices, with equality and hashing over all six.
 */
package app.graphql;

import app.ui.helpers.HashHelper;
import java.util.ArrayList;

public final class Question {
    public final String questionId;
    public final String instructions;
    public final boolean isMultiSelect;
    public final String question;
    public final String questionTitle;
    public final ArrayList<Option> options;

    /**
     * The constructor takes isMultiSelect last, after options, while the field, equals, hashCode
     * and toString place it after instructions; callers must follow this parameter order.
     */
    public Question(String questionId, String instructions, String question, String questionTitle, ArrayList<Option> options, boolean isMultiSelect) {
        this.questionId = questionId;
        this.instructions = instructions;
        this.isMultiSelect = isMultiSelect;
        this.question = question;
        this.questionTitle = questionTitle;
        this.options = options;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Question) {
                Question that = (Question) obj;
                if (this.questionId.equals(that.questionId) && this.instructions.equals(that.instructions) && this.isMultiSelect == that.isMultiSelect && this.question.equals(that.question) &&
                        this.questionTitle.equals(that.questionTitle) && this.options.equals(that.options)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Built from the inside out: the questionId hash times 31 starts the chain, then
        // instructions, the flag, question and questionTitle are folded in turn through HashHelper
        // with factor 31, and the options hash is added at the end.
        return this.options.hashCode() + HashHelper.mixString(HashHelper.mixString(HashHelper.hashBoolean(HashHelper.mixString(this.questionId.hashCode() * 31, 31, this.instructions), 31, this.isMultiSelect), 31, this.question), 31, this.questionTitle);
    }

    public final String toString() {
        // The printed labels are id= and title=, not the field names questionId and questionTitle.
        StringBuilder builder = HashHelper.startToString("Question(id=", this.questionId, ", instructions=", this.instructions, ", isMultiSelect=");
        builder.append(this.isMultiSelect);
        builder.append(", question=");
        builder.append(this.question);
        builder.append(", title=");
        builder.append(this.questionTitle);
        builder.append(", options=");
        return builder.append(this.options).append(")").toString();
    }
}
