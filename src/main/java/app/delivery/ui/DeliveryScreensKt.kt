/*
 * Holds Compose UI for an activity calendar and a delivery-updates screen, plus standalone
 * helpers: a Lottie animation runner, scroll-constraint checks, RecyclerView scrollbar math, a
 * domain-client factory, and small reflection and layout conversions. DeliveryUpdateScreen watches
 * the state's uiState flow and, once it is LoadDone, hands off to DeliveryUpdatesContent, which
 * collects the item list and draws one DeliveryUpdateItemCard per entry. CalendarSection reads
 * three flows from the view model it is given and stacks a weekday header, a day grid and a weekly
 * progress row. The three computeScroll functions share the same early exit, then split on
 * smoothScrollbarEnabled between item counts and pixel estimates. getDomainClient keeps one shared
 * DomainClient.instance, which each call either reuses or replaces.
 */
package app.delivery.ui

import android.provider.Settings
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityViewModel
import app.activity.ActivityViewModelBase
import activity.WeeklyActivity
import app.activity.model.WeeklyActivityDay
import app.activity.ui.WeeklyProgress
import app.auth.DefaultNetworkClient
import app.auth.DomainClient
import app.auth.UserAgent
import app.fonts.appFontFamily
import app.icons.BackIcon
import app.reflect.TypeAttributes
import app.reflect.TypeParameter
import app.reflect.UsageKind
import app.scope.CheckScopeContext
import app.scope.Scope
import app.theme5.ThemeColors
import app.theme.screenBackground
import app.typography.bodyStyle
import app.typography.paragraphStyle
import app.typography.titleStyle
import app.ui.calendar.CalendarDayCell
import app.ui.calendar.CalendarGrid
import app.ui.components.TopBar
import app.ui.error.ErrorMessage
import app.workout2.CalendarModel
import app.workout2.Failed
import app.workout2.LoadDone
import app.workout2.Loading
import app.workout2.SessionSummary
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.cynenix.android.R
import com.cynenix.onboarding.model.DeliveryUpdateItem
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Process-wide mutable holder that starts as null, so any reader has to handle the unset case.
 */
var cachedIcon: ImageVector? = null

/**
 * Draws a seven-column calendar whose header, selection and progress all come from flows on the
 * view model, so the section recomposes whenever any of them emits.
 */
@Composable
fun CalendarSection(
    modifier: Modifier,
    calendarModel: CalendarModel,
    state: ActivityViewModelBase,
    onNewDaySelect: (LocalDate) -> Unit
) {
    // The parameter is typed as the base class but is cast here, so passing any other
    // ActivityViewModelBase subtype throws ClassCastException.
    val vm = state as ActivityViewModel
    val weekly: WeeklyActivity by vm.sessionsState.collectAsState()
    val selectedTab by vm.selectedTab.collectAsState()
    val selectedDay by vm.selectedDate.collectAsState()

    Column(modifier = modifier) {
        val color = if (MaterialTheme.colors.isLight) ThemeColors.ink else ThemeColors.inkOnDark
        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 18.dp)) {
            // dayOfWeek.value runs from 1 for Monday to 7 for Sunday; with a Wednesday start (3),
            // i = 0 gives index (3 + 0 - 1) % 7 = 2 and i = 5 gives (3 + 5 - 1) % 7 = 0, wrapping
            // back to the first enum constant.
            val startDayOfWeek = calendarModel.startDay.dayOfWeek.value
            repeat(7) { i ->
                // Rotate the labels so the row starts on the calendar's first weekday
                val day = WeeklyActivityDay.values()[((startDayOfWeek + i) - 1) % 7].label
                Text(
                    text = stringResource(day),
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    color = color,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The grid holds calendarModel.dayCount cells in rows of seven, and each cell receives the
        // selected date so it can highlight itself and report taps through onNewDaySelect.
        CalendarGrid(7, calendarModel.dayCount) { index ->
            CalendarDayCell(calendarModel, index, selectedDay, onNewDaySelect)
        }
        Row(modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)) {
            // Shows the weekly total minutes for whichever tab is currently selected.
            WeeklyProgress(selectedTab, weekly.totalMinutes.value)
        }
    }
}

/**
 * The ColumnScope receiver is what allows weight(1f) below; the weight gives the scrolling column
 * a bounded height inside its parent, since verticalScroll cannot be measured with an infinite
 * maximum height.
 */
@Composable
fun ColumnScope.DeliveryUpdatesContent(state: DeliveryState) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .background(MaterialTheme.colors.screenBackground())
            .verticalScroll(scrollState)
    ) {
        Text(
            text = stringResource(R.string.title_what_expect_with_each_delivery).uppercase(),
            modifier = Modifier.padding(start = 16.dp, top = 25.dp, end = 16.dp, bottom = 23.dp),
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily()
            )
        )
        // Collected inside the scrolling column, so a new list redraws only this part; an empty
        // list leaves just the title.
        val items by state.items.collectAsState()
        // Comparing against lastIndex marks only the final card, which is the one that skips the
        // divider.
        items.forEachIndexed { index, item ->
            DeliveryUpdateItemCard(item, index == items.lastIndex)
        }
    }
}

