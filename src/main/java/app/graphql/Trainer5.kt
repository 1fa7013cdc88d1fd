/*
 * Holds a trainer's numeric identifier, names, state and optional image. Nickname and image may be
 * null, and the type prints as Trainer(...).
 */
package app.graphql

import api.enums.UserState

data class Trainer5 (
  val identifier: Int,
  val nickname: String?,
  val firstName: String,
  val lastName: String,
  val state: UserState,
  val image: TrainerImage?,
) {
  override fun toString(): String =
    "Trainer(identifier=$identifier, nickname=$nickname, firstName=$firstName, lastName=$lastName, " +
      "state=$state, image=$image)"
}
