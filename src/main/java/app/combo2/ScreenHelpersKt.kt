/*
 * Collects small Compose and utility helpers for the onboarding and workout screens: step cards
 * with a completion checkmark, an overlapping achievement row, level-to-colour and level-to-label
 * mappings, cached arrow vector icons, packed-offset rectangle builders, a display HDR probe and
 * error reporting. Composables read step completion from `OnboardingDashboardViewModel` flows, so
 * cards redraw when those flows emit. The two arrow builders share file-level caches, which are
 * filled on the first call and returned as they are afterwards. `send_api_error` and `prepare_new`
 * both start with the optional handler on the key, then forward the error text; only
 * `send_api_error` may also send a sampled, masked metric.
 */
package app.combo2

import achievements.LiveAchievementState
import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.ComboLevel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cynenix.android.R
import app.dimens.Dimensions
import onboarding.OnboardingDashboardViewModel
import onboardingmenu.WorkoutStartReason
import progress.ProgressFrame
import progress.ProgressLog
import progress.ResolvedContent
import app.ui.helpers.J
import app.exercise.separator.DashSeparator
import app.exercise.separator.FooterTextValue
import app.exercise.separator.PrimaryTextValue
import app.exercise.separator.Separator
import tags.no_intersection_of_two_shapes
import app.theme5.ThemeColors
import units.asDp

/**
 * Holds the left arrow once `default()` has built it; null until that first call.
 */
private var keyboardArrowLeftCache: ImageVector? = null
/**
 * Holds the right arrow once `outlinedKeyboardArrowRight()` has built it; null until that first
 * call.
 */
private var keyboardArrowRightCache: ImageVector? = null

/**
 * Overlays a red checkmark when the step's flow holds true and a gray one otherwise, pinned with
 * 16dp padding to the top-end corner of the enclosing Box. `collectAsState()` with no initial
 * value needs the flows to be `StateFlow`s, so the first frame already shows their current value.
 * The `when` lists one flow per `WorkoutStartReason`, so a new reason will not compile until it is
 * mapped.
 */
@Composable
fun BoxScope.drawStatusCheckmark(step: WorkoutStartReason, model: OnboardingDashboardViewModel) {
    val step1State by when (step) {
        WorkoutStartReason.Challenge -> model.firstStepState
        WorkoutStartReason.Push -> model.secondStepState
        WorkoutStartReason.Xp -> model.thirdStepState
    }.collectAsState()

    Image(
        painter = painterResource(id = if (step1State) R.drawable.ic_checkmark_red else R.drawable.ic_checkmark_gray),
        contentDescription = null,
        modifier = Modifier
            .padding(16.dp)
            .align(Alignment.TopEnd)
    )
}

@Composable
fun drawAchievementList(achievements: List<LiveAchievementState>, config: Dimensions) {
    // Span from the first badge's start to the last badge's end, counting only the gaps between
    // badges. For 3 badges with itemSize 40 and itemSpacing 8 this is 3*40 + 2*8 = 136.
    val itemsSize = achievements.size * config.itemSize + (achievements.size - 1) * config.itemSpacing
    // The last badge is counted at itemWidth rather than itemSize. With itemWidth 100 and the
    // numbers above, the width is 100 + 136 - 40 = 196, which matches the last badge's start
    // offset of 2*48 = 96 plus its width of 100.
    val totalWidth = (config.itemWidth + itemsSize - config.itemSize).toFloat().asDp()
    Box(modifier = Modifier.width(totalWidth)) {
        achievements.forEachIndexed { index, achievement ->
            // Each badge is shifted right by one item plus the spacing between items.
            val offset = (config.itemSize + config.itemSpacing).toFloat().asDp()
            // Badges are stacked in one Box and spaced only by start padding, so later badges are
            // drawn over earlier ones wherever they overlap.
            Box(modifier = Modifier.padding(start = offset * index)) {
                SetupSteps(achievement, config)
            }
        }
    }
}

