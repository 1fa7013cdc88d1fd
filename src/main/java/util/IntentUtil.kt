/*
 * Starts external activities to view a URL or share plain text from an Application context. Both
 * add FLAG_ACTIVITY_NEW_TASK, which a non-activity context requires, and log a missing handler
 * instead of throwing.
 */
package util

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.logging.BreadcrumbLogger

object IntentUtil {
    val logger by lazy { BreadcrumbLogger(IntentUtil::class.java.simpleName) }

    @JvmStatic fun openUrl(context: Application, url: String) {
        logger.logMessage("open url: $url")
        // The flags are separate bits, so adding them equals or-ing them; CLEAR_TASK together with
        // NEW_TASK starts the handler in a fresh task.
        Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse(url))
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK)
            .let {
                try {
                    context.startActivity(it)
                } catch (ex: ActivityNotFoundException) {
                    logger.reportException(ex)
                }
            }
    }

    fun shareText(app: Application, content: String) {
        logger.logMessage("share content: $content")
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, content)
            type = "text/plain"
        }

        // A null title leaves the chooser heading to the system.
        val shareIntent = Intent.createChooser(sendIntent, null).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        try {
            app.startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            logger.reportException(ex)
        }
    }
}