/**
 * Stacks title, body, a pro-tip label and the tip text, and when isLast is false ends with a thin
 * outline-coloured divider so separators appear only between cards.
 */
@Composable
fun DeliveryUpdateItemCard(item: DeliveryUpdateItem, isLast: Boolean) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Text(text = item.title, style = titleStyle())
        Text(
            text = item.content,
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
            style = paragraphStyle().copy(fontSize = 16.sp, lineHeight = 22.sp)
        )
        Text(text = stringResource(R.string.title_pro_tip), style = bodyStyle())
        Text(
            text = item.proTip,
            modifier = Modifier.padding(top = 8.dp, bottom = 32.dp),
            style = paragraphStyle().copy(fontSize = 16.sp, lineHeight = 22.sp)
        )
        if (!isLast) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp)
                    .height(0.5.dp)
                    .background(ThemeColors.outline)
            )
        }
    }
}

/**
 * The back action calls state.close(), and the body switches on uiState: Failed shows an error
 * with a retry that calls state.reload(), Loading shows a centred spinner, and LoadDone shows the
 * content.
 */
@Composable
fun DeliveryUpdateScreen(state: DeliveryState) {
    Column {
        TopBar(
            title = stringResource(R.string.label_delivery_update),
            navigationIcon = BackIcon,
            onNavigationClick = { state.close() },
            backgroundColor = MaterialTheme.colors.screenBackground()
        )
        val uiState by state.uiState.collectAsState()
        when (uiState) {
            is Failed -> ErrorMessage(
                message = stringResource(R.string.error_loading_data),
                onRetry = { state.reload() }
            )
            is Loading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
            // DeliveryUpdatesContent needs a ColumnScope, which the enclosing Column supplies.
            LoadDone -> DeliveryUpdatesContent(state)
        }
    }
}

// XorWow generator seeded from the value and its sign
fun seededRandom(seed: Int): Random = Random(seed)

/**
 * Plays the composition iterations times at speed 1, scaled by the system animator setting;
 * iterations of 0 or less fail the require with IllegalArgumentException.
 */
@Composable
fun rememberCompositionAnimation(composition: LottieComposition?, iterations: Int = 1): LottieAnimatable {
    val isPlaying = true
    val cancellationBehavior = LottieCancellationBehavior.Immediately
    require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
    val speed = 1f
    require(!speed.isInfinite() && !speed.isNaN()) { "Speed must be a finite number. It is $speed." }

    val animatable = rememberLottieAnimatable()
    var wasPlaying by remember { mutableStateOf(isPlaying) }
    val context = LocalContext.current
    // Follows the system animator duration scale
    val actualSpeed = 1f / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)

    // The effect restarts whenever the composition, iterations or derived speed changes; a
    // duration scale of 2 gives actualSpeed 1 / 2 = 0.5, so the animation plays at half speed.
    LaunchedEffect(composition, isPlaying, null, actualSpeed, iterations) {
        if (!wasPlaying) animatable.resetToBeginning()
        wasPlaying = isPlaying
        // Passing the current progress as initialProgress resumes a restarted effect from where
        // the previous run stopped rather than from frame zero.
        animatable.animate(
            composition,
            iterations = iterations,
            reverseOnRepeat = false,
            speed = actualSpeed,
            clipSpec = null,
            initialProgress = animatable.progress,
            continueFromPreviousAnimate = false,
            cancellationBehavior = cancellationBehavior
        )
    }
    return animatable
}

/**
 * Throws IllegalStateException through check when the maximum size along the scroll axis is
 * unbounded; any orientation other than Vertical is checked on width.
 */
fun checkScrollableConstraints(constraints: Constraints, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        check(constraints.maxHeight != Constraints.Infinity) {
            "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
        }
    } else {
        check(constraints.maxWidth != Constraints.Infinity) {
            "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
        }
    }
}

/**
 * Returns the scrollbar thumb size: 0 when nothing is laid out, otherwise a count of visible items
 * or their pixel span.
 */
fun computeScrollExtent(
    state: RecyclerView.State,
    orientation: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean
): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbarEnabled) {
        // Without smooth scrolling the extent is an item count, so positions 4 and 9 give |4 - 9|
        // + 1 = 6.
        return abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    }
    // The pixel span from the start child's decorated start to the end child's decorated end,
    // capped at the helper's totalSpace so the thumb never exceeds the track.
    val extent = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
    return min(orientation.totalSpace, extent)
}

/**
 * Returns the scrollbar position: the number of items before the visible range, or in smooth mode
 * that count converted to pixels plus how far the first child has scrolled past the padding.
 */
