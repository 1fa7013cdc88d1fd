/*
 * Wraps the typed list of promo cards from a response; equality, hash and text defer to the list,
 * which is stored by reference and must be non-null.
 */
package app.graphql;

import java.util.ArrayList;

public final class PromoCardsData implements ka.u_2 {
    public final ArrayList<PromoCard> promoCards;

    public PromoCardsData(ArrayList<PromoCard> promoCards) {
        this.promoCards = promoCards;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PromoCardsData)) return false;
        PromoCardsData promoCardsData = (PromoCardsData) other;
        // Cards are compared pairwise in list order, so the same cards in another order make the
        // two results unequal.
        return this.promoCards.equals(promoCardsData.promoCards);
    }

    @Override
    public final int hashCode() {
        return this.promoCards.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(promoCards=" + this.promoCards + ")";
    }
}
