/*
 * Holds one equipment item's name and image URL for the program overview.
 */
package app.program.ui

data class Equipment(val name: String, val imageUrl: String)
