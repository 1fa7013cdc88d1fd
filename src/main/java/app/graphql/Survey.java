/*
 * Immutable survey with an identifier, name, title, description and an ordered list of Question
 * objects; equality, hashing and text form cover all five fields.
 */
package app.graphql;

import app.ui.helpers.HashHelper;
import app.util3.AppUtils;
import java.util.ArrayList;

public final class Survey {
    public final String id;
    public final String name;
    public final String title;
    public final String description;
    public final ArrayList<Question> questions;

    public Survey(String id, String name, String title, String description, ArrayList<Question> questions) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.description = description;
        this.questions = questions;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Survey) {
                Survey that = (Survey) obj;
                if (this.id.equals(that.id) && this.name.equals(that.name) && this.title.equals(that.title) && this.description.equals(that.description) && this.questions.equals(that.questions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The id hash times 31 starts the chain, name, title and description are folded in through
        // HashHelper.mixString with factor 31, and the questions hash is added last.
        return this.questions.hashCode() + HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(this.id.hashCode() * 31, 31, this.name), 31, this.title), 31, this.description);
    }

    public final String toString() {
        // startToString receives the first five text pieces; appendFour then adds the title, the
        // description label, the description and the questions label before the list itself.
        StringBuilder builder = HashHelper.startToString("Survey(id=", this.id, ", name=", this.name, ", title=");
        AppUtils.appendFour(builder, this.title, ", description=", this.description, ", questions=");
        builder.append(this.questions);
        builder.append(")");
        return builder.toString();
    }
}
