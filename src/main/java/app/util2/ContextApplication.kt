package app.util2

import android.app.Application
import android.content.Context

/** The application that an application context is (AppModule.provideApplication). */
fun Context.asApplication(): Application = this as Application
