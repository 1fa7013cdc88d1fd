/*
 * Gathers unrelated static helpers in one object: span setters and a line-height resolver for text
 * styling, Ktor URLBuilder serialization where formatUri relies on buildAuthority and
 * joinEncodedPath, coroutine context element helpers, session statistics and Compose UI pieces.
 * All the lazy list composables end in UiComponents.LazyList, with LazyColumn and LazyRow choosing
 * the orientation and passing null for the arrangement and alignment of the other axis.
 * CameraPermissionGate drives the ProfileViewModel camera flow: it acts only while the request is
 * Pending and moves it to Handled after launching the camera or when a dialog is dismissed. The
 * object holds no fields of its own; composables keep their state through remember and
 * rememberSaveable.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Trace
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import camera.CameraRequest
import chart.ChartStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cynenix.android.R
import com.cynenix.base.model.SessionLite
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import components.ProgressBar
import components.cardStyle
import dialog.OpenSettingsButton
import dialog.PermissionDialog
import dialog.RequestPermissionButton
import frame.FrameState
import highlight.ClipMode
import highlight.HighlightRenderer
import highlight.HighlightState
import highlight.LocalHighlightTheme
import io.ktor.http.URLBuilder
import lists.ListContents
import math.Matrices
import app.profile.ui2.ProfileViewModel
import scene.SceneNode
import stats.SessionStats
import streams.DispatchMode
import streams.StreamHandler
import summary.ChartUiState
import theme.CardStyles
import typography.appFontFamily
import java.io.File
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import android.os.LocaleList as AndroidLocaleList

object CalendarSessionList {

    @JvmStatic
    fun Spannable.setFontSize(fontSize: TextUnit, density: Density, start: Int, end: Int) {
        // Sp sizes become whole pixels through the density, e.g. 16.sp at density 2 and font scale
        // 1 gives an absolute 32 px span (the false flag means pixels, not dips); Em sizes become
        // a multiplier of the surrounding size. Any other unit type adds no span.
        when (fontSize.type) {
            TextUnitType.Sp -> setSpan(AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false), start, end, 33)
            TextUnitType.Em -> setSpan(RelativeSizeSpan(fontSize.value), start, end, 33)
        }
    }

    @JvmStatic
    fun Spannable.setLocaleList(localeList: LocaleList?, start: Int, end: Int) {
        if (localeList != null) {
            // Each Compose locale is mapped to its platform Locale so the whole list becomes one
            // Android LocaleList in a single span; a null list adds nothing.
            val locales = localeList.localeList.map { it.platformLocale }.toTypedArray()
            setSpan(LocaleSpan(AndroidLocaleList(*locales)), start, end, 33)
        }
    }

    @JvmStatic
    fun LongArray.slice(indices: IntRange): List<Long> {
        // The range is inclusive and must lie within the array, e.g. 1..3 on [5, 6, 7, 8] gives
        // [6, 7, 8]; an empty range such as 3..2 returns an empty list without touching the array.
        if (indices.isEmpty()) return emptyList()
        return copyOfRange(indices.start, indices.endInclusive + 1).asList()
    }

    // Strips the given prefix from a qualified name; returns the name unchanged when it is not below the prefix
    @JvmStatic
    fun jz.c_2.tail(prefix: jz.c_2): jz.c_2 {
        val name = a
        val prefixName = prefix.a
        // When the receiver differs from the prefix and the prefix's c() is false, the receiver's
        // string must start with the prefix string followed directly by a dot, otherwise the
        // receiver is returned as is.
        if (this != prefix && !prefixName.c()) {
            val nameString = name.a
            val prefixString = prefixName.a
            if (!nameString.startsWith(prefixString) || nameString[prefixString.length] != '.') {
                return this
            }
        }
        // Reaching here means the receiver equals the prefix or passed the dot check; an equal one
        // gives jz.c_2.c, any other keeps only the text after the prefix and its dot, e.g. prefix
        // a.b on a.b.c yields c. When the prefix's c() is true the receiver comes back unchanged.
        if (!prefixName.c()) {
            if (this == prefix) {
                return jz.c_2.c
            }
            return jz.c_2(name.a.substring(prefixName.a.length + 1))
        }
        return this
    }

    // Combines the node's matrix with the matrices of all its ancestors
    @JvmStatic
    fun SceneNode.worldMatrix(state: FrameState): FloatArray {
        // The return value of Matrices.multiply is not used, so the result depends on it updating
        // matrix in place as each ancestor is folded in, walking up until parent is null.
        val matrix = transform().matrix(state)
        var ancestor = parent
        while (ancestor != null) {
            Matrices.multiply(matrix, ancestor.transform().matrix(state))
            ancestor = ancestor.parent
        }
        return matrix
    }

    @JvmStatic
    fun setTraceCounter(counterName: String, counterValue: Long) {
        // Trace.setCounter exists only from API 29, so on older versions the call is skipped and
        // nothing is recorded.
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.setCounter(counterName, counterValue)
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    @JvmStatic
    fun CameraPermissionGate(state: ProfileViewModel) {
        val cameraRequest by state.cameraRequest.collectAsState()
        val cameraPermission = rememberPermissionState("android.permission.CAMERA")
        val showRationale = rememberSaveable { mutableStateOf(false) }
        val context = LocalContext.current
        // Saveable because the URI must still be known when the TakePicture result arrives, which
        // can be after the activity was recreated.
        val imageUri = rememberSaveable { mutableStateOf<Uri?>(null) }
        // Plain remember, so unlike the two saveable flags it starts over as false after
        // recreation.
        val permissionRequested = remember { mutableStateOf(false) }
        // TakePicture reports only success, so the URI chosen before launch is forwarded alongside
        // it.
        val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            state.onPictureTaken(success, imageUri.value)
        }

        // The launcher and remembered states above are created before this return so they are
        // registered on every composition, whatever the request state.
        if (cameraRequest !is CameraRequest.Pending) {
            return
        }

        // A fresh temp JPEG in the app's external pictures directory is exposed through a
        // FileProvider URI and handed to the camera; marking the request Handled right after the
        // launch keeps the next recomposition from starting the camera again.
        if (cameraPermission.status.isGranted) {
            val file = File.createTempFile(
                "picFromCamera",
                ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
            imageUri.value = FileProvider.getUriForFile(context, "com.example.android.fileprovider", file)
            cameraLauncher.launch(imageUri.value!!)
            state.cameraRequest.value = CameraRequest.Handled
        } else if (!cameraPermission.status.shouldShowRationale && !showRationale.value) {
            if (permissionRequested.value && !cameraPermission.status.shouldShowRationale) {
                // The request was already made and denied without a rationale: point the user to the settings
                PermissionDialog(
                    R.string.title_permission_denied,
                    R.string.message_camera_permission_denied,
                    { state.cameraRequest.value = CameraRequest.Handled }
                ) {
                    OpenSettingsButton(state, context, showRationale)
                }
            } else {
                // Keyed on the permission state, the system request is launched once for that key
                // and permissionRequested is set right after the launch call returns.
                LaunchedEffect(cameraPermission) {
                    cameraPermission.launchPermissionRequest()
                    permissionRequested.value = true
                }
            }
        } else {
            // Reached when the system asks for a rationale or one is already showing; dismissing
            // clears the flag and ends the request.
            PermissionDialog(
                R.string.title_needs_persmission,
                R.string.message_avatar_needs_persmission,
                {
                    showRationale.value = false
                    state.cameraRequest.value = CameraRequest.Handled
                }
            ) {
                RequestPermissionButton(showRationale, state, cameraPermission)
            }
        }
    }

    @Composable
    @JvmStatic
    fun GoalRow(
        modifier: Modifier = Modifier,
        title: String?,
        subtitle: String,
        progress: Float,
        imageUrl: String,
        highlighted: Boolean = true
    ) {
        // Fixed 82 dp row with the text column taking the remaining width and a 48 dp cropped
        // image on the right; cardStyle is applied before the padding, so it wraps the padded
        // area, and only when highlighted.
        Row(
            modifier = modifier.then(
                Modifier.fillMaxWidth()
                    .height(82.dp)
                    .then(if (highlighted) Modifier.cardStyle(CardStyles.Default) else Modifier)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                if (title != null) {
                    Text(
                        title,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = appFontFamily(),
                            lineHeight = 24.sp
                        )
                    )
                    Spacer(Modifier.height(4.dp))
                }
                Text(
                    subtitle,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily(),
                        lineHeight = 18.sp
                    )
                )
                Spacer(Modifier.height(8.dp))
                // The bar disappears once progress reaches 1; below that it shows a rounded
                // percent, e.g. 0.456 becomes 46.
                if (progress < 1f) {
                    ProgressBar(
                        Modifier.fillMaxWidth().height(4.dp).padding(start = 2.dp),
                        false,
                        (100 * progress).roundToInt()
                    )
                }
            }
            Spacer(Modifier.width(24.dp))
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                placeholder = painterResource(R.drawable.goal_reached),
                contentScale = ContentScale.Crop
            )
        }
    }

    @Composable
    @JvmStatic
    fun ChartSection(chart: ChartUiState) {
        // The goal is truncated with toInt and stays null when absent; the style cast throws
        // ClassCastException if the state holds something other than a ChartStyle.
        UiComponents.BarChart(
            chart.entries,
            chart.selectedIndex,
            chart.goal?.toInt(),
            Modifier.fillMaxWidth(),
            chart.style as ChartStyle
        )
    }

    @Composable
    @JvmStatic
    fun LazyColumn(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
        content: LazyListScope.() -> Unit
    ) {
        // Defaults match a standard vertical lazy list; verticalAlignment and
        // horizontalArrangement are null because they belong to the row orientation.
        UiComponents.LazyList(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            isVertical = true,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            overscrollEffect = overscrollEffect,
            horizontalAlignment = horizontalAlignment,
            verticalArrangement = verticalArrangement,
            verticalAlignment = null,
            horizontalArrangement = null,
            content = content
        )
    }

    @Composable
    @JvmStatic
    fun PaddedLazyColumn(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior()
    ) {
        // Always scrollable, filled with ListContents.Default, and the overscroll effect falls
        // back to LazyColumn's default.
        LazyColumn(
            modifier,
            state,
            contentPadding,
            verticalArrangement,
            horizontalAlignment,
            flingBehavior,
            true,
            content = ListContents.Default
        )
    }

    @Composable
    @JvmStatic
    fun LazyRow(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        content: LazyListScope.() -> Unit
    ) {
        // With nine arguments this resolves to the overload below, which supplies the defaults
        // this one lacks, with a freshly remembered overscroll effect.
        LazyRow(
            modifier,
            state,
            contentPadding,
            horizontalArrangement,
            verticalAlignment,
            flingBehavior,
            userScrollEnabled,
            rememberOverscrollEffect(),
            content
        )
    }

    @Composable
    @JvmStatic
    fun LazyRow(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        verticalAlignment: Alignment.Vertical = Alignment.Top,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
        content: LazyListScope.() -> Unit
    ) {
        UiComponents.LazyList(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            isVertical = false,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            overscrollEffect = overscrollEffect,
            horizontalAlignment = null,
            verticalArrangement = null,
            verticalAlignment = verticalAlignment,
            horizontalArrangement = horizontalArrangement,
            content = content
        )
    }

    @JvmStatic
    fun modulo(value1: Any, value2: Any): Number {
        // Both operands go through ValueUtils.doCrashlyticsSomething first. Two Longs keep an
        // integer remainder, e.g. 7L and 3L give 1L; any other Number pair, including two Ints, is
        // computed on doubles, e.g. 7 and 2.5 give 1.0. A Long divisor of 0L throws
        // ArithmeticException while the double path yields NaN, and non-numbers throw
        // IllegalStateException.
        val val1 = ValueUtils.doCrashlyticsSomething(value1)
        val val2 = ValueUtils.doCrashlyticsSomething(value2)

        return when {
            val1 is Long && val2 is Long -> val1 % val2
            val1 is Number && val2 is Number -> val1.toDouble() % val2.toDouble()
            else -> throw IllegalStateException("Can't get mod of $val1 and $val2")
        }
    }

    @JvmStatic
    fun formatUri(uri: URLBuilder, stringBuilder: StringBuilder) {
        stringBuilder.append(uri.protocol.name)

        when (uri.protocol.name) {
            "mailto" -> {
                val userInfo = uri.encodedUser
                val password = uri.encodedPassword

                // The user and optional password end in '@' and come before the host, e.g. user u
                // and host h give mailto:u@h; a password is never written without a user.
                val buildAuthority = buildString {
                    if (userInfo != null) {
                        append(userInfo)
                        if (password != null) {
                            append(':')
                            append(password)
                        }
                        append("@")
                    }
                }

                stringBuilder.append(":")
                stringBuilder.append(buildAuthority)
                stringBuilder.append(uri.host)
                return
            }

            "tel" -> {
                stringBuilder.append(":")
                stringBuilder.append(uri.host)
                return
            }

            "file" -> {
                val host = uri.host
                val path = uri.joinEncodedPath()
                stringBuilder.append("://")
                stringBuilder.append(host)

                if (!path.startsWith('/')) {
                    stringBuilder.append('/')
                }

                stringBuilder.append(path)
                return
            }

            "about" -> {
                stringBuilder.append(":")
                stringBuilder.append(uri.host)
                return
            }
        }

        stringBuilder.append("://")
        stringBuilder.append(uri.buildAuthority())
        val encodedPath = uri.joinEncodedPath()
        val encodedQueryParameters = uri.encodedParameters
        val trailingQuery = uri.trailingQuery
        // The authority comes from buildAuthority; a slash is inserted only for a non-blank path
        // lacking one, so an empty path adds nothing.
        if (!encodedPath.isBlank() && !encodedPath.startsWith("/")) {
            stringBuilder.append('/')
        }
        stringBuilder.append(encodedPath)
        // trailingQuery makes the '?' appear even when there are no parameters to follow it.
        if (!encodedQueryParameters.isEmpty() || trailingQuery) {
            stringBuilder.append("?")
        }
        // A parameter without values is written as a bare key
        encodedQueryParameters.entries()
            .flatMap { (key, values) ->
                if (values.isEmpty()) listOf(key to null) else values.map { key to it }
            }
            .joinTo(stringBuilder, "&") { (key, value) ->
                if (value == null) key else "$key=$value"
            }
        // The fragment and its '#' are written only when the fragment is non-empty.
        if (uri.encodedFragment.length > 0) {
            stringBuilder.append('#')
            stringBuilder.append(uri.encodedFragment)
        }
    }

    // Waits for a pointer event where the secondary button went down on every pointer
    @JvmStatic
    suspend fun AwaitPointerEventScope.awaitSecondaryDown(): PointerInputChange {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Every change must be unconsumed and newly pressed, so moves and pointers that were
            // already down are skipped and the loop keeps waiting; the first change of the
            // matching event is returned.
            if (event.buttons.isSecondaryPressed &&
                event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
            ) {
                return event.changes[0]
            }
        }
    }

    @JvmStatic
    fun List<SessionLite>.completedCount(): Int {
        // An empty list returns 0 early; otherwise sessions whose completed flag is set are
        // counted.
        if (isEmpty()) return 0
        return count { it.completed }
    }

    @JvmStatic
    fun <E : CoroutineContext.Element> getElement(
        element: CoroutineContext.Element,
        key: CoroutineContext.Key<E>
    ): E? {
        // The element is returned only when its own key equals the given key, else null; the
        // unchecked cast relies on the key's type parameter matching the element's actual type.
        @Suppress("UNCHECKED_CAST")
        return if (element.key == key) element as E else null
    }

    @JvmStatic
    fun URLBuilder.buildAuthority(): String {
        val builder = StringBuilder()
        val userInfo = StringBuilder()
        val user = encodedUser
        val password = encodedPassword
        if (user != null) {
            userInfo.append(user)
            if (password != null) {
                userInfo.append(':')
                userInfo.append(password)
            }
            userInfo.append("@")
        }
        builder.append(userInfo.toString())
        builder.append(host)
        // The port is written only when it is non-zero and differs from the scheme's default, e.g.
        // https on 8443 gives host:8443 but on 443 just host.
        if (port != 0 && port != protocol.defaultPort) {
            builder.append(":")
            builder.append(port.toString())
        }
        return builder.toString()
    }

    @JvmStatic
    fun URLBuilder.joinEncodedPath(): String {
        val segments = encodedPathSegments
        // No segments give an empty path and a single empty segment is the root '/'; otherwise
        // segments are joined with '/', so ['', 'a', 'b'] gives /a/b.
        if (segments.isEmpty()) {
            return ""
        }
        if (segments.size == 1) {
            if (segments.first().length == 0) {
                return "/"
            }
            return segments.first()
        }
        return segments.joinToString("/")
    }

    @JvmStatic
    fun getEmojiConsistencySet(): Set<IntArray> {
        // Looked up by reflection, so a missing class or method, a null result, any element that
        // is not an IntArray, a result that is not a Set, or any other Throwable all yield an
        // empty set.
        try {
            val result = Class.forName("android.text.EmojiConsistency")
                .getMethod("getEmojiConsistencySet")
                .invoke(null) ?: return Collections.emptySet()
            val set = result as Set<*>
            for (item in set) {
                if (item !is IntArray) {
                    return Collections.emptySet()
                }
            }
            @Suppress("UNCHECKED_CAST")
            return set as Set<IntArray>
        } catch (e: Throwable) {
            return Collections.emptySet()
        }
    }

    @JvmStatic
    fun ArrayList<SessionStats>.aggregatePositiveValues(): Double? {
        // Empty lists give null; otherwise null scores are dropped and only scores above zero are
        // passed to bx.p_2.k1, whose result is returned.
        if (isEmpty()) {
            return null
        }
        val values = mapNotNull { it.score() }
        val positives = values.filter { it > 0.0 }
        return bx.p_2.k1(positives)
    }

    @JvmStatic
    fun getFirebaseMessagingPreferences(context: Context): SharedPreferences {
        val applicationContext = context.applicationContext
        // The application context is used when present, falling back to the given context only
        // when it is null.
        return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
    }

    @JvmStatic
    fun ArrayList<SessionStats>.sumPositiveTotals(): Int? {
        // Null only for an empty list; e.g. totals 3, null, -2 and 5 give 8, and a non-empty list
        // with no positive totals gives 0 rather than null.
        if (isEmpty()) {
            return null
        }
        val values = mapNotNull { it.total() }
        val positives = values.filter { it > 0 }
        return positives.sum()
    }

    @JvmStatic
    fun minusElementKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
        // Removing a key from a single element leaves an empty context when the key matches,
        // otherwise the element unchanged.
        return if (element.key == key) EmptyCoroutineContext else element
    }

    @JvmStatic
    fun begin(handler: StreamHandler) {
        @Suppress("UNUSED_VARIABLE")
        val mode = DispatchMode.NONE
        handler.begin()
    }

    @JvmStatic
    fun end(handler: StreamHandler) {
        @Suppress("UNUSED_VARIABLE")
        val mode = DispatchMode.NONE
        handler.end()
    }

    @JvmStatic
    fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
        // Adding to an empty context returns the element itself; otherwise the context is folded
        // with the element as the starting value through the fx.b_2(1) operation.
        if (context === EmptyCoroutineContext) {
            return element
        }
        @Suppress("UNCHECKED_CAST")
        return context.fold<CoroutineContext>(
            element,
            fx.b_2(1) as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext
        )
    }

    @Composable
    @JvmStatic
    fun rememberHighlightState(clipMode: ClipMode): HighlightState {
        val theme = LocalHighlightTheme.current
        val cornerRadiusPx = with(LocalDensity.current) { theme.cornerRadius.toPx() }
        // The renderer is rebuilt only when the theme changes, and the LaunchedEffect keyed on it
        // restarts the animation for each new renderer.
        val renderer = remember(theme) {
            HighlightRenderer(theme.scrimColor, theme.strokeColor, theme.strokeWidth, cornerRadiusPx)
        }
        LaunchedEffect(renderer) {
            renderer.animate()
        }
        // Empty clips to a zero rect, Unbounded passes null, and Screen uses the full display size
        // from the system resources, remembered once.
        val bounds: Rect? = when (clipMode) {
            ClipMode.Empty -> Rect.Zero
            ClipMode.Unbounded -> null
            ClipMode.Screen -> remember {
                val displayMetrics = Resources.getSystem().displayMetrics
                Rect(0.0f, 0.0f, displayMetrics.widthPixels.toFloat(), displayMetrics.heightPixels.toFloat())
            }
        }
        // The state survives recompositions for the same theme and renderer, so the bounds
        // computed in this pass are pushed into it every time rather than only at creation.
        val state = remember(theme, renderer) { HighlightState(theme, renderer, bounds) }
        state.bounds.update(bounds)
        return state
    }

    @JvmStatic
    fun resolveLineHeightInPx(lineHeight: TextUnit, contextFontSize: Float, density: Density): Float {
        // Up to a font scale of 1.05 sp heights convert through the density directly; above it,
        // the height is taken as a ratio to the context font size in sp and multiplied back by
        // that pixel size. Em heights multiply the font size, e.g. 1.5.em on a 20 px font gives 30
        // px, and any other unit gives NaN.
        return when (lineHeight.type) {
            TextUnitType.Sp -> {
                if (!(density.fontScale > 1.05)) {
                    with(density) { lineHeight.toPx() }
                } else {
                    // Keep the line height proportional to the font size when fonts are scaled up
                    val fontSizeSp = with(density) { contextFontSize.toSp() }
                    lineHeight.value / fontSizeSp.value * contextFontSize
                }
            }
            TextUnitType.Em -> lineHeight.value * contextFontSize
            else -> Float.NaN
        }
    }

    @JvmStatic
    fun Spannable.setColor(color: Color, start: Int, end: Int) {
        // Unspecified adds no span; any other color is converted to an ARGB int for the span.
        if (color != Color.Unspecified) {
            setSpan(ForegroundColorSpan(color.toArgb()), start, end, 33)
        }
    }

    @JvmStatic
    fun URLBuilder.setEncodedPath(value: String) {
        // Inverse of joinEncodedPath: blank gives no segments, and anything else is split on '/',
        // so /a/b becomes ['', 'a', 'b'] and a trailing slash leaves an empty last segment.
        encodedPathSegments = when {
            value.isBlank() -> emptyList()
            // root path
            value == "/" -> listOf("")
            else -> value.split('/').toMutableList()
        }
    }
}
