/*
 * Home section of marketing cards at a given index.
 */
package app.console4;

import java.util.ArrayList;

public final class MarketingSection extends SectionItem {
    public final ArrayList cards;
    public final int index;

    public MarketingSection(int index, ArrayList cards) {
        this.index = index;
        this.cards = cards;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another MarketingSection with the same index and element-wise equal
            // cards.
            return (obj instanceof MarketingSection) && this.index == ((MarketingSection) obj).index && this.cards.equals(((MarketingSection) obj).cards);
        }
        return true;
    }

    public final int hashCode() {
        // The index is multiplied by 31 and added to the list hash: index 2 with an empty list
        // gives 62 + 1 = 63, since an empty ArrayList hashes to 1.
        return this.cards.hashCode() + (Integer.hashCode(this.index) * 31);
    }

    public final String toString() {
        return "Marketing(index=" + this.index + ", cards=" + this.cards + ")";
    }
}
