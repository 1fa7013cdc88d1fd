/*
 * Trainer name parts, with the nickname optional; toString labels them Trainer.
 */
package app.graphql

data class Trainer3(
    val firstName: String,
    val lastName: String,
    val nickname: String?
) {
    override fun toString(): String = "Trainer(firstName=$firstName, lastName=$lastName, nickname=$nickname)"
}
