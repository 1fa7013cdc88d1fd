/*
 * Wraps a single section name for the program overview.
 */
package app.program.ui

data class Section(val name: String)
