/*
 * Holds a trainer's first name, last name and nickname plus an image URL.
 */
package app.program.ui

data class Trainer(val firstName: String, val lastName: String, val nickName: String, val imageUrl: String)
