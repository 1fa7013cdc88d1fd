// Stand-in for the GrowthBook SDK's network dispatcher (not served): runs a GET on a background
// thread and hands the body or the failure to the callbacks.
package com.sdk.growthbook.network

import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class GBNetworkDispatcherKtor {
    fun consumeGETRequest(url: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        // Each request gets its own daemon thread here, not the real dispatcher's Ktor client.
        thread(isDaemon = true, name = "growthbook") {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) error("HTTP ${connection.responseCode}")
                    onSuccess(connection.inputStream.bufferedReader().use { it.readText() })
                } finally {
                    connection.disconnect()
                }
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }
}
