/*
 * A function object chosen by an integer kind. Kind 16 returns facebookBetaWhatsNewParams, and any
 * other kind throws UnsupportedOperationException when invoked, not when constructed.
 */
package rv

import whatsnew.facebookBetaWhatsNewParams

/**
 * Written new: the shrinker-merged initializer that app/ui/prompt/PromptDefaults.java makes its lazy with; its kind
 * 16 is kind 16 of app/network/client/ServiceFactory.java (out), the beta testers' What's New page. No other kind
 * is named.
 */
class SupplierFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> facebookBetaWhatsNewParams
        else -> throw UnsupportedOperationException("kind $kind")
    }
}
