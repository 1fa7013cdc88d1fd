/*
 * Defines the parameterless PromoCards query with its text, fixed id, operation name and response
 * adapter, and makes all instances equal.
 */
package app.graphql

import ui.PromoCardsAdapter

class PromoCardsQuery : ka.y_2<PromoCardsData> {
    override fun a(): i.l0_2<PromoCardsData> {
        return ka.c_2.c(PromoCardsAdapter, false)
    }

    /**
     * Returns the query text, which declares no variables and selects every promo card field.
     */
    override fun b(): String {
        return "query PromoCards { promoCards { id backgroundImage { url } personalization { id segments tags platform minAndroidAppVersion } deepLinkUrl debugDescription priority } }"
    }

    override fun c(writer: oa.f_2, customScalarAdapters: ka.j) {
    }

    /**
     * Each instance equals every other, since the class holds no state; hashCode returns the class
     * hash, so equal instances always share it.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == PromoCardsQuery::class.java
    }

    override fun hashCode(): Int {
        return PromoCardsQuery::class.hashCode()
    }

    override fun id(): String {
        return "cb581bd70a03a031a3ed86a8397ad850955f4326f46713a752d127f714936ffa"
    }

    override fun name(): String {
        return "PromoCards"
    }
}
