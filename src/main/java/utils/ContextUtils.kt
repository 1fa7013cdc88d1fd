package utils

import android.app.Application
import android.content.Context

/** Context helpers that ServiceProvider calls. */
object ContextUtils {
    /** The application that [context] belongs to. */
    @JvmStatic
    fun getApplication(context: Context): Application = context.applicationContext as Application
}
