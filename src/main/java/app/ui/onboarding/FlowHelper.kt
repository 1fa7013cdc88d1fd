/*
 * Builds Compose pieces for the onboarding and workout screens, plus helpers for scrolling, text
 * spans and Lottie loading. The UI parts are an equipment header with a scrollable chip row, a
 * month header, a titled card row and a text selection handle. EquipmentList draws MoreInfoSection
 * and then one EquipmentItem per item. rememberLottieComposition and loadLottieComposition both go
 * through fetchLottieComposition, which shares its tasks through the map read from v9.d_2.a.
 * buildFmLogoIcon stores its vector in fmLogoCache, so the path is built only on the first call.
 */
package app.ui.onboarding

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.EdgeEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.state.StateStore
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Paddings
import app.theme.appFontFamily
import app.ui.components.AppDivider
import app.ui.icons.infoIcon
import app.workout.state.WorkoutEquipmentState
import com.cynenix.android.R
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

const val EMPTY_FLAG = 0

/**
 * Null until the first buildFmLogoIcon call, which stores the built icon here so later calls
 * return the same instance.
 */
private var fmLogoCache: ImageVector? = null
private var unusedIconCache: ImageVector? = null
const val DEFAULT_ZERO: Int = 0
const val NO_FLAGS: Int = 0

/**
 * Draws one rounded chip whose background and content colors follow MaterialTheme.colors.isLight,
 * so it switches with the light and dark themes.
 */
@Composable
fun EquipmentItem(iconUrl: String?, title: String) {
    Row(
        modifier = Modifier
            .padding(6.dp)
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(if (MaterialTheme.colors.isLight) AppColors.cardBackgroundLight else AppColors.cardBackgroundDark)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both null and "" skip the icon, so EquipmentList's no-equipment placeholder shows its
        // title alone.
        if (!iconUrl.isNullOrEmpty()) {
            // The request is rebuilt on every recomposition from the current Context with iconUrl
            // set on it.
            val request = p9.h_2(LocalContext.current).apply {
                c = iconUrl
                b()
            }.a()
            val color = if (MaterialTheme.colors.isLight) AppColors.contentLight else AppColors.contentDark
            // The icon is 20dp tall with a 6dp gap before the title, and it is tinted with the
            // same color the title uses so both match in either theme.
            f9.p_2.c(
                request,
                null,
                Modifier
                    .height(20.dp)
                    .padding(end = 6.dp),
                m2.i_2.c,
                ColorFilter.tint(color)
            )
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = if (MaterialTheme.colors.isLight) AppColors.contentLight else AppColors.contentDark,
            style = TextStyle(
                fontFamily = appFontFamily(),
                fontWeight = androidx.compose.ui.text.font.FontWeight.w,
                fontSize = 14.sp,
                lineHeight = 18.sp
            )
        )
    }
}

/**
 * Shows a month label between two arrow buttons; the caller owns the date and decides which arrows
 * are enabled.
 */
