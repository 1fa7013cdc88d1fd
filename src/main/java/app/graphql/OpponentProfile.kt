/*
 * Holds an opponent's id and username, plus optional pictures and gender.
 */
package app.graphql

import api.enums.Gender

data class OpponentProfile(
    val id: String,
    val username: String,
    val pictures: Pictures?,
    val gender: Gender?,
)