fun computeScrollOffset(
    state: RecyclerView.State,
    orientation: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean,
    reverseLayout: Boolean
): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    val minPosition = min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
    val maxPosition = max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
    // In a reversed layout the items before the view sit after the highest position, so 100 items
    // showing positions 10 to 19 give 100 - 19 - 1 = 80 instead of 10.
    val itemsBefore = if (reverseLayout) {
        max(0, state.itemCount - maxPosition - 1)
    } else {
        max(0, minPosition)
    }
    if (!smoothScrollbarEnabled) {
        return itemsBefore
    }
    val laidOutArea = abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
    val itemRange = abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    val averageItemSize = laidOutArea.toFloat() / itemRange
    // Worked example: itemsBefore 10, a 1000 px span over 10 items gives 100 px each, and a start
    // child at -30 with startAfterPadding 0 adds 30, for 10 * 100 + 30 = 1030.
    return Math.round(
        itemsBefore * averageItemSize + (orientation.startAfterPadding - orientation.getDecoratedStart(startChild))
    )
}

/**
 * Returns the scrollbar track length: the total item count, or in smooth mode the average laid-out
 * item size times that count.
 */
fun computeScrollRange(
    state: RecyclerView.State,
    orientation: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean
): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbarEnabled) {
        return state.itemCount
    }
    val laidOutArea = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
    val laidOutRange = abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    // A 1000 px span over 10 visible items with 100 items in all gives 1000 / 10 * 100 = 10000.
    return (laidOutArea.toFloat() / laidOutRange * state.itemCount).toInt()
}

/**
 * CheckScopeContext(0) is called before current is read, so the check runs on every recomposition
 * that asks for the scope.
 */
@Composable
fun CompositionLocal<Scope>.currentScope(): Scope {
    CheckScopeContext(0)
    return current
}

/**
 * Builds or reuses the shared DomainClient for a client id and domain; a null or unparseable
 * domain leaves domainUrl null and fails the requireNotNull with IllegalArgumentException.
 */
fun getDomainClient(clientId: String, domain: String?): DomainClient {
    var domainUrl: HttpUrl? = null
    if (domain != null) {
        var url = domain.lowercase(Locale.ROOT)
        require(!url.startsWith("http://")) {
            "Invalid domain url: '$domain'. Only HTTPS domain URLs are supported. If no scheme is passed, HTTPS will be used."
        }
        if (!url.startsWith("https://")) {
            url = "https://$url"
        }
        domainUrl = url.toHttpUrlOrNull()
    }
    requireNotNull(domainUrl) { String.format("Invalid domain url: '%s'", domain) }

    // The cached instance is returned only when both the client id and the host match; any other
    // call builds a new client and overwrites DomainClient.instance for every later caller.
    val cached = DomainClient.instance
    if (cached != null && cached.clientId == clientId) {
        if (DomainClient.instance?.domainUrl?.host == domainUrl.host) {
            return DomainClient.instance!!
        }
    }
    val client = DomainClient()
    client.clientId = clientId
    client.domainUrl = domainUrl
    client.userAgent = UserAgent(4)
    client.networkingClient = DefaultNetworkClient()
    Executors.newSingleThreadExecutor()
    DomainClient.instance = client
    return DomainClient.instance!!
}

/**
 * Joins id, title and date with " - " separators for log output.
 */
fun SessionSummary.toLogString(): String = "$id - $title - $date"

/**
 * Wraps the type with no in or out modifier, the way T appears in Foo<T>.
 */
fun invariant(type: KType): KTypeProjection = KTypeProjection(KVariance.INVARIANT, type)

/**
 * Passes the receiver, isRaw and isForAnnotationParameter positionally, so their order has to
 * match TypeAttributes' constructor; a given type parameter becomes a one-element set and null
 * stays null.
 */
fun UsageKind.toAttributes(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    upperBoundOfTypeParameter: TypeParameter? = null
): TypeAttributes = TypeAttributes(
    this,
    isRaw,
    isForAnnotationParameter,
    upperBoundOfTypeParameter?.let { setOf(it) }
)

/**
 * Takes this node's bounds in root coordinates and maps their top-left and bottom-right corners to
 * window coordinates through the topmost layout coordinates.
 */
fun LayoutCoordinates.unclippedBoundsInWindow(): Rect {
    val bounds = boundsInRoot()
    var root: LayoutCoordinates = this
    // Follows parentLayoutCoordinates until there is no parent, so root ends as the top of the
    // hierarchy, the space boundsInRoot is expressed in.
    while (root.parentLayoutCoordinates != null) {
        root = root.parentLayoutCoordinates!!
    }
    val topLeft = root.localToWindow(bounds.topLeft)
    return Rect(topLeft, root.localToWindow(Offset(bounds.right, bounds.bottom)))
}
