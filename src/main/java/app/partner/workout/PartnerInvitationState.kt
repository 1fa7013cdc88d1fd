package app.partner.workout

/** Where an invite to a partner workout stands: sent and waiting, accepted, or declined. */
enum class PartnerInvitationState { PENDING, ACCEPTED, DECLINED }