// Both arguments are packed offsets: x in the high 32 bits, y in the low 32 bits.
fun not_possible_right_rect(topRect: Long, left: Long): Rect {
    // Treats the second value as the opposite corner. Packed (10, 20) and (40, 60) give left 10,
    // top 20, right 40, bottom 60. `toInt()` keeps only the low 32 bits, so sign extension from
    // `shr` does not change the high half.
    return Rect(
        left = Float.fromBits((topRect shr 32).toInt()),
        top = Float.fromBits((topRect and 0xffffffffL).toInt()),
        right = Float.fromBits((left shr 32).toInt()),
        bottom = Float.fromBits((left and 0xffffffffL).toInt())
    )
}

// The first argument is a packed offset, the second a packed size (width high, height low).
fun not_possible_left_rect(topRect: Long, left: Long): Rect {
    // Unlike `not_possible_right_rect`, the second value is a width and height added to this
    // origin. Origin (10, 20) with size (30, 40) gives right 40 and bottom 60.
    val x = Float.fromBits((topRect shr 32).toInt())
    val y = Float.fromBits((topRect and 0xffffffffL).toInt())
    return Rect(
        left = x,
        top = y,
        right = Float.fromBits((left shr 32).toInt()) + x,
        bottom = Float.fromBits((left and 0xffffffffL).toInt()) + y
    )
}

/**
 * Draws one tappable onboarding card; the click area covers the image and both texts.
 */
@Composable
fun drawOnboardingItem(
    step: WorkoutStartReason,
    onClick: () -> Unit,
    state: OnboardingDashboardViewModel
) {
    Column(
        modifier = Modifier.clickable {
            onClick()
        }
    ) {
        // The title is resolved once and used both as the image's content description and as the
        // first text line.
        val title = stringResource(step.titleResId)
        Box {
            // Coil loads the step's picture from a URL built from `step.imageName`, cross-fades it
            // in, crops it to the full width and caps its height at 167dp inside 10dp rounded
            // corners.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("https://media.fitness.example/activation/onboarding-menu/images/${step.imageName}.jpg")
                    .crossfade(true)
                    .build(),
                contentDescription = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 167.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop
            )
            // Placed after the image in the same Box, so the checkmark is drawn on top of the
            // picture.
            drawStatusCheckmark(step, state)
        }
        // Title and info text are each limited to two lines and end with an ellipsis when they
        // overflow.
        Text(
            text = title,
            modifier = Modifier.padding(top = 5.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = titleTextStyle().copy(lineHeight = 24.sp)
        )
        Text(
            text = stringResource(step.infoResId),
            modifier = Modifier.padding(top = 2.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = bodyTextStyle().copy(fontSize = 16.sp, lineHeight = 22.sp)
        )
    }
}

// Asks the nearest ancestor able to reveal children to bring this node into view.
suspend fun DelegatableNode.generateList(value: (() -> Rect?)?) {
    // Suspends until the request is handled; a null provider lets Compose use the node's own
    // bounds.
    bringIntoView(value)
}

// True when the default display supports Dolby Vision HDR.
fun wide(context: Context): Boolean {
    // A missing display manager or default display falls through to false.
    val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
    val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
    if (display != null && display.isHdr) {
        // A display that is not HDR is never scanned and returns false.
        for (type in display.hdrCapabilities.supportedHdrTypes) {
            if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                return true
            }
        }
    }
    return false
}

/**
 * Maps each level to its theme colour as a `Long`. The `when` has no else branch, so a new
 * `ComboLevel` fails to compile until it is given a colour.
 */
fun ComboLevel.drawRightArrow(): Long {
    return when (this) {
        ComboLevel.OPEN -> {
            ThemeColors.levelOpen
        }

        ComboLevel.INTERMEDIATE -> {
            ThemeColors.levelIntermediate
        }

        ComboLevel.ADVANCED -> {
            ThemeColors.levelAdvanced
        }

        ComboLevel.BEGINNER -> {
            ThemeColors.levelBeginner
        }
    }
}

/**
 * Any `Separator` subtype other than the three listed is shown as a single space.
 */
