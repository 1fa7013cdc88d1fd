package app.paywall

/**
 * Both resource ids are nullable, so a visible paywall may carry no title or subtitle.
 */
data class PaywallState(
    val isVisible: Boolean,
    val titleResId: Int?,
    val subtitleResId: Int?
) {
    /** Whether the paywall is to be shown. */
    val shouldShow: Boolean get() = isVisible

    /** Whether access is active, so no paywall applies. */
    val isActive: Boolean get() = !isVisible
}