@Composable
fun MonthHeader(
    date: LocalDate,
    showPrevious: Boolean,
    showNext: Boolean,
    onPreviousMonthClicked: () -> Unit,
    onNextMonthClicked: () -> Unit,
    onMonthClicked: () -> Unit
) {
    // The pattern uses the default locale for month names, and the result is then uppercased with
    // Locale.ROOT, so 2024-03-05 in an English locale shows "MAR 2024".
    val formatter = DateTimeFormatter.ofPattern("MMM yyyy")
    val monthStr = formatter.format(date).uppercase(Locale.ROOT)
    Row(
        modifier = Modifier.height(20.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button's onClick fires whatever showPrevious is; that flag only reaches
        // MonthArrowIcon's enabled parameter, so the callbacks must check it themselves.
        IconButton(
            onClick = onPreviousMonthClicked,
            modifier = Modifier
                .size(20.dp)
                .offset(x = (-3).dp, y = 3.dp)
        ) {
            MonthArrowIcon(isPrevious = true, enabled = showPrevious)
        }
        Text(
            text = monthStr,
            modifier = Modifier.clickable(onClick = onMonthClicked),
            color = AppColors.accent,
            textAlign = TextAlign.End,
            style = TextStyle(
                fontFamily = appFontFamily(),
                fontWeight = androidx.compose.ui.text.font.FontWeight.w,
                fontSize = 16.sp,
                lineHeight = 16.sp
            )
        )
        IconButton(
            onClick = onNextMonthClicked,
            modifier = Modifier
                .size(20.dp)
                .offset(x = 3.dp, y = 3.dp)
        ) {
            MonthArrowIcon(isPrevious = false, enabled = showNext)
        }
    }
}

/**
 * Shows a one-line title with an ellipsis above a lazily composed horizontal row of SetupCard
 * items, in list order.
 */
@Composable
fun CardList(title: String, cards: List<Any>, cardSpacing: Float, onCardClicked: (Any) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colors.c(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontFamily = appFontFamily(),
                fontWeight = androidx.compose.ui.text.font.FontWeight.x,
                fontSize = 16.sp,
                lineHeight = 24.sp
            ).copy(fontSize = 20.sp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        LazyRow(contentPadding = Paddings.cardList) {
            // cardSpacing is passed as each card's width, and each click hands the card it belongs
            // to back to onCardClicked.
            items(cards) { card ->
                SetupCard(card = card, width = cardSpacing, onClick = { onCardClicked(card) })
            }
        }
    }
}

/**
 * Works out where a selection handle sits and how tall its line is, then passes these with a
 * pointer-input modifier to s0.l_2.e.
 */
@Composable
fun TextSelectionHandle(
    isStart: Boolean,
    direction: k3.j,
    textState: t0.m0_2
) {
    // Both objects are keyed on isStart and textState, so they are rebuilt only when the handle
    // side or the state object changes.
    val observer = remember(isStart, textState) { t0.i0_2(textState, isStart) }
    val offsetProvider = remember(isStart, textState) { t0.n0_2(textState, isStart) }
    val selection = textState.m().b
    val handlesCrossed = z2.m0_2.g(selection)
    // Selection bounds are packed into one long: start in the high half, end in the low half.
    val offset = (if (isStart) selection shr 32 else selection and 0xFFFFFFFFL).toInt()

    // Height of the text line holding the handle's offset, 0 when there is no laid-out text.
    var lineHeight = 0.0f
    // lineHeight stays 0 when there is no layout, when offset is negative or when the text is
    // empty.
    val layoutResult = textState.d?.d()?.a
    if (layoutResult != null && offset >= 0) {
        val paragraph = layoutResult.b
        if (layoutResult.a.a.r_3.length != 0) {
            val line = min(paragraph.d(offset), min(paragraph.b - 1, paragraph.f - 1))
            // The height is measured only when offset is not past the position paragraph.c gives
            // for that line.
            if (offset <= paragraph.c(line, false)) {
                paragraph.m(line)
                val infos = paragraph.h
                val info = infos[z2.e0_2.e(line, infos)] as z2.q
                val localLine = line - info.d
                val layout = info.a.d
                lineHeight = layout.e(localLine) - layout.g(localLine)
            }
        }
    }

    // The handler is keyed on observer, so pointerInput restarts only when the observer is
    // rebuilt.
    val handler: PointerInputEventHandler = remember(observer) { o0.e_2(3, observer) }
    s0.l_2.e(
        offsetProvider,
        isStart,
        direction,
        handlesCrossed,
        0L,
        lineHeight,
        Modifier.pointerInput(observer, handler)
    )
}

/**
 * The two dividers have equal weight and split the free width, which keeps the title and icon
 * centered between them.
 */
@Composable
fun MoreInfoSection(showMoreInfo: Boolean, onMoreInfoClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = Dimens.screenPadding)
            .padding(bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppDivider(modifier = Modifier.weight(1f).padding())
        Text(
            text = stringResource(R.string.title_workout_equipment),
            modifier = Modifier.padding(start = 16.dp),
            fontSize = 14.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.z
        )
        if (showMoreInfo) {
            // clickable comes before the 10dp padding, so the touch area is 40dp square around a
            // 20dp icon.
            Icon(
                imageVector = infoIcon(),
                contentDescription = stringResource(R.string.label_more_info),
                modifier = Modifier
                    .clickable { onMoreInfoClick() }
                    .padding(10.dp)
                    .size(20.dp)
            )
        } else {
            // Without the icon, this 16dp spacer keeps a gap between the title and the right
            // divider.
            Spacer(modifier = Modifier.width(16.dp))
        }
        AppDivider(modifier = Modifier.weight(1f).padding())
    }
}