fun Separator.DRT(): String {
    return when (this) {
        is PrimaryTextValue -> "/"
        is DashSeparator -> "-"
        is FooterTextValue -> "     +     "
        else -> " "
    }
}

/**
 * Builds the rounded left-pointing chevron in a 24x24 viewport on the first call and returns the
 * same cached instance on every later call.
 */
fun default(): ImageVector {

    keyboardArrowLeftCache?.let { it ->
        return it
    }
    val imageVector = ImageVector.Builder(
        name = "Rounded.KeyboardArrowLeft",
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
    ).path(
        fill = SolidColor(value = Color.Black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f,
        pathFillType = PathFillType.NonZero
    ) {
        // Starts at the lower arm, runs to the tip at (10.83, 12), then climbs the upper arm; the
        // relative curves round each bend.
        moveTo(x = 14.71f, y = 15.88f)
        lineTo(x = 10.83f, y = 12.0f)
        lineToRelative(dx = 3.88f, dy = -3.88f)
        curveToRelative(
            dx1 = 0.39f,
            dy1 = -0.39f,
            dx2 = 0.39f,
            dy2 = -1.02f,
            dx3 = 0.0f,
            dy3 = -1.41f
        )
        curveToRelative(
            dx1 = -0.39f,
            dy1 = -0.39f,
            dx2 = -1.02f,
            dy2 = -0.39f,
            dx3 = -1.41f,
            dy3 = 0.0f
        )
        // Reaches the outer edge of the tip, then returns along the lower arm to close the
        // outline.
        lineTo(x = 8.71f, y = 11.3f)
        curveToRelative(
            dx1 = -0.39f,
            dy1 = 0.39f,
            dx2 = -0.39f,
            dy2 = 1.02f,
            dx3 = 0.0f,
            dy3 = 1.41f
        )
        lineToRelative(dx = 4.59f, dy = 4.59f)
        curveToRelative(
            dx1 = 0.39f,
            dy1 = 0.39f,
            dx2 = 1.02f,
            dy2 = 0.39f,
            dx3 = 1.41f,
            dy3 = 0.0f
        )
        curveToRelative(
            dx1 = 0.38f,
            dy1 = -0.39f,
            dx2 = 0.39f,
            dy2 = -1.03f,
            dx3 = 0.0f,
            dy3 = -1.42f
        )
        close()
    }.build()


    keyboardArrowLeftCache = imageVector
    return imageVector
}

/**
 * Builds the outlined right chevron on the first call and returns the cached instance on later
 * calls, in the same way as `default()`.
 */
fun outlinedKeyboardArrowRight(): ImageVector {

    keyboardArrowRightCache?.let { it ->
        return it
    }

    val imageVector = ImageVector.Builder(
        name = "Outlined.KeyboardArrowRight",
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
    ).path(
        fill = SolidColor(value = Color.Black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f,
        pathFillType = PathFillType.NonZero,
        pathBuilder = {
            moveTo(x = 8.59f, y = 16.59f)
            lineTo(x = 13.17f, y = 12.0f)
            lineTo(x = 8.59f, y = 7.41f)
            lineTo(x = 10.0f, y = 6.0f)
            lineToRelative(dx = 6.0f, dy = 6.0f)
            lineToRelative(dx = -6.0f, dy = 6.0f)
            lineToRelative(dx = -1.41f, dy = -1.41f)
            close()
        }
    ).build()

    keyboardArrowRightCache = imageVector
    return imageVector
}

/**
 * Gives the string resource id for each level's label; like `drawRightArrow`, it has no else
 * branch.
 */
fun ComboLevel.no_intersection(): Int {
    return when (this) {
        ComboLevel.OPEN -> {
            R.string.label_workout_level_open
        }

        ComboLevel.INTERMEDIATE -> {
            R.string.label_workout_level_intermediate
        }

        ComboLevel.ADVANCED -> {
            R.string.label_workout_level_advanced
        }

        ComboLevel.BEGINNER -> {
            R.string.label_workout_level_beginner
        }
    }
}

/**
 * Resolves a `ProgressFrame` from the content and returns a `ProgressLog` that always reads the
 * latest frame.
 */
@Composable
fun progress_mode(collection: ResolvedContent, progress: () -> Float): ProgressLog {
    var appUpdateInfo = LocalDensity.current
    // Keeps the newest progress lambda without restarting the producer when the caller passes a
    // new lambda.
    val currentProgress = rememberUpdatedState(progress)
    // Keyed on `collection`, so a new frame is resolved only when the content changes; until then
    // the value is null.
    val frame = produceState<ProgressFrame?>(null, collection, false) {
        value = collection.resolve(appUpdateInfo, currentProgress.value)
    }
    // Prepares the frame again whenever the frame or the density changes.
    LaunchedEffect(frame.value, appUpdateInfo, false, true, false, false, false, false) {
        frame.value?.prepare(appUpdateInfo)
    }
    // Resets each new frame when it replaces the previous one.
    LaunchedEffect(frame.value, null) {
        frame.value?.reset()
    }
    // Created once; its lambda reads `frame.value` on each access, so the log stays current
    // without being rebuilt.
    return remember { ProgressLog { frame.value } }
}

fun send_api_error(
    key: vr.d_2?,
    error: Throwable,
    message: String,
    min: String,
    max: String,
    step: (MutableMap<String, String>) -> Unit
) {
    // The key and both links in the chain may be null; in that case nothing is invoked.
    key?.q?.j?.invoke(error)
    val errorMessage = error.message
    // With message "Upload failed" and error text "timeout" this yields "Upload failed: timeout";
    // a null error message leaves just the message.
    val b = if (errorMessage != null) "$message: $errorMessage" else message
    vr.d_2.Companion.J(b)

    // Insertion order is kept, so tags are sent in the order `step` added them. `step` runs even
    // when nothing is reported.
    val tags = LinkedHashMap<String, String>()
    step(tags)
    // Only a sampled share of the "analytics_mobile" metrics is reported.
    if (vr.y_2.r != 0.0 && min.startsWith("analytics_mobile") && tags.isNotEmpty() && !(Math.random() > vr.y_2.r)) {
        if (tags.containsKey("error")) {
            // Masks addresses, hex values and identifiers before the error text is sent.
            tags["error"] = tags["error"]!!
                .replace(Regex("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}[\\d._:port]*"), "_IP")
                .replace(Regex("[0-9a-fA-F]{2,4}(:[0-9a-fA-F]{0,4}){2,8}[\\d._:port]*"), "_IP")
                .replace(Regex("0x[0-9a-fA-F]+"), "0x00")
                .replace(Regex("[0-9a-fA-F]{6,}"), "0x00")
                .replace(Regex("^[a-z][a-z0-9]\\.[a-z]:"), "")
        }
        // When the flag is false, a tag whose key is "writekey" in any letter case is dropped.
        val filteredTags = if (vr.y_2.t) {
            tags.toMap()
        } else {
            tags.filter { it.key.lowercase() != "writekey" }
        }
        vr.y_2.a(min, filteredTags)
        // The flag is cleared before `b()` runs, so only the first qualifying report after it is
        // set triggers that call.
        if (vr.y_2.B) {
            vr.y_2.B = false
            vr.y_2.b()
        }
    }
}

/**
 * Errors with a null message produce no output at all.
 */
fun vr.d_2.Companion.translate_left_matching_centered(error: Throwable) {
    val msg = error.message
    if (msg != null) {
        vr.d_2.Companion.J(msg)
    }
}

/**
 * Unlike `send_api_error`, the key must be non-null, the text gets no prefix and no metric is
 * sent.
 */
fun prepare_new(key: vr.d_2, value: Throwable) {
    key.q.j?.invoke(value)
    vr.d_2.Companion.translate_left_matching_centered(value)
}

/**
 * Passes the level's label id, false, the tag text colour twice and the level colour twice.
 */
fun ComboLevel.toTypeface(): no_intersection_of_two_shapes {
    val a = ThemeColors.tagText
    return no_intersection_of_two_shapes(
        no_intersection(),
        false,
        a,
        a,
        drawRightArrow(),
        drawRightArrow()
    )
}
