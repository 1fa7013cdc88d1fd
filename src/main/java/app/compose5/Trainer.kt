/*
 * Immutable value holding a trainer's first, last and nick names plus an image URL.
 */
package app.compose5

data class Trainer(val firstName: String, val lastName: String, val nickName: String, val imageUrl: String)
