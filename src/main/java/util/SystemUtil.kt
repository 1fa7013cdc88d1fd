/*
 * Gathers Android helpers: turning a picked image into a resized, EXIF-rotated JPEG data URL,
 * finding the activity behind a context, hiding system bars, checking notification permission and
 * screen size, and opening the app's settings page. readImageAsDataUrl opens the image URI twice
 * and closes both streams itself. The other helpers only read or act on the context or activity
 * passed in.
 */
package util

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.min
import app.logging.BreadcrumbLogger
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.exifinterface.media.ExifInterface

object SystemUtil {

    private val logger = BreadcrumbLogger("SystemUtil")

    /**
     * Returns an empty string when the URI is null, cannot be opened or does not decode to a
     * bitmap; a null URI makes the !! throw, and the catch below reports it.
     */
    fun readImageAsDataUrl(context: Context, imageUri: Uri?): String {
        var dataUrl = ""
        val outputStream = ByteArrayOutputStream()
        var inputStream: InputStream? = null

        try {
            inputStream = context.contentResolver.openInputStream(imageUri!!)

            BitmapFactory.decodeStream(inputStream)?.let { bitmap ->
                val maxSize = 1024
                // Fits the longer side into 1024 pixels without enlarging: a 4000x3000 image gets
                // min(1024/3000, 1024/4000, 1) = 0.256 and becomes 1024x768.
                val scale = min(
                    maxSize.toFloat() / bitmap.height,
                    min(maxSize.toFloat() / bitmap.width, 1f),
                )
                val scaledBitmap = if (scale < 1.0f) {
                    Bitmap.createScaledBitmap(
                        bitmap,
                        (scale * bitmap.width).toInt(),
                        (scale * bitmap.height).toInt(),
                        true,
                    )
                } else {
                    // No shrinking is needed, so the decoded bitmap is used as is.
                    null
                } ?: bitmap

                // This second stream is closed once its EXIF data has been read.
                val imageStream = context.contentResolver.openInputStream(imageUri)

                // Stays the identity unless the EXIF data asks for a rotation; a null second
                // stream leaves the image unrotated.
                val matrix = Matrix()

                imageStream?.use { stream ->
                    ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED).let { rotate ->
                        // EXIF orientation values: 6 = 90°, 3 = 180°, 8 = 270°, 0 = undefined
                        val rotation =
                            when (rotate) {
                                6 -> 90
                                3 -> 180
                                8 -> 270
                                else -> 0
                            }
                        // Orientation values other than the three handled, mirrored ones included,
                        // map to 0, so a rotation of 0 degrees is applied.
                        if (rotate != 0)
                            matrix.preRotate(rotation.toFloat())
                    }
                }

                // Applying the matrix here swaps width and height for 90 and 270 degree turns.
                val rotatedBitmap = Bitmap.createBitmap(
                    scaledBitmap,
                    0,
                    0,
                    scaledBitmap.width,
                    scaledBitmap.height,
                    matrix,
                    true,
                )
                // Quality 100 keeps the most detail at the cost of the largest output.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                // Flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded text.
                dataUrl = "data:image/jpg;base64," +
                        Base64.encodeToString(outputStream.toByteArray(), 0)
            }
        } catch (ex: Exception) {
            logger.reportException(ex)
        } finally {
            try {
                // Only the first stream is closed here; the EXIF stream is already closed by use.
                inputStream?.close()
            } catch (ex: IOException) {
                logger.reportException(ex)
            }
            try {
                outputStream.close()
            } catch (ex: IOException) {
                logger.reportException(ex)
            }
        }

        return dataUrl
    }

    /**
     * Walks down the chain of wrapped base contexts until an Activity appears, returning null if
     * the chain ends without one.
     */
    fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    fun setUpSystemUi(activity: Activity) = configureSystemBars(activity)

    /**
     * Hides the status and navigation bars; a swipe brings them back for a while.
     */
    fun configureSystemBars(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView

        // The compat controller chooses its implementation by API level.
        val controller = WindowInsetsControllerCompat(window, decorView)

        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Compares against PERMISSION_GRANTED, so a denied or never-requested permission returns
     * false.
     */
    fun hasNotificationPermission(context: Application) = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED

    fun isTablet(context: Context): Boolean {
        // Masks out the size bits, so large and extra-large screen layouts both count as tablets.
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun openAppSettings(context: Context) {
        // Opens this app's details page in system settings; NEW_TASK lets a non-activity context
        // start it.
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null),
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also { context.startActivity(it) }
    }
}
