/*
 * Gives the recommendation mapper a second name, read from Constants.pool each time.
 */
package app.recommend

import app.convert.ModelMapper

/** The recommendations' mapper as the service names it: [Constants.pool], the model mapper's recommendation list kind (24). */
object RecommendationMapping {
    val mapper: ModelMapper get() = Constants.pool
}
