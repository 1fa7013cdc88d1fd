/*
 * Models the running workout's players as immutable data kept in one top-level mutable property.
 * Every reader in the process shares it, and the property has no synchronisation.
 */
package session

/**
 * The players of the workout under way: this phone's player and, in a partner workout, the
 * partner, who is [WorkoutPartnerPlayer.isLocal] when training on this same phone.
 */
data class WorkoutPlayers(
    val playerId: Int,
    val partner: WorkoutPartnerPlayer? = null,
)

/**
 * A partner's player id and whether that partner trains on this same phone.
 */
data class WorkoutPartnerPlayer(
    val playerId: Int,
    val isLocal: Boolean,
)

/** The players of the workout under way; null while no workout runs. */
var currentSession: WorkoutPlayers? = null
