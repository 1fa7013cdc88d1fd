/*
 * Maps InviteState's fields to the chip's names. A missing name becomes the empty string.
 */
package app.invite.state

/** The chip's names for the invite's fields: its icon (a drawable id, or none) and the text it shows. */
val InviteState.partnerId: Int? get() = enabled

val InviteState.partnerName: String get() = isEmptyPartner ?: ""
