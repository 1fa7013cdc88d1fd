package util

import android.app.Application
import app.console6.ConsoleInfo

/* The home's links under the names that app/console4/ConsoleActionHandler.kt imports. */

/** An external link, opened in the browser: IntentUtil.openUrl. */
fun openUrl(context: Application, url: String) = IntentUtil.openUrl(context, url)

/** The feedback link: the bug report's e-mail (EmailUtil.reportBug), with the console's info once one was connected. */
fun openFeedback(app: Application, userId: String, includeConsoleInfo: Boolean, consoleInfo: ConsoleInfo?) =
    EmailUtil.reportBug(app, userId, includeConsoleInfo, consoleInfo)
