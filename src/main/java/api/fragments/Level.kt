/*
 * Level record whose image uses app.graphql.Image, not this package's Image.
 */
package api.fragments

import app.graphql.Image

data class Level(
    val id: String,
    val name: String,
    val level: Int,
    val requirementDescription: String,
    val requirement: Int,
    val image: Image,
)
