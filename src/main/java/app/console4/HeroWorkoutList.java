/*
 * Home section holding a titled workout list, with a subtitle, a button title, a card list and the
 * section's index. Equality, hashing and toString all cover these five fields.
 */
package app.console4;

import app.ui.helpers.HashHelper;
import app.util3.AppUtils;
import java.util.ArrayList;

public final class HeroWorkoutList extends SectionItem {

    public final String buttonTitle;
    public final ArrayList cards;
    public final int index;
    public final String subtitle;
    public final String title;

    public HeroWorkoutList(int index, String title, String subtitle, String buttonTitle, ArrayList cards) {
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonTitle = buttonTitle;
        this.cards = cards;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HeroWorkoutList) {
                HeroWorkoutList other = (HeroWorkoutList) obj;
                // title, subtitle, buttonTitle and cards are dereferenced on this instance, so
                // none may be null here. The card lists compare element by element through
                // ArrayList.equals.
                if (this.index == other.index && this.title.equals(other.title) && this.subtitle.equals(other.subtitle) && this.buttonTitle.equals(other.buttonTitle) && this.cards.equals(other.cards)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds index, title, subtitle and buttonTitle, then cards, through HashHelper with
        // multiplier 31. These are the same fields equals compares, so equal lists hash alike.
        int hash = HashHelper.combineHash(HashHelper.combineHash(HashHelper.combineHash(Integer.hashCode(this.index) * 31, 31, this.title), 31, this.subtitle), 31, this.buttonTitle);
        return HashHelper.hashStep(this.cards, hash, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HeroWorkoutList(index=").append(this.index).append(", title=").append(this.title).append(", subtitle=");
        AppUtils.appendPair(builder, this.subtitle, ", buttonTitle=", this.buttonTitle, ", cards=");
        // The trailing emptyState=null is fixed text, since the class has no such field.
        return builder.append(this.cards).append(", emptyState=null)").toString();
    }
}
