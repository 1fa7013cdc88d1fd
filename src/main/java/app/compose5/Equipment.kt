/*
 * Immutable value pairing a piece of equipment's name with its image URL.
 */
package app.compose5

data class Equipment(val name: String, val imageUrl: String)
