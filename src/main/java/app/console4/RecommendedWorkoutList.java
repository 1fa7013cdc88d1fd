/*
 * Titled home section of recommended workout cards at a given index, usable both as a SectionItem
 * and as a HomeSection. It has no action and never shows a more arrow.
 */
package app.console4;

import app.ui.helpers.HashHelper;
import app.section.SectionEmptyState;
import java.util.ArrayList;
import java.util.List;

public final class RecommendedWorkoutList extends SectionItem implements HomeSection {
    public final ArrayList cards;
    public final int index;
    public final String title;

    public RecommendedWorkoutList(int index, String title, ArrayList cards) {
        this.index = index;
        this.title = title;
        this.cards = cards;
    }

    @Override
    public final SectionEmptyState getAction() {
        return null;
    }

    @Override
    public final List getCards() {
        return this.cards;
    }

    @Override
    public final boolean hasMoreArrow() {
        return false;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Only index, title and cards are compared, because the action and the arrow flag are
            // constants.
            return (obj instanceof RecommendedWorkoutList) && this.index == ((RecommendedWorkoutList) obj).index && this.title.equals(((RecommendedWorkoutList) obj).title) && this.cards.equals(((RecommendedWorkoutList) obj).cards);
        }
        return true;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    public final int hashCode() {
        int hash = HashHelper.combineHash(Integer.hashCode(this.index) * 31, 31, this.title);
        // Folds index, title and cards, then the constant false that hasMoreArrow returns, all
        // with multiplier 31, matching the fields equals compares.
        return HashHelper.hashBoolean(HashHelper.hashStep(this.cards, hash, 31), 31, false);
    }

    public final String toString() {
        // hasMoreArrow and emptyState are written as fixed text because they never vary.
        return new StringBuilder("RecommendedWorkoutList(index=").append(this.index).append(", title=").append(this.title).append(", cards=").append(this.cards)
                .append(", hasMoreArrow=false, emptyState=null)").toString();
    }
}
