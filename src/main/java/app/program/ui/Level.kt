/*
 * Holds one program level: its name and level text, a numeric requirement with its description,
 * and an image URL.
 */
package app.program.ui

data class Level(val name: String, val level: String, val requirement: Int, val requirementDescription: String, val imageUrl: String)
