/*
 * Holds one required image URL string, with data-class value equality.
 */
package app.graphql

data class HeroImage3(
    val url: String
)
