/*
 * Opens an email app with a prepared message, chiefly a bug report whose body carries app, device,
 * user and optional console details. reportBug builds the subject and body and hands them to
 * sendEmail, which wraps a mailto intent in a chooser. A missing email handler is logged instead
 * of crashing the caller.
 */
package util

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.cynenix.android.R
import app.console6.ConsoleInfo
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import app.logging.BreadcrumbLogger

object EmailUtil {
    private val logger by lazy { BreadcrumbLogger(EmailUtil::class.java.simpleName) }

    /**
     * Prints the month name, day and year, then a 12-hour clock with seconds; used for both the
     * subject and the body.
     */
    private val bugReportTimestampFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMMM d, yyyy' at 'hh:mm:ss a")

    fun sendEmail(app: Application, title: String, recipients: Array<String>, subject: String, body: String) {
        logger.logMessage("open email client: $subject")
        // ACTION_SENDTO with a bare mailto URI limits the chooser to apps that handle email;
        // recipients, subject and body travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, recipients)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

        Intent.createChooser(intent, title).apply {
            // Needed because the activity is started from the Application context, which has no
            // task of its own.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.let {
            try {
                app.startActivity(it)
            } catch (e: ActivityNotFoundException) {
                logger.reportException(e)
            }
        }
    }

    @JvmStatic
    fun reportBug(
        app: Application,
        userId: String,
        includeConsoleInfo: Boolean,
        consoleInfo: ConsoleInfo?,
    ) {
        // The current local time is formatted and inserted into the issue title resource, and that
        // text becomes the email subject.
        val title = bugReportTimestampFormat.format(LocalDateTime.now()).let {
            app.resources.getString(R.string.title_i_have_an_issue, it)
        }
        val bugReportDescription = app.resources.getString(R.string.title_please_report_the_issue)

        // Console details are passed on only when includeConsoleInfo is true, and the description
        // is followed by four line breaks before the separator.
        sendEmail(
            app = app,
            title = "Report a bug",
            recipients = arrayOf("reportbug@support.example"),
            subject = title,
            body = buildBugReportBody(
                boilerplate = "$bugReportDescription\n\n\n\n",
                application = app,
                userId = userId,
                consoleInfo = if (includeConsoleInfo) consoleInfo else null,
            )
        )
    }

    /**
     * The body is the boilerplate, a dashed separator, then lines for app version, Android release
     * and SDK level, manufacturer and model, timestamp and user id, with serial number and console
     * version appended only when consoleInfo is non-null.
     */
    fun buildBugReportBody(
        boilerplate: String,
        application: Application,
        userId: String,
        consoleInfo: ConsoleInfo?,
    ): String {
        // The app version is read from the package info of the running app itself.
        val deviceInfo = application
            .packageManager
            .getPackageInfo(application.packageName, 0)
            .versionName
            .let { appVersion ->
                val version = Build.VERSION.RELEASE
                val sdk = Build.VERSION.SDK_INT
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val date = bugReportTimestampFormat.format(LocalDateTime.now())
                val consoleInfoText = consoleInfo?.let {
                    "\nConsole S/N: ${it.serialNumber}" +
                            "\nConsole Version: ${it.appVersion}"
                } ?: ""
                val deviceInfo =
                    "App Version: $appVersion" +
                            "\nAndroid version: $version ($sdk SDK)" +
                            "\nDevice model: $manufacturer $model" +
                            "\nDate: $date" +
                            "\nUser id: $userId"

                boilerplate +
                        "\n----------------------------------\n" +
                        deviceInfo + consoleInfoText

            }

        return deviceInfo
    }
}
