/*
 * Reports whether the active network exists and has the checked capability. Any exception is
 * logged through a lazily created breadcrumb logger, and the method then answers false.
 */
package app.network3

import android.content.Context
import android.net.ConnectivityManager
import rv.LoggerProvider
import app.logging.BreadcrumbLogger

abstract class ConnectivityUtil {

    companion object {
        @JvmField
        val logger: Lazy<BreadcrumbLogger> = lazy(LoggerProvider(4))

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            try {
                val systemService = context.getSystemService("connectivity")
                val connectivityManager = systemService as ConnectivityManager
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Null capabilities count as no network.
                return networkCapabilities != null && networkCapabilities.hasCapability(16)
            } catch (e: Exception) {
                logger.value.reportException(e)
                return false
            }
        }
    }
}
