/*
 * Each call creates a new Handler bound to the main Looper.
 */
package drawable

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
