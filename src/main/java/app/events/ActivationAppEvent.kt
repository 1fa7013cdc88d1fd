/*
 * Wraps a DeliveryScreensKt value so it can travel as an EdgeAdapter.
 */
package app.events

import app.delivery.ui.DeliveryScreensKt

data class ActivationAppEvent(
    val event: DeliveryScreensKt
) : EdgeAdapter
