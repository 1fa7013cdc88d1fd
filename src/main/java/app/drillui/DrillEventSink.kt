/*
 * Maps an integer tag to a route, using each destination's serializer's serial name as the route
 * string.
 */
package app.drillui

import app.callbacks2.ContentSerializerHolder.INSTANCE as ContentSerializerHolder
import app.drill.DrillInfoCompanion.INSTANCE as DrillInfoCompanion
import app.summary.SummaryRoute
import navigation3.LiveNavigationManager

/**
 * Written new (app/drill/StateCollectJob.kt hands it the drill view model's events, it stood nowhere): the live
 * workout's way on for each event's tag: 1 the summary, 2 the next workout (a new drill, in place of this one), 3 the
 * trackers' return and sync.
 */
class DrillEventSink(private val navigation: LiveNavigationManager) {
    fun onEvent(tag: Int) {
        // Any tag other than 1 or 2, including 0 or a negative number, takes the last branch.
        when (tag) {
            1 -> navigation.navigate(SummaryRoute.serializer().descriptor.serialName, false, false)
            // This is the only destination that passes true for both navigate flags.
            2 -> navigation.navigate(DrillInfoCompanion.serializer().descriptor.serialName, true, true)
            else -> navigation.navigate(ContentSerializerHolder.serializer().descriptor.serialName, false, false)
        }
    }
}
