/*
 * Starts the activity screen's first load by calling the view model's refreshData once with false.
 */
package app.network2

import app.activity.ActivityViewModel

/**
 * The activity screen's first load, started with its view model: the current month is built from
 * the sessions.
 */
object SessionRefresher {
    suspend fun start(viewModel: ActivityViewModel) {
        viewModel.refreshData(false)
    }
}
