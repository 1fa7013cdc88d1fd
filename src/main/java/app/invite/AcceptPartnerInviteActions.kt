/*
 * A one-method contract for the sheet's decline action, kept apart from accepting.
 */
package app.invite

/** What the accept-partner-invite sheet can do besides accepting. */
interface AcceptPartnerInviteActions {
    fun declineInvite()
}
