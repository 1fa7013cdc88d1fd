/*
 * Passes each received broadcast through the handler's transform and sends the result into a
 * coroutine producer channel, so collectors see broadcasts as values.
 */
package app.bluetooth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.broadcast.IntentSource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class IntentReceiver(
    val store: ProducerScope<Any?>, val handler: IntentSource,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // trySendBlocking blocks the calling thread while the channel's buffer is full.
        store.trySendBlocking(handler.transform(context, intent))
    }
}
