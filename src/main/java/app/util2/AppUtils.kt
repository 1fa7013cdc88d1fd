/*
 * Gathers unrelated helpers in one singleton object. Compose screens and dialogs for settings,
 * Bluetooth and Wi-Fi password entry read collected flows and plain properties from their state
 * objects and send every click back to them. Other helpers give loose equality and division of
 * dynamic values, Json encoder narrowing, HTTP header parsing, transport stream PCR reading and
 * whole-stream reading. The two truncate functions recurse into each other to shorten strings
 * inside nested maps and lists. Lookup functions map moves, bot difficulties and bit flags to
 * labels, resources or indices.
 */
package app.util2

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.view.View
import android.view.ViewParent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.util.ParsableByteArray
import app.workout2.BotDifficulty
import buttons.DialogButton
import com.bugsnag.android.internal.TrimMetrics
import com.cynenix.android.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import components.TopBar
import dialogs.ConfirmationDialog
import dialogs.PermissionDialog
import expressions.Expression
import expressions.Undefined
import inputs.PasswordTextField
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueParam
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.EnumMap
import java.util.HashMap
import java.util.Hashtable
import java.util.LinkedList
import java.util.Objects
import java.util.TreeMap
import java.util.Vector
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import moves.*
import operations.EqualsOperation
import sessions.SessionPhase
import settings.SettingsState
import settingsview.AccountSection
import settingsview.HiddenDialogState
import settingsview.PreferencesSection
import settingsview.SettingsBanner
import settingsview.SettingsDialog
import settingsview.SettingsSection
import theme.AppColors
import theme.AppDimens
import theme.screenBackground
import theme.topBarColor
import typography.appFontFamily
import feature.wifisetup.WifiPasswordViewModel

object AppUtils {
    var flag = false

    const val DEFAULT_INDEX = 0

    const val DEFAULT_OFFSET = 0

    /**
     * Checks against a fixed list of concrete mutable map classes rather than the Map interface,
     * so the truncation helpers can edit these maps in place. Any other Map, including read-only
     * ones, returns false, and the callers copy it instead. Null returns false.
     */
    fun isMapValue(obj: Any?): Boolean {
        return obj is HashMap<*, *> || obj is TreeMap<*, *> || obj is ConcurrentMap<*, *> || obj is EnumMap<*, *> || obj is Hashtable<*, *> || obj is WeakHashMap<*, *>
    }

    /**
     * Renders a top bar titled with the navigation settings label in the theme's top bar color,
     * and sends back clicks to state.onBackClicked.
     */
    @Composable
    fun NavigationSettingsButton(state: SettingsState) {
        TopBar(
            title = stringResource(R.string.label_navigation_settings),
            onBackClick = { state.onBackClicked() },
            backgroundColor = MaterialTheme.colorScheme.topBarColor
        )
    }