/**
 * An empty list shows one placeholder chip instead of an empty row, and the chips scroll sideways
 * when they are wider than the screen.
 */
@Composable
fun EquipmentList(equipmentList: List<WorkoutEquipmentState>, showMoreInfo: Boolean, onHintClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MoreInfoSection(showMoreInfo = showMoreInfo, onMoreInfoClick = onHintClick)
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (equipmentList.isEmpty()) {
                EquipmentItem(iconUrl = null, title = stringResource(R.string.label_no_equipment_required))
            } else {
                for (item in equipmentList) {
                    EquipmentItem(iconUrl = item.iconUrl, title = item.name)
                }
            }
        }
    }
}

/**
 * Returns velocity when the edge effect takes the fling and 0 when it does not; the sign of
 * velocity is kept in what is returned and passed on.
 */
fun onEdgeAbsorb(effect: EdgeEffect, velocity: Float, amount: Float, density: m3.c_2): Float {
    // Estimated fling distance for the given velocity, compared with the distance the edge effect already shows.
    val scaledDensity = (density.b() * 386.0878f * 160.0f * 0.84f).toDouble()
    // abs drops the direction, so flings of equal speed either way get the same distance estimate.
    val scaledVelocity = (abs(velocity) * 0.35f).toDouble()
    val splineDecayRate = w.d0_2.a * scaledDensity
    val logRatio = ln(scaledVelocity / splineDecayRate)
    val distance = (exp(w.d0_2.b / w.d0_2.c * logRatio) * splineDecayRate).toFloat()
    val sdkInt = Build.VERSION.SDK_INT
    // Below API 31 canvasSize is 0, so the check below passes only when distance works out to 0 or
    // less.
    val canvasSize = if (sdkInt >= 31) w.l_2.b(effect) else 0.0f
    // The threshold is canvasSize * amount; for example canvasSize 100 and amount 0.5 give 50, so
    // an estimate of 40 is absorbed and 60 is not.
    if (distance <= canvasSize * amount) {
        // roundToInt rounds to the nearest whole number, for example 1234.6 becomes 1235.
        val intVelocity = velocity.roundToInt()
        if (sdkInt >= 31) {
            effect.onAbsorb(intVelocity)
            return velocity
        }
        // Before API 31 the velocity is handed to the effect only when it has finished its current
        // animation, but velocity is still returned either way.
        if (effect.isFinished) {
            effect.onAbsorb(intVelocity)
        }
        return velocity
    }
    return 0.0f
}

/**
 * Suspends until the composition task settles, then loads image assets and font assets on
 * Dispatchers.IO, each only when its collection in the result is non-empty.
 */
suspend fun loadLottieComposition(
    context: Context,
    spec: z9.n_2,
    fileName: String?,
    folder: String?,
    imageAssetFolder: String?,
    cacheKey: String?
): v9.a_2 {
    val task = fetchLottieComposition(context, spec, cacheKey)
    // The callback given to task.b resumes with the composition, and the callback given to task.a
    // resumes by throwing, so a failure reaches the caller as an exception.
    val result = suspendCancellableCoroutine<v9.a_2> { cont ->
        task.b { cont.resume(it) }
        task.a { cont.resumeWithException(it) }
    }
    if (!result.d.isEmpty()) {
        // Images are loaded before fonts because the two withContext blocks run one after the
        // other.
        withContext(Dispatchers.IO) {
            loadImageAssets(result, context, fileName)
        }
    }
    if (!result.f.isEmpty()) {
        withContext(Dispatchers.IO) {
            loadFontAssets(result, context, folder, imageAssetFolder)
        }
    }
    return result
}

