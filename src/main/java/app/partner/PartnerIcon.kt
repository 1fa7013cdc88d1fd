package app.partner

/** The icon of a partner opponent who trains live beside the user. */
object PartnerIcon
