/*
 * Holds the single URL string of a badge marketing image.
 */
package app.graphql

data class BadgeMarketingImage(
    val url: String
)
