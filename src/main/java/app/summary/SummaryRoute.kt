package app.summary

import kotlinx.serialization.Serializable

/**
 * The live workout's summary route (navigation3.LiveNavigationManager keys its routes by their serial names). No
 * file gives its serial name, so it is the class's own.
 */
@Serializable
object SummaryRoute

/** The same route under the name that app/navigation4/NavGraphRegistrar.kt registers it by. */
typealias SummaryHolder = SummaryRoute
