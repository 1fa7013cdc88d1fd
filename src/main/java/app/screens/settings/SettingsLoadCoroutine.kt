/*
 * Suspending block that carries four untyped parameters and a kind, and each branch casts them to
 * the types it needs. Kind 0 asks for notification permission or opens the app's notification
 * settings. Kind 1 starts two state collectors. Kind 2 builds a course card from a program
 * section, and other kinds load typefaces for an animation's fonts. A wrong type in any slot fails
 * only at the cast, when invoke runs. The secondary constructor fixes kind 1 and leaves p1 null.
 */
package app.screens.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import app.animation.AnimationComposition
import app.callbacks4.StateSource
import app.flow.MultiStateSuspendLambda
import app.flow.SingleState
import app.flow.SingleStateSuspendLambda
import app.console4.CourseItem
import app.console4.HomeViewModel
import app.programs.ExploreItem
import app.state.MultiState
import com.cynenix.base.model.home.ProgramHomeSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SettingsLoadCoroutine(
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(source: StateSource, singleState: SingleState, multiState: MultiState) :
        this(null, source, singleState, multiState, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.kind) {
            0 -> {
                val viewModel = p1 as DashboardViewModel
                // Acts only after a prompt was requested, as SettingsSwitchItem.run does for the
                // notifications row; otherwise it returns without effect.
                if (viewModel.notificationPromptRequested.value) {
                    val context = p2 as Context
                    val notificationPromptLauncher = p3 as ActivityResultLauncher<String>
                    val appSettingsLauncher = p4 as ActivityResultLauncher<Intent>
                    val postNotificationsPermission = "android.permission.POST_NOTIFICATIONS"
                    // If the system says a rationale should be shown, the permission dialog is
                    // requested again; otherwise the user is sent to the notification settings
                    // page. The context must be an Activity, or the cast throws.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, postNotificationsPermission)) {
                        notificationPromptLauncher.launch(postNotificationsPermission)
                    } else {
                        val intent = Intent()
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                        intent.putExtra("android.provider.extra.APP_PACKAGE", viewModel.application.getPackageName())
                        appSettingsLauncher.launch(intent)
                    }
                }
                return
            }
            1 -> {
                val source = p2 as StateSource
                // UNDISPATCHED runs each collector on the caller's thread up to its first
                // suspension, so both have started before this block returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = SingleStateSuspendLambda(source, p3 as SingleState, null, 0))
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = MultiStateSuspendLambda(source, p4 as MultiState, null, 0))
                return
            }
            2 -> {
                val exploreItems = p1 as List<ExploreItem>
                val r = p2 as MutableStateFlow<CourseItem>
                val programHomeSection = p3 as ProgramHomeSection
                val homeViewModel = p4 as HomeViewModel
                // Every item is mapped, but only the first five reach the card; a section with
                // fewer items keeps them all.
                val mappedList = exploreItems.map { homeViewModel.mapExploreItem(it) }
                val title = programHomeSection.title
                val id = programHomeSection.id
                val typeId = programHomeSection.typeId
                val item = CourseItem(title, id, typeId, mappedList.take(5))
                r.value = item
                return
            }
            else -> {
                val context = p2 as Context
                val iconsDirName = p3 as String?
                val iconStylesFilePath = p4 as String?
                val styles = (p1 as AnimationComposition).fonts.values.iterator()
                while (styles.hasNext()) {
                    val spannableStyle = styles.next()
                    try {
                        // The path is prefix, then family, then suffix: "fonts/", "Roboto" and
                        // ".ttf" give "fonts/Roboto.ttf". A null prefix or suffix is spelled as
                        // the text null.
                        val assetPath = "$iconsDirName${spannableStyle.family}$iconStylesFilePath"
                        val typeface = Typeface.createFromAsset(context.getAssets(), assetPath)
                        // These checks are case-sensitive: "Bold Italic" gives 3 (BOLD_ITALIC),
                        // "Italic" gives 2, "Bold" gives 1, and anything else, including "bold",
                        // gives 0 (NORMAL).
                        val isItalic = spannableStyle.style.contains("Italic", false)
                        val isBold = spannableStyle.style.contains("Bold", false)
                        val style = if (isItalic && isBold) {
                            3
                        } else if (isItalic) {
                            2
                        } else if (isBold) {
                            1
                        } else {
                            0
                        }
                        // A styled copy is derived only when the loaded file's own style differs
                        // from the one wanted; otherwise the loaded typeface is used as is.
                        if (typeface.getStyle() != style) {
                            spannableStyle.typeface = Typeface.create(typeface, style)
                        } else {
                            spannableStyle.typeface = typeface
                        }
                    } catch (ex: Exception) {
                        // Fonts that cannot be loaded are skipped
                    }
                }
                return
            }
        }
    }
}
