/*
 * Holds a trainer's numeric identifier and optional nickname, and toString labels it Trainer.
 */
package app.graphql

data class TrainerIdentity(
    val identifier: Int,
    val nickname: String?,
) {
    override fun toString(): String = "Trainer(identifier=$identifier, nickname=$nickname)"
}
