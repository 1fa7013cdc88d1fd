/*
 * Holds a trainer's ids, names, optional nickname, UserState and optional Image3, and prints them
 * labeled as Trainer.
 */
package app.graphql

import api.enums.UserState

data class Trainer4(
  val id: String,
  val identifier: Int,
  val firstName: String,
  val lastName: String,
  val nickname: String?,
  val state: UserState,
  val image: Image3?,
) {
  override fun toString(): String =
      "Trainer(id=$id, identifier=$identifier, firstName=$firstName, lastName=$lastName, nickname=$nickname, state=$state, image=$image)"
}
