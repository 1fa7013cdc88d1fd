/*
 * Holds a console's entitlement, provisioning flag and progress status.
 */
package app.subscription

import app.workout2.Progress

data class ConsoleSubscription(
    val entitled: Boolean,
    val provisioned: Boolean,
    val status: Progress
)
