package app.paywall

/**
 * Both resource ids are nullable, so a visible paywall may carry no title or subtitle.
 */
data class PaywallState(
    val isVisible: Boolean,
    val titleResId: Int?,
    val subtitleResId: Int?
)
