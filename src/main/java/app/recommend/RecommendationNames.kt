package app.recommend

import app.convert.ModelMapper
import app.logging.BreadcrumbLogger

/** The recommendations' mapper as the service names it: [Constants.pool], the model mapper's recommendation list kind (24). */
object RecommendationMapping {
    val mapper: ModelMapper get() = Constants.pool
}

/** A request breadcrumb with its metadata, as the service calls it. */
fun BreadcrumbLogger.breadcrumb(message: String, metadata: Map<String, Any?>) = leaveRequestBreadcrumb(message, metadata)