/**
 * Replaces a span instead of stacking a copy of it: spans of the same class with exactly this
 * start, end and SPAN_EXCLUSIVE_EXCLUSIVE flag are removed first.
 */
fun applySpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
    val existingSpans = builder.getSpans(start, end, span.javaClass)
    for (existing in existingSpans) {
        // Spans that differ in range or flags stay; for example an old span at 2..5 is removed
        // when applying 2..5, but one at 2..6 is kept.
        if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
            builder.getSpanFlags(existing) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
            builder.removeSpan(existing)
        }
    }
    builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * The flag starts false and is remembered without a key, so a new repository restarts
 * trackInteractions but does not reset the current value.
 */
@Composable
fun rememberVisibility(repository: z.i_2): MutableState<Boolean> {
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(repository) {
        trackInteractions(repository, visible)
    }
    return visible
}

/**
 * The viewport is 40 by 40, and the path is a white circle of radius 20 with four vertical bars.
 */
fun buildFmLogoIcon(): ImageVector {
    val cached = fmLogoCache
    if (cached != null) return cached
    val builder = ImageVector.Builder(
        name = "IcFeedFmLogo",
        defaultWidth = 40.0.dp,
        defaultHeight = 40.0.dp,
        viewportWidth = 40.0f,
        viewportHeight = 40.0f,
        autoMirror = false
    )
    // EvenOdd makes each bar, which lies inside the circle, a hole, so the bars show as cut-outs.
    builder.path(
        fill = SolidColor(Color(0xFFFFFFFF)),
        pathFillType = PathFillType.EvenOdd
    ) {
        moveTo(40.0f, 20.0f)
        curveTo(40f, 31.046f, 31.046f, 40f, 20f, 40f)
        curveTo(8.954f, 40f, 0f, 31.046f, 0f, 20f)
        curveTo(0f, 8.954f, 8.954f, 0f, 20f, 0f)
        curveTo(31.046f, 0f, 40f, 8.954f, 40f, 20f)
        close()
        // All bars are 2.727 wide and end at y = 30, with tops at 22.727, 16.364, 10 and 16.364
        // from left to right.
        moveTo(10f, 22.727f)
        horizontalLineTo(12.727f)
        verticalLineTo(30f)
        horizontalLineTo(10f)
        verticalLineTo(22.727f)
        close()
        moveTo(18.181f, 16.364f)
        horizontalLineTo(15.454f)
        verticalLineTo(30f)
        horizontalLineTo(18.181f)
        verticalLineTo(16.364f)
        close()
        moveTo(21.818f, 10f)
        horizontalLineTo(24.545f)
        verticalLineTo(30f)
        horizontalLineTo(21.818f)
        verticalLineTo(10f)
        close()
        moveTo(30f, 16.364f)
        horizontalLineTo(27.272f)
        verticalLineTo(30f)
        horizontalLineTo(30f)
        verticalLineTo(16.364f)
        close()
    }
    val icon = builder.build()
    fmLogoCache = icon
    return icon
}

fun StateStore.asFlow(): s00.k {
    // state is read once here, so the wrapper is built around whatever object state held at call
    // time.
    val source = state
    val mapper = f9.m_2(3, source)
    return s00.k(5, mapper)
}

/**
 * Returns false when there are no layout coordinates; otherwise checks the handle position against
 * the bounds with both edges included.
 */
