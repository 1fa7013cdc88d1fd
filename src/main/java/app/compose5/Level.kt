/*
 * Immutable value for one level: its names, a numeric requirement with description, and an image
 * URL.
 */
package app.compose5

data class Level(val name: String, val level: String, val requirement: Int, val requirementDescription: String, val imageUrl: String)