    @Composable
    fun ClockChallengeText(text: String) {
        // A 30 dp tall accent strip with only its two bottom corners rounded, holding a 16 dp icon
        // and bold text, both centered vertically.
        Row(
            modifier = Modifier
                .height(30.dp)
                .clip(RoundedCornerShape(0.dp, 0.dp, AppDimens.cornerRadius, AppDimens.cornerRadius))
                .background(AppColors.Accent)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_clock_challenge),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = text,
                modifier = Modifier.offset(y = (-2).dp),
                color = AppColors.Black,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily(),
                    lineHeight = 16.sp
                )
            )
        }
    }

    /**
     * Composes nothing unless the collected dialog state is not the hidden state and carries a
     * message. The confirm lambda reads dialog.value when it is clicked, so it passes the state
     * current at that moment along with the context.
     */
    @Composable
    fun ConnectionStatusRow(state: SettingsState) {
        val context = LocalContext.current
        val dialog = state.dialogState.collectAsState()
        if (dialog.value !is HiddenDialogState) {
            if (dialog.value.message != null) {
                SettingsDialog(
                    dialog.value,
                    onConfirm = { state.onDialogConfirmed(context, dialog.value) },
                    onDismiss = { state.onDialogDismissed() }
                )
            }
        }
    }

    /**
     * Composes no button of its own. It shows a confirmation dialog while showLogoutDialog is
     * true, and reports confirm, cancel and dismiss through three separate callbacks so the state
     * can tell them apart.
     */
    @Composable
    fun LogoutButton(state: SettingsState) {
        if (state.showLogoutDialog.collectAsState().value) {
            ConfirmationDialog(
                titleRes = R.string.title_logout,
                confirmRes = R.string.label_logout,
                iconRes = R.drawable.ic_exit,
                onConfirm = { state.onLogoutConfirmed() },
                onCancel = { state.onLogoutCancelled() },
                onDismiss = { state.onLogoutDismissed() }
            )
        }
    }

    @Composable
    fun SettingsScreen(state: SettingsState) {
        val context = LocalContext.current
        // Both launchers are created on every composition, as rememberLauncherForActivityResult
        // requires, and they send their results straight to the state.
        val activityLauncher = rememberResultLauncher(ActivityResultContracts.StartActivityForResult()) {
            state.onActivityResult(it)
        }
        val permissionLauncher = rememberResultLauncher(ActivityResultContracts.RequestPermission()) {
            state.onPermissionResult(it)
        }
        val event = state.events.collectAsState().value
        // Keying the effect on the latest event restarts handleEvents, and cancels the previous
        // run, each time a different event value is collected. An equal value emitted again does
        // not restart it. The launchers are passed in so the state can start activities and
        // permission requests.
        LaunchedEffect(event) {
            state.handleEvents(context, permissionLauncher, activityLauncher)
        }
        val showBanner = state.showBanner.collectAsState()
        val scrollState = rememberScrollState()
        Column(
            Modifier
                .fillMaxSize()
                .background(if (isSystemInDarkTheme()) AppColors.Black else AppColors.Background)
        ) {
            // The top bar sits outside the scrolling column, so it stays in place while the
            // sections below it scroll.
            NavigationSettingsButton(state)
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState, true)
            ) {
                if (showBanner.value) {
                    // The banner gets the current scroll offset in pixels along with a close
                    // callback that tells the state it was dismissed.
                    SettingsBanner(scrollState.value, onClose = { state.onBannerDismissed() })
                }
                Spacer(Modifier.height(24.dp))
                AccountSection(state)
                Spacer(Modifier.height(24.dp))
                PreferencesSection(state)
                Spacer(Modifier.height(24.dp))
                SettingsSection(state.firstSection)
                Spacer(Modifier.height(24.dp))
                SettingsSection(state.secondSection)
                Spacer(Modifier.height(16.dp))
                // These two calls compose dialogs only when their state asks for one, so on most
                // compositions they add nothing.
                LogoutButton(state)
                ConnectionStatusRow(state)
            }
        }
    }

    fun equalsOperation(a: Expression, b: Expression, strictEquality: Boolean): EqualsOperation {
        // Passes 0 as the last constructor argument in every call.
        return EqualsOperation(a, b, strictEquality, 0)
    }

    /**
     * Two numbers always compare by double value, whatever the strict flag: 1 equals 1.0 and 1L,
     * and NaN never equals NaN. Coercion happens only when strictEquality is false and the runtime
     * classes differ. A numeric string is parsed, so "2.0" equals 2, while "abc" against 2 is
     * false. Other mixed pairs compare by toString, so true equals "true". Same-class values, and
     * strict comparisons of non-numbers, fall through to ==.
     */
    fun looseEquals(a: Any, b: Any, strictEquality: Boolean): Boolean {
        return if (a is Number && b is Number) {
            a.toDouble() == b.toDouble()
        } else if (!strictEquality && a::class != b::class) {
            if (a is String && b is Number) {
                val doubled = a.toDoubleOrNull()
                val doubled2 = b.toDouble()
                doubled != null && doubled == doubled2
            } else if (b is String && a is Number) {
                val doubled3 = b.toDoubleOrNull()
                val doubleValue = a.toDouble()
                doubled3 != null && doubled3 == doubleValue
            } else {
                a.toString() == b.toString()
            }
        } else {
            a == b
        }
    }

    /**
     * Shows a permission dialog whose "not now" button calls dismiss and whose enable button calls
     * confirm.
     */
    @Composable
    fun BluetoothPermissionDialog(
        confirm: () -> Unit,
        dismiss: () -> Unit
    ) {
        PermissionDialog(
            title = stringResource(R.string.title_enable_bluetooth_request),
            description = stringResource(R.string.desc_enable_bluetooth_for_trackers_request),
            iconRes = R.drawable.ic_trackers_bluetooth,
            dismissButton = DialogButton(stringResource(R.string.button_permission_not_now)) { dismiss() },
            confirmButton = DialogButton(stringResource(R.string.button_enable_bluetooth_request)) { confirm() }
        )
    }

    @Composable
    fun WifiPasswordScreen(state: WifiPasswordViewModel) {
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.screenBackground)
        ) {
            TopBar(
                title = stringResource(R.string.label_enter_password),
                onBackClick = { state.onBackClicked() }
            )
            // password and hint are read as plain properties on each composition, while error is
            // collected from a flow. Each keystroke goes to onPasswordChanged, and the field shows
            // whatever value the view model holds.
            val password = state.password
            val hint = state.hint
            val error = state.error.collectAsState().value
            PasswordTextField(
                value = password,
                label = buildAnnotatedString { append(stringResource(R.string.label_enter_wifi_password)) },
                placeholder = hint,
                singleLine = true,
                error = error,
                onValueChange = { state.onPasswordChanged(it) }
            )
        }
    }

    /**
     * Narrows a generic encoder to the Json-specific one so a serializer can use Json-only
     * features. Any other format fails with IllegalStateException naming the encoder's actual
     * class.
     */
    fun asJsonEncoder(encoder: Encoder): JsonEncoder {
        if (encoder is JsonEncoder) {
            return encoder
        }
        throw IllegalStateException(("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got "
            + encoder::class).toString())
    }

    /**
     * Checks in two stages, first the runtime permission and then the app op linked to it. Returns
     * 0 when both pass. Returns -1 when the permission is denied or no package can be found for
     * the uid. Returns -2 when the permission is held but the op mode is anything other than 0,
     * the allowed mode.
     */
    fun checkAppOpPermission(context: Context, permission: String): Int {
        val pid = android.os.Process.myPid()
        val uid = android.os.Process.myUid()
        var packageName: String? = context.packageName
        // Context.checkPermission returns -1 for a denied permission, so the op check is skipped.
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1
        }
        val op = AppOpsManager.permissionToOp(permission)
        if (op == null) {
            // Allow any call with no associated app op.
            return 0
        } else if (packageName == null) {
            // Falls back to the first package registered for this uid; no package at all counts as
            // denied.
            val packages = context.packageManager.getPackagesForUid(uid)
            if (packages == null || packages.isEmpty()) {
                return -1
            }
            packageName = packages[0]
        }
        var mode: Int
        // pid and uid both come from this process, so the uid test always passes. The branch
        // depends only on whether packageName still equals the context's own package.
        if (android.os.Process.myUid() == uid && Objects.equals(
                context.packageName, packageName
            )
        ) {
            // From API 29 the op is checked without being recorded, first for the calling uid and
            // then, if that passes, for this app's op package. A missing AppOpsManager counts as
            // mode 1, which ends in -2.
            if (Build.VERSION.SDK_INT >= 29) {
                val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                mode = appOpsManager?.checkOpNoThrow(op, Binder.getCallingUid(), packageName) ?: 1
                if (mode == 0) {
                    // The calling uid passed, so also check this app's own op package.
                    val opPackageName = context.opPackageName
                    mode = appOpsManager?.checkOpNoThrow(op, uid, opPackageName) ?: 1
                }
            } else {
                // Below API 29, and for any other package, noteProxyOpNoThrow records the op as
                // well as checking it. The !! throws if the service is missing.
                mode = context.getSystemService(AppOpsManager::class.java)!!
                    .noteProxyOpNoThrow(op, packageName)
            }
        } else {
            mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
        }
        if (mode != 0) {
            return -2
        }
        return 0
    }

    /**
     * Joins chunks from the front of the deque into one array of exactly totalLength bytes,
     * removing chunks as it uses them. A first chunk of exactly totalLength is returned as is,
     * with no copy. Otherwise Arrays.copyOf resizes the first chunk and keeps its bytes at the
     * start. Example: chunks of 128 and 512 bytes with totalLength 300 copy all 128 bytes, then
     * 172 bytes of the second chunk at offset 128. The deque must hold at least totalLength bytes,
     * or removeFirst throws.
     */
    fun concatChunks(chunks: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
        if (chunks.isEmpty()) {
            return ByteArray(0)
        }
        var result: ByteArray = chunks.removeFirst()
        if (result.size == totalLength) {
            return result
        }
        // If the first chunk is longer than totalLength, remaining is negative, copyOf truncates,
        // and the loop never runs. A 128-byte chunk with totalLength 50 gives its first 50 bytes.
        var remaining = totalLength - result.size
        result = Arrays.copyOf(result, totalLength)
        while (remaining > 0) {
            val chunk = chunks.removeFirst()
            val count = Math.min(remaining, chunk.size)
            System.arraycopy(chunk, 0, result, totalLength - remaining, count)
            remaining -= count
        }
        return result
    }

    /**
     * Builds a bad-character table for Boyer-Moore style search. All 256 slots start at -1, and
     * each slot ends as the last index where that character appears, since later positions
     * overwrite earlier ones. For "abca", 'a' maps to 3, 'b' to 1 and 'c' to 2. Only characters
     * with codes below 256 fit the table; any others throw ArrayIndexOutOfBoundsException.
     */
    fun buildBadCharTable(value: String): IntArray {
        val table = IntArray(256)
        for (i in table.indices) {
            table[i] = -1
        }
        for (i in value.indices) {
            table[value[i].toInt()] = i
        }
        return table
    }

    /**
     * Narrows a generic decoder to the Json-specific one and otherwise throws
     * IllegalStateException naming the decoder's actual class.
     */
    fun asJsonDecoder(decoder: Decoder): JsonDecoder {
        if (decoder is JsonDecoder) {
            return decoder
        }
        throw IllegalStateException(("This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got " + decoder::class).toString())
    }

    // Splits a header value into comma-separated items, each with its semicolon-separated parameters.
    fun parseHeaderValue(text: String?): List<HeaderValue> {
        // Null input gives an empty list. Empty text also does, because the outer loop never runs
        // and the list is never created.
        if (text == null) {
            return emptyList()
        }
        // Lazy, so the list is allocated only when the first item is added; the final
        // isInitialized check returns emptyList() otherwise.
        val items = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderValue>() }
        var start = 0
        while (start <= text.lastIndex) {
            val params = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderValueParam>() }
            // Marks the first ';' so the item's value excludes its parameters. While it is null,
            // the value runs to the comma or the end of the text.
            var valueEnd: Int? = null
            var position = start
            scan@ while (true) {
                if (position <= text.lastIndex) {
                    val ch = text[position]
                    if (ch != ',') {
                        if (ch != ';') {
                            position++
                            continue
                        }
                        // Only the first semicolon of an item sets valueEnd; later ones just start
                        // more parameters.
                        if (valueEnd == null) {
                            valueEnd = position
                        }
                        position++
                        var paramEnd = position
                        while (true) {
                            if (paramEnd > text.lastIndex) {
                                addHeaderParam(params, text, position, paramEnd, "")
                                break
                            }
                            val paramChar = text[paramEnd]
                            if (paramChar == ',' || paramChar == ';') {
                                // A name with no '=' is stored with an empty value. position then
                                // jumps to paramEnd, so the outer scan handles the ',' or ';'
                                // found there.
                                addHeaderParam(params, text, position, paramEnd, "")
                                break
                            }
                            if (paramChar != '=') {
                                paramEnd++
                                continue
                            }
                            val valueStart = paramEnd + 1
                            val parsed: Pair<Int, String>
                            // A '=' as the last character gives an empty value.
                            if (text.length == valueStart) {
                                parsed = Pair(valueStart, "")
                            } else if (text[valueStart] != '"') {
                                // An unquoted value runs to the next ',' or ';' and is trimmed.
                                var end = valueStart
                                while (end <= text.lastIndex) {
                                    val valueChar = text[end]
                                    if (valueChar == ',' || valueChar == ';') {
                                        break
                                    }
                                    end++
                                }
                                parsed = Pair(end, substringTrimmed(valueStart, end, text))
                            } else {
                                // paramEnd + 1 is the opening quote, so reading starts just after
                                // it.
                                var index = paramEnd + 2
                                val builder = StringBuilder()
                                var quoted: Pair<Int, String>? = null
                                while (index <= text.lastIndex) {
                                    val valueChar = text[index]
                                    if (valueChar == '"') {
                                        val afterQuote = index + 1
                                        var next = afterQuote
                                        while (next < text.length && text[next] == ' ') {
                                            next++
                                        }
                                        // A quote closes the value only when it is followed by
                                        // optional spaces and then ';', ',' or the end of the
                                        // text. Otherwise it is kept as an ordinary character, so
                                        // a="x"y keeps reading.
                                        if (next == text.length || text[next] == ';' || text[next] == ',') {
                                            quoted = Pair(afterQuote, builder.toString())
                                            break
                                        }
                                    }
                                    // When the bound in this condition holds, the backslash is
                                    // dropped and the next character is appended as is, so an
                                    // escaped quote does not end the value. Otherwise the
                                    // backslash is kept as an ordinary character.
                                    if (valueChar == '\\' && index < text.lastIndex - 2) {
                                        builder.append(text[index + 1])
                                        index += 2
                                        continue
                                    }
                                    builder.append(valueChar)
                                    index++
                                }
                                // An unterminated quoted value keeps its opening quote.
                                parsed = quoted ?: Pair(index, "\"" + builder.toString())
                            }
                            addHeaderParam(params, text, position, paramEnd, parsed.second)
                            // For a quoted value, scanning resumes right after the closing quote,
                            // so any spaces there are passed over as plain characters.
                            position = parsed.first
                            continue@scan
                        }
                        position = paramEnd
                        continue
                    }
                    // A comma ends the item. Its value is the trimmed text from start to the first
                    // semicolon or to the comma, and position++ steps past the comma for the next
                    // item.
                    items.value.add(
                        HeaderValue(
                            substringTrimmed(start, valueEnd ?: position, text),
                            if (params.isInitialized()) params.value else emptyList()
                        )
                    )
                    position++
                } else {
                    // The end of the text closes the last item the same way, without a comma to
                    // skip.
                    items.value.add(
                        HeaderValue(
                            substringTrimmed(start, valueEnd ?: position, text),
                            if (params.isInitialized()) params.value else emptyList()
                        )
                    )
                }
                start = position
                break
            }
        }
        if (items.isInitialized()) {
            return items.value
        }
        return emptyList()
    }

    /**
     * Trims the name taken from text between start and end. Empty names, as in "a; =x", are
     * dropped. Adding a parameter is the only step that creates the lazy list.
     */
    fun addHeaderParam(params: Lazy<ArrayList<HeaderValueParam>>, text: String, start: Int, end: Int, value: String) {
        val name = substringTrimmed(start, end, text)
        if (name.isEmpty()) {
            return
        }
        params.value.add(HeaderValueParam(name, value))
    }

    // Reads the PCR base from the adaptation field of a transport stream packet with the given PID.
    fun readPcrFromPacket(packet: ParsableByteArray, startOfPacket: Int, pcrPid: Int): Long {
        // Every failure path returns the same sentinel value instead of throwing.
        packet.setPosition(startOfPacket)
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L
        }
        // Reads the 4-byte transport stream header as a big-endian int.
        val header = packet.readInt()
        // Bit 23 is the transport error indicator; errored packets give no PCR.
        if ((0x800000 and header) != 0) {
            return -9223372036854775807L
        }
        // Bits 8 to 20 hold the 13-bit PID, which must match pcrPid.
        if ((0x1fff00 and header) shr 8 != pcrPid) {
            return -9223372036854775807L
        }
        // Requires an adaptation field (bit 5), an adaptation length of at least 7 to hold the
        // flags byte and the 6 PCR bytes, enough bytes left, and the PCR flag 0x10 set in the
        // flags byte. Each readUnsignedByte advances the position even when a later test fails.
        if ((header and 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 &&
            (packet.readUnsignedByte() and 0x10) == 16
        ) {
            val pcrBytes = ByteArray(6)
            packet.readBytes(pcrBytes, 0, 6)
            // Builds the 33-bit PCR base: bytes 0 to 3 fill bits 32 to 1, and the top bit of byte
            // 4 fills bit 0. The reserved bits and the 9-bit extension are ignored. Bytes 00 00 00
            // 01 80 give (1 shl 1) or 1 = 3.
            return (pcrBytes[0].toLong() and 0xffL) shl 25 or
                ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                ((pcrBytes[2].toLong() and 0xffL) shl 9) or
                ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                ((pcrBytes[4].toLong() and 0xffL) shr 7)
        }
        return -9223372036854775807L
    }

    /**
     * Thin wrapper; like any remember call, it must run on every composition, not inside a
     * condition.
     */
    @Composable
    fun <I, O> rememberResultLauncher(
        contract: ActivityResultContract<I, O>,
        onResult: (O) -> Unit
    ): ManagedActivityResultLauncher<I, O> {
        return rememberLauncherForActivityResult(contract, onResult)
    }

    /**
     * Thin wrapper that opts in to Accompanist's experimental permissions API for its caller.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun rememberPermissionsState(permissions: List<String>): MultiplePermissionsState {
        return rememberMultiplePermissionsState(permissions)
    }

    /**
     * Rounds half up toward positive infinity at one decimal: 2.25 becomes floor(23.0) / 10 = 2.3,
     * while -2.25 becomes floor(-22.0) / 10 = -2.2.
     */
    fun roundToOneDecimal(value: Double): Double {
        val scale = 10.0
        return Math.floor(value * scale + 0.5) / scale
    }

    fun installDefault(target: a10.e_2) {
        target.q(c10.c_2(a10.f0_2()))
    }

    /**
     * COOLDOWN counts as finished along with ENDED; every other phase returns false.
     */
    fun isFinishedPhase(phase: SessionPhase): Boolean {
        return phase == SessionPhase.COOLDOWN || phase == SessionPhase.ENDED
    }

    /**
     * Example: maxLength 10 and a 100-character value give the first 10 characters followed by
     * "***<90> CHARS TRUNCATED***". A 30-character value is returned unchanged, because 20 is
     * below 25. So is any value no longer than maxLength.
     */
    fun truncateString(maxLength: Int, value: String): String {
        val truncatedLength: Int = value.length - maxLength
        // Strings that would not get shorter than the marker are kept.
        return if (truncatedLength < 25) value else {
            StringBuilder().append(value.substring(0, maxLength)).append("***<").append(truncatedLength)
                .append("> CHARS TRUNCATED***").toString()
        }
    }

    /**
     * Throws StringIndexOutOfBoundsException when the range lies outside text, and trims
     * whitespace at both ends.
     */
    fun substringTrimmed(start: Int, end: Int, text: String): String {
        return text.substring(start, end).trim()
    }

    /**
     * Reads to end of stream into a queue of growing buffers, then joins them with concatChunks.
     * highestOneBit(0) is 0, so the first buffer is 128 bytes. Sizes grow fourfold below 4096 and
     * double after that: 128, 512, 2048, 8192, 16384. Each buffer is filled before the next is
     * allocated, so only the last can be partly filled, and totalRead tells concatChunks how many
     * bytes to keep.
     */
    @Throws(IOException::class)
    fun readAllBytes(inputStream: InputStream): ByteArray {
        val buffers: ArrayDeque<ByteArray> = ArrayDeque(20)
        var capacity = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var totalRead = 0
        while (totalRead < 2147483639) {
            // The last buffer shrinks so the total never exceeds the 2147483639-byte cap.
            val byteArray = ByteArray(Math.min(capacity, 2147483639 - totalRead))
            buffers.add(byteArray)
            var read = 0
            while (read < byteArray.size) {
                val count = inputStream.read(byteArray, read, byteArray.size - read)
                if (count == -1) {
                    return concatChunks(buffers, totalRead)
                }
                read += count
                totalRead += count
            }
            // Computed as a Long so growth past Int.MAX_VALUE is clamped instead of wrapping to a
            // negative size.
            val nextCapacity = capacity.toLong() * (if (capacity < 4096) 4 else 2)
            capacity = if (nextCapacity > 2147483647L) {
                Int.MAX_VALUE
            } else if (nextCapacity < Int.MIN_VALUE) {
                Int.MIN_VALUE
            } else {
                nextCapacity.toInt()
            }
        }
        // Having read exactly the cap, one more byte of input means the data cannot fit in one
        // array.
        if (inputStream.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return concatChunks(buffers, 2147483639)
    }

    /**
     * Adapts the blocking stream to a Ktor ByteReadChannel.
     */
    fun createInputReader(inputStream: InputStream): ByteReadChannel = inputStream.toByteReadChannel()

    /**
     * Walks one list level. Each String longer than maxLength is replaced by truncateString's
     * result, nested maps and collections are handled recursively, and the result totals items
     * trimmed and characters removed. Elements of any other type, including null and short
     * strings, are skipped.
     */
    @Suppress("UNCHECKED_CAST")
    fun truncateListStrings(maxLength: Int, list: MutableList<Any?>): TrimMetrics {
        var casesTruncated = 0
        var charsTruncated = 0
        // Elements are only replaced, never added or removed, so the size read once stays valid.
        val size = list.size
        for (i in 0 until size) {
            var itemContainer = list[i]
            val chars: Int
            if (itemContainer is String && itemContainer.length > maxLength) {
                list[i] = truncateString(maxLength, itemContainer)
                // Counts length minus maxLength for each string shortened here.
                chars = itemContainer.length - maxLength
                casesTruncated += 1
            } else {
                val result: TrimMetrics
                // Known mutable map and list classes are edited in place. Other maps and
                // collections are copied into mutable ones, and the trimmed copy is stored back in
                // this slot, leaving the original nested object untouched.
                if (isMapValue(itemContainer)) {
                    result = truncateMapStrings(maxLength, itemContainer as MutableMap<String, Any?>)
                } else if (itemContainer is ArrayList<*> || itemContainer is LinkedList<*> || itemContainer is CopyOnWriteArrayList<*> || itemContainer is Vector<*>) {
                    result = truncateListStrings(maxLength, itemContainer as MutableList<Any?>)
                } else if (itemContainer is Map<*, *>) {
                    val mutableMap = itemContainer.toMutableMap() as MutableMap<String, Any?>
                    itemContainer = mutableMap
                    result = truncateMapStrings(maxLength, mutableMap)
                } else if (itemContainer is Collection<*>) {
                    val mutableList: MutableList<Any?> = itemContainer.toMutableList()
                    itemContainer = mutableList
                    result = truncateListStrings(maxLength, mutableList)
                } else {
                    continue
                }
                // For in-place cases this writes back the same object; for copies it swaps in the
                // trimmed copy.
                list[i] = itemContainer
                casesTruncated += result.itemsTrimmed
                chars = result.dataTrimmed
            }
            charsTruncated += chars
        }
        return TrimMetrics(casesTruncated, charsTruncated)
    }

    @Suppress("UNCHECKED_CAST")
    fun truncateMapStrings(maxLength: Int, map: MutableMap<String, Any?>): TrimMetrics {
        var casesTruncated = 0
        var charsTruncated = 0

        for (entry in map.entries) {
            var itemContainer = entry.value
            val chars: Int
            if (itemContainer is String && itemContainer.length > maxLength) {
                val truncated = truncateString(maxLength, itemContainer)
                chars = itemContainer.length - maxLength
                entry.setValue(truncated)
                casesTruncated += 1
            } else {
                val result: TrimMetrics
                if (isMapValue(itemContainer)) {
                    result = truncateMapStrings(maxLength, itemContainer as MutableMap<String, Any?>)
                } else if (itemContainer is ArrayList<*> || itemContainer is LinkedList<*> || itemContainer is CopyOnWriteArrayList<*> || itemContainer is Vector<*>) {
                    result = truncateListStrings(maxLength, itemContainer as MutableList<Any?>)
                } else if (itemContainer is Map<*, *>) {
                    val mutableMap = itemContainer.toMutableMap() as MutableMap<String, Any?>
                    itemContainer = mutableMap
                    result = truncateMapStrings(maxLength, mutableMap)
                } else if (itemContainer is Collection<*>) {
                    val mutableList: MutableList<Any?> = itemContainer.toMutableList()
                    itemContainer = mutableList
                    result = truncateListStrings(maxLength, mutableList)
                } else {
                    continue
                }
                entry.setValue(itemContainer)
                casesTruncated += result.itemsTrimmed
                chars = result.dataTrimmed
            }
            charsTruncated += chars
        }

        return TrimMetrics(casesTruncated, charsTruncated)
    }

    /**
     * Returns a new lambda that forwards its three arguments to dispatch in the same order.
     */
    fun <A, B, C> createDispatcher(dispatch: (A, B, C) -> Unit): (A, B, C) -> Unit {
        return { first, second, third -> dispatch(first, second, third) }
    }

    /**
     * When either side is empty the other is returned as is, with no wrapper. Only two non-empty
     * sets are combined into a CompositeAnnotations; two empty sets return second.
     */
    fun combineAnnotations(first: Annotations, second: Annotations): Annotations {
        if (first.isEmpty()) {
            return second
        }
        if (second.isEmpty()) {
            return first
        }
        return CompositeAnnotations(first, second)
    }

    fun readKotlinMetadata(cls: Class<*>): ReflectKotlinClass? {
        return ReflectKotlinClass.Factory.create(cls)
    }

    /**
     * After unwrapping both operands, a Number paired with Undefined on either side gives
     * Float.NaN, a Float unlike the Double results elsewhere. Two Longs stay a Long when the
     * division is exact (6 / 3 gives 2L) and become a Double otherwise (7 / 2 gives 3.5). A zero
     * Long divisor gives positive infinity even for zero or negative dividends. Other number pairs
     * divide as doubles.
     */
    fun divideValues(lhs: Any, other: Any): Serializable {
        val a = unwrapValue(lhs)
        val b = unwrapValue(other)
        if (a is Number && b is Undefined || a is Undefined && b is Number) return Float.NaN
        if (a is Long && b is Long) {
            if (b == 0L) {
                return Double.POSITIVE_INFINITY
            }
            return if (a % b == 0L) {
                a / b
            } else a / b.toDouble()
        }
        if (a is Number && b is Number) {
            return a.toDouble() / b.toDouble()
        }
        // Divides each element by the number. Every element must be a Number, or the cast throws
        // ClassCastException.
        if (a is List<*> && b is Number) {
            val divisor = b.toDouble()
            val result = ArrayList<Double>(a.size)
            for (i in 0 until a.size) {
                result.add((a[i] as Number).toDouble() / divisor)
            }
            return result
        }
        // Both sides are parsed from their text, so "6" / 4 gives 1.5. Non-numeric text throws
        // NumberFormatException.
        if (a is CharSequence || b is CharSequence) {
            return a.toString().toDouble() / b.toString().toDouble()
        }
        throw IllegalStateException("Cant divide $a by $b")
    }

    fun formatMphSpeed(speedMps: Float): String {
        // 10 m/s gives 22.37 and is formatted as "22.4". format uses the default locale, so the
        // decimal separator can be a comma.
        val speedMph = (speedMps * 2.237).toFloat()
        return "%.1f".format(speedMph)
    }

    fun botDescriptionRes(difficulty: BotDifficulty): Int {
        // An exhaustive when, so a new difficulty constant will not compile until it has a
        // resource here.
        return when (difficulty) {
            BotDifficulty.EASY -> R.string.fc_bot_description_easy
            BotDifficulty.MEDIUM -> R.string.fc_bot_description_medium
            BotDifficulty.HARD -> R.string.fc_bot_description_hard
            BotDifficulty.BEAST -> R.string.fc_bot_description_beast
        }
    }

    /**
     * Maps each move to a fixed label by kind, variant and side. Punches become digit codes, body
     * punches add a "b" suffix, and sided moves put l or r into the label. A left Hook gives "3"
     * and a body right Uppercut gives "6b". Custom moves use their definition's name. Any unlisted
     * subtype or side throws NoWhenBranchMatchedException instead of returning a default.
     */
    fun moveName(move: Move): String = when (move) {
        is FreestyleMove -> "freestyle"
        is ResetMove -> "reset"
        is PunchMove -> when (val punch = move.punch) {
            // A punch move with no punch is labelled "0".
            null -> "0"
            is Jab -> "1"
            is Cross -> "2"
            is Hook -> when (punch.side) {
                is LeftSide -> "3"
                is RightSide -> "4"
                else -> throw NoWhenBranchMatchedException()
            }
            is Uppercut -> when (punch.side) {
                is LeftSide -> "5"
                is RightSide -> "6"
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        is BodyPunchMove -> when (val punch = move.punch) {
            // A body punch move with no punch is labelled "0b".
            null -> "0b"
            is Jab -> "1b"
            is Cross -> "2b"
            is Hook -> when (punch.side) {
                is LeftSide -> "3b"
                is RightSide -> "4b"
                else -> throw NoWhenBranchMatchedException()
            }
            is Uppercut -> when (punch.side) {
                is LeftSide -> "5b"
                is RightSide -> "6b"
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        is DefenseMove -> when (val defense = move.defense) {
            is Slip -> when (defense.side) {
                is LeftSide -> "slip l"
                is RightSide -> "slip r"
                else -> throw NoWhenBranchMatchedException()
            }
            is Roll -> when (defense.side) {
                is LeftSide -> "roll l"
                is RightSide -> "roll r"
                else -> throw NoWhenBranchMatchedException()
            }
            is LegBlock -> when (defense.side) {
                is LeftSide -> "ll bl"
                is RightSide -> "rl bl"
                else -> throw NoWhenBranchMatchedException()
            }
            is HandBlock -> when (defense.side) {
                is LeftSide -> "lh bl"
                is RightSide -> "rh bl"
                else -> throw NoWhenBranchMatchedException()
            }
            is Parry -> when (defense.side) {
                is LeftSide -> "l parry"
                is RightSide -> "r parry"
                else -> throw NoWhenBranchMatchedException()
            }
            is CheckHold -> "check hold"
            is Duck -> "duck"
            else -> throw NoWhenBranchMatchedException()
        }
        is SpecialtyMove -> when (val specialty = move.specialty) {
            is Lunge -> "lunge_0"
            is Situp -> "situp_0"
            is Plank -> "plank_0"
            is PotShot -> "pot shot"
            is PowerPunch -> "power punch"
            is SpeedPunch -> "speed punch"
            is SupermanPunch -> when (specialty.side) {
                is LeftSide -> "l superman punch"
                is RightSide -> "r superman punch"
                else -> throw NoWhenBranchMatchedException()
            }
            is OverhandPunch -> when (specialty.side) {
                is LeftSide -> "l overhand punch"
                is RightSide -> "r overhand punch"
                else -> throw NoWhenBranchMatchedException()
            }
            // SpinBackfist is compared with equals rather than checked with is, so this branch
            // matches values equal to it.
            SpinBackfist -> "spin bf"
            else -> throw NoWhenBranchMatchedException()
        }
        is ElbowMove -> when (val elbow = move.elbow) {
            is UpElbow -> when (elbow.side) {
                is LeftSide -> "lu elbow"
                is RightSide -> "ru elbow"
                else -> throw NoWhenBranchMatchedException()
            }
            is DownElbow -> when (elbow.side) {
                is LeftSide -> "ld elbow"
                is RightSide -> "rd elbow"
                else -> throw NoWhenBranchMatchedException()
            }
            is AcrossElbow -> when (elbow.side) {
                is LeftSide -> "la elbow"
                is RightSide -> "ra elbow"
                else -> throw NoWhenBranchMatchedException()
            }
            is SpinElbow -> "spin elbow"
            else -> throw NoWhenBranchMatchedException()
        }
        is FootworkMove -> when (val footwork = move.footwork) {
            is StepBack -> "back"
            is StepIn -> "step in"
            is SideStep -> when (footwork.side) {
                is LeftSide -> "step l"
                is RightSide -> "step r"
                else -> throw NoWhenBranchMatchedException()
            }
            is DropStep -> "drop step"
            else -> throw NoWhenBranchMatchedException()
        }
        is DrillMove -> when (move.drill) {
            is Burnout -> "burnout"
            is Coast -> "coast"
            is PowerCoast -> "power coast"
            is Shoeshine -> "shoeshine"
            is Sprint -> "sprint"
            is HighKnees -> "high knees"
            is Elevator -> "elevator"
            is LeftOnly -> "left only"
            is RightOnly -> "right only"
            is RhythmicBounce -> "rhythmic bounce"
            is Tempo -> "tempo"
            else -> throw NoWhenBranchMatchedException()
        }
        is KickMove -> when (val kick = move.kick) {
            is BasicKick -> when (kick.side) {
                is LeftSide -> "lk"
                is RightSide -> "rk"
                else -> throw NoWhenBranchMatchedException()
            }
            is SwitchKick -> when (kick.side) {
                is LeftSide -> "lsk"
                is RightSide -> "rsk"
                else -> throw NoWhenBranchMatchedException()
            }
            is FrontKick -> when (kick.side) {
                is LeftSide -> "lfk"
                is RightSide -> "rfk"
                else -> throw NoWhenBranchMatchedException()
            }
            is BodyKick -> when (kick.side) {
                is LeftSide -> "lbk"
                is RightSide -> "rbk"
                else -> throw NoWhenBranchMatchedException()
            }
            is HighKick -> when (kick.side) {
                is LeftSide -> "lhk"
                is RightSide -> "rhk"
                else -> throw NoWhenBranchMatchedException()
            }
            is AxeKick -> when (kick.side) {
                is LeftSide -> "lak"
                is RightSide -> "rak"
                else -> throw NoWhenBranchMatchedException()
            }
            is QuestionMarkKick -> when (kick.side) {
                is LeftSide -> "lqmk"
                is RightSide -> "rqmk"
                else -> throw NoWhenBranchMatchedException()
            }
            is CalfKick -> when (kick.side) {
                is LeftSide -> "lck"
                is RightSide -> "rck"
                else -> throw NoWhenBranchMatchedException()
            }
            is SpinningBackKick -> "spin bk"
            is SpinningHookKick -> "spin hk"
            is JumpingFrontKick -> "jump fk"
            else -> throw NoWhenBranchMatchedException()
        }
        is KneeMove -> when (val knee = move.knee) {
            is StraightKnee -> when (knee.side) {
                is LeftSide -> "l knee"
                is RightSide -> "r knee"
                else -> throw NoWhenBranchMatchedException()
            }
            is CircleKnee -> when (knee.side) {
                is LeftSide -> "l circle knee"
                is RightSide -> "r circle knee"
                else -> throw NoWhenBranchMatchedException()
            }
            is ClinchKnee -> "clinch and knee"
            else -> throw NoWhenBranchMatchedException()
        }
        is CustomMove -> move.definition.name
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Returns the normal parent when there is one. A view with no parent falls back to a parent
     * stored in its view_tree_disjoint_parent tag, and a missing tag or a tag of another type
     * gives null.
     */
    fun findViewTreeParent(view: View): ViewParent? {
        val parent = view.parent
        if (parent != null) return parent
        val tag = view.getTag(R.id.view_tree_disjoint_parent)
        return tag as? ViewParent
    }

    // Aligns targetOffset to the grid anchored at originOffset with step size interval.
    fun alignToStep(originOffset: Int, targetOffset: Int, interval: Int): Int = when {
        // Steps up from the origin: returns the largest grid point not above the target. Origin 3,
        // target 10, interval 4 gives floorMod(2 - 3, 4) = 3, so 10 - 3 = 7.
        interval > 0 && originOffset < targetOffset ->
            targetOffset -
                Math.floorMod(
                    Math.floorMod(targetOffset, interval) - Math.floorMod(originOffset, interval),
                    interval
                )

        // A zero step always throws, because the first branch needs a positive interval.
        interval == 0  ->
            throw IllegalArgumentException("Step is zero.")

        // Steps down from the origin: returns the smallest grid point not below the target. Origin
        // 10, target 3, interval -4 gives floorMod(2 - 3, 4) = 3, so 3 + 3 = 6.
        interval < 0 && originOffset > targetOffset ->
            targetOffset +
                Math.floorMod(
                    Math.floorMod(originOffset, -interval) - Math.floorMod(targetOffset, -interval),
                    -interval
                )

        else -> targetOffset
    }

    // Converts a bot difficulty level to its corresponding string resource for short name.
    fun botShortNameRes(difficulty: BotDifficulty): Int {
        return when (difficulty) {
            BotDifficulty.EASY -> R.string.fc_bot_short_name_easy
            BotDifficulty.MEDIUM -> R.string.fc_bot_short_name_medium
            BotDifficulty.HARD -> R.string.fc_bot_short_name_hard
            BotDifficulty.BEAST -> R.string.fc_bot_short_name_beast
        }
    }

    // Maps a single-bit type flag to its index.
    fun typeToIndex(type: Int): Int {
        // The index is the position of the single set bit, so 1 gives 0 and 512 gives 9. Zero,
        // combined flags such as 3, and values above 512 throw IllegalArgumentException.
        return when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }
    }
}
