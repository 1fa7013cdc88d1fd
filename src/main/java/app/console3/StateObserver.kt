/*
 * Feeds the owner's shared flow to a PageInfoAdapter for page 0, and its state flow to one for
 * page 1.
 */
package app.console3

import app.events.filter.EventFilterCollector

class StateObserver(val owner: Screen) {

    suspend fun collectFiltered() {
        // Shared-flow values pass through two EventFilterCollector wrappers, the outer with 8 and
        // the inner with 9, before reaching the page-0 adapter.
        owner.flowSource.sharedFlow().collect(
            EventFilterCollector(
                EventFilterCollector(
                    PageInfoAdapter(owner, 0),
                    9
                ),
                8
            )
        )
    }

    suspend fun collectState() {
        owner.flowSource.stateFlow().collect(
            PageInfoAdapter(owner, 1)
        )
    }
}