fun isOffsetInBounds(textState: t0.m0_2, isStart: Boolean): Boolean {
    val coordinates = textState.d?.c() ?: return false
    val bounds = s8.y0.p(coordinates)
    val position = textState.k(isStart)
    // The position packs x's float bits into the high 32 bits and y's into the low 32 bits; for
    // bounds 0..100 by 0..50, the point (100, 20) counts as inside.
    val x = Float.intBitsToFloat((position shr 32).toInt())
    if (bounds.a <= x && x <= bounds.c) {
        val y = Float.intBitsToFloat((position and 0xFFFFFFFFL).toInt())
        if (bounds.b <= y && y <= bounds.d) {
            return true
        }
    }
    return false
}

/**
 * Two lookups are made in order: a hit from ba.g_2.b.a is wrapped in a task, then a hit in the
 * shared map replaces it; only when both miss is a new task made from the loader.
 */
fun fetchLottieComposition(context: Context, spec: z9.n_2, cacheKey: String?): v9.p_2 {
    var cacheKey = cacheKey
    val rawResId = spec.a
    val cache = v9.d_2.a
    var result: v9.p_2? = null

    // The default key is replaced by one built from the resource id and the night bits of uiMode;
    // for example resource 7 in day mode gives "rawRes_day_7".
    if (cacheKey == "__LottieInternalDefaultCacheKey__") {
        cacheKey = "rawRes" +
                (if ((context.resources.configuration.uiMode and 48) == 32) "_night_" else "_day_") +
                rawResId
        val loader = v9.b_2(WeakReference(context), context.applicationContext, rawResId, cacheKey)
        val cached = ba.g_2.b.a(cacheKey)
        if (cached != null) result = v9.p_2(cached)
        // The shared map entry is assigned after the other lookup, so it takes precedence when
        // both exist.
        if (cache.containsKey(cacheKey)) result = cache[cacheKey] as v9.p_2?
        if (result != null) return result
        result = v9.p_2(loader)
        val failed = AtomicBoolean(false)
        // Both listeners share one failed flag, and the task is stored only if that flag is still
        // false after they are attached.
        result.b(v9.c_2(cacheKey, failed, 0))
        result.a(v9.c_2(cacheKey, failed, 1))
        if (!failed.get()) {
            cache[cacheKey] = result
            // v9.d_2.d() is called only when the map grows from empty to one entry.
            if (cache.size == 1) v9.d_2.d()
        }
        return result
    }

    val loader = v9.b_2(WeakReference(context), context.applicationContext, rawResId, cacheKey)
    // With a null cacheKey nothing is looked up or stored, so every call makes a new task.
    val cached = if (cacheKey != null) ba.g_2.b.a(cacheKey) else null
    if (cached != null) result = v9.p_2(cached)
    if (cacheKey != null && cache.containsKey(cacheKey)) result = cache[cacheKey] as v9.p_2?
    if (result != null) return result
    result = v9.p_2(loader)
    if (cacheKey != null) {
        val failed = AtomicBoolean(false)
        result.b(v9.c_2(cacheKey, failed, 0))
        result.a(v9.c_2(cacheKey, failed, 1))
        if (!failed.get()) {
            cache[cacheKey] = result
            if (cache.size == 1) v9.d_2.d()
        }
    }
    return result
}

/**
 * State is remembered per spec and starts as a fresh z9.m_2; the effect restarts when spec
 * changes.
 */
@Composable
fun rememberLottieComposition(spec: z9.n_2): z9.m_2 {
    // This callback returns false for every attempt and error it is given.
    val onRetry: suspend (Int, Throwable) -> Boolean = { _, _ -> false }
    val context = LocalContext.current
    val state = remember(spec) { mutableStateOf(z9.m_2()) }
    // Runs fetchLottieComposition once per spec under the default key, which looks up or creates
    // the task in the shared map before the effect starts.
    val asyncLoader = remember(spec, "__LottieInternalDefaultCacheKey__") {
        fetchLottieComposition(context, spec, "__LottieInternalDefaultCacheKey__")
    }
    LaunchedEffect(spec, "__LottieInternalDefaultCacheKey__") {
        loadCompositionWithRetry(onRetry, context, spec, state)
    }
    // Reading state.value here makes this composition recompose when the loader replaces the
    // state's value.
    return state.value
}
