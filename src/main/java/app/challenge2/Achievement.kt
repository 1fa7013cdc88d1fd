/*
 * Display text and image for one badge row, built by showChallenge.
 */
package app.challenge2

data class Achievement(
    val name: String,
    val level: String,
    val points: String,
    val imageUrl: String
)
