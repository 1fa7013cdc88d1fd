/*
 * Immutable value holding a badge's image URL for program details.
 */
package app.compose5

data class Badge(val imageUrl: String)
