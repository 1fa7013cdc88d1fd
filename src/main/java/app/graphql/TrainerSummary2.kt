/*
 * Holds the same trainer fields with an optional ImageAsset image, and prints them labeled as
 * Trainer1.
 */
package app.graphql

import api.enums.UserState

data class TrainerSummary2(
  val id: String,
  val identifier: Int,
  val firstName: String,
  val lastName: String,
  val nickname: String?,
  val state: UserState,
  val image: ImageAsset?,
) {
  override fun toString(): String =
      "Trainer1(id=$id, identifier=$identifier, firstName=$firstName, lastName=$lastName, nickname=$nickname, state=$state, image=$image)"
}
