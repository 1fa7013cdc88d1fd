package app.console2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import app.common.Timestamp
import app.console.settings.DrillInfoCompanion
import app.console.settings.DrillInfoViewModel
import app.swipe.SwipeTextMessage
import app.swipe.SwipeTextSpec
import app.theme5.Dimens
import app.theme5.ThemeColors
import app.theme5.headerBackground
import app.ui.buttons.ErrorTipButtons
import app.ui.common.GyroRow
import app.ui.dimens.ConsoleDimens
import app.ui.fonts.heavyFontFamily
import app.ui.fonts.regularFontFamily
import app.ui.onboarding.withTint
import app.ui.scaling.scaledDp
import app.ui.scaling.scaledSp
import com.cynenix.android.R
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.request.HttpRequestData
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.yield

abstract class BleScannerBase : ScannerListener {
  companion object {

    @JvmStatic
    @Composable
    fun DeviceInfo(info: DrillInfoCompanion) {
      val tint = if (MaterialTheme.colors.isLight) ThemeColors.DividerLight else ThemeColors.DividerDark
      val labelColor = if (MaterialTheme.colors.isLight) ThemeColors.Black else ThemeColors.White
      Column(
        modifier = Modifier
          .padding(horizontal = 16.dp)
          .withTint(RoundedCornerShape(Dimens.CornerRadius))
          .border(BorderStroke(1.dp, tint), RoundedCornerShape(Dimens.CornerRadius))
          .background(ThemeColors.CardBackground)
          .fillMaxWidth()
      ) {
        val softwareLabel = stringResource(R.string.label_software)
        // The cast throws ClassCastException unless info is a DrillInfoViewModel; the flows read
        // below exist only on that type.
        val viewModel = info as DrillInfoViewModel
        GyroRow(softwareLabel, viewModel.setFirmwareVersion.collectAsState().value)
        Divider(color = tint)
        GyroRow(stringResource(R.string.label_device), viewModel.deviceName)
        Divider(color = tint)
        GyroRow(stringResource(R.string.label_serial_number), viewModel.serialNumber.collectAsState().value)
        Divider(color = tint)
        val networkLabel = stringResource(R.string.label_network)
        val networkColor = viewModel.networkColor.collectAsState().value
        val networkName = viewModel.networkName.collectAsState().value
        GyroRow(
          label = networkLabel,
          value = networkName,
          valueColor = networkColor ?: labelColor,
          showArrow = true,
          onClick = { info.onNetworkClick() }
        )
      }
    }

    @JvmStatic
    fun Timestamp.secondsBetween(date: Timestamp): Double {
      // The result is positive when the receiver is later than date, and keeps fractional seconds,
      // so 1500 ms gives 1.5.
      val deltaSeconds = (toEpochMillis() - date.toEpochMillis()) / 1000.0
      return deltaSeconds
    }

    @JvmStatic
    @Composable
    fun SwipeText(
      text: String,
      message: SwipeTextMessage,
      colorMap: SwipeTextSpec,
      anchor: Modifier,
      swipeHint: () -> Unit
    ) {
      val position = remember { Animatable(0f) }
      val velocity = remember { Animatable(0f) }
      val alignment = remember { Animatable(0f) }
      // Horizontal sign of the movement: left-hand text drifts right, right-hand text drifts left
      val explosionScale = remember { if (message == SwipeTextMessage.LEFT) 1f else -1f }

      // Keyed on Unit, so the sequence runs once per entry into composition: move out, rise,
      // settle, then report the hint. Each animateTo suspends until it finishes, so the phases
      // never overlap.
      LaunchedEffect(Unit) {
        position.animateTo(1f)
        velocity.animateTo(1f)
        alignment.animateTo(1f)
        swipeHint()
      }

      val density = LocalDensity.current
      val startOffset = with(density) { (-10).dp.toPx() }
      val peakOffset = with(density) { colorMap.peakOffset.dp.toPx() }
      val endOffset = with(density) { 20.dp.toPx() }
      // Horizontal path: from -10dp to the peak offset while moving out, then towards +20dp while
      // settling, both mirrored by explosionScale. When settling completes it snaps to -50px times
      // explosionScale, and the end target of +20dp is not mirrored.
      val offsetX = when {
        position.value < 1f -> lerp(
          start = startOffset * explosionScale,
          stop = peakOffset * explosionScale,
          fraction = position.value
        )

        alignment.value < 1f -> lerp(
          start = peakOffset * explosionScale,
          stop = endOffset,
          fraction = alignment.value
        )

        else -> -50f * explosionScale
      }
      val riseDistance = with(density) { colorMap.riseDistance.dp.toPx() }
      // Vertical rise begins only after the horizontal move-out ends. It climbs to -riseDistance,
      // where negative means upward.
      val offsetY = when {
        position.value < 1f -> 0f
        velocity.value < 1f -> lerp(
          start = 0f,
          stop = -riseDistance,
          fraction = velocity.value
        )

        else -> -riseDistance
      }

      // Fades in over the first 10% of the move-out, stays opaque for the first 20% of settling,
      // then fades linearly to 0. For example, alignment 0.6 gives 1 - 0.4/0.8 = 0.5.
      val textAlpha = when {
        position.value < 0.1f -> position.value / 0.1f
        alignment.value < 0.2f -> 1f
        else -> 1f - ((alignment.value - 0.2f) / 0.8f)
      }

      // Grows from 0 to 1.7x during the move-out, then shrinks back to 1x during the first 10% of
      // the rise.
      val scale = when {
        position.value < 1f -> position.value * 1.7f
        velocity.value < 0.1f -> lerp(
          1.7f,
          1f,
          velocity.value / 0.1f
        )
        else -> 1f
      }
      val textColor = message.color
      val fontSize = scaledSp(colorMap.fontSize)
      val letterSpacing = scaledSp(1.28f)
      val fontFamily = heavyFontFamily()
      val textAlign = if (message == SwipeTextMessage.LEFT) TextAlign.Start else TextAlign.End
      val boxSize = 100.dp
      // The scaled result is discarded; the Text below uses the unscaled 100dp.
      scaledDp(boxSize)

      Text(
        text = text,
        modifier = Modifier.size(boxSize).graphicsLayer {
          translationX = offsetX
          translationY = offsetY
          alpha = textAlpha
          scaleX = scale
          scaleY = scale
        },
        color = textColor,
        fontSize = fontSize,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textAlign = textAlign
      )
    }

    /**
     * Runs [block] on the connection and turns connect timeouts into [ConnectTimeoutException].
     */
    @JvmStatic
    suspend fun <T> runTimeoutAware(
      connection: HttpURLConnection,
      request: HttpRequestData,
      block: (HttpURLConnection) -> T
    ): T {
      try {
        return block(connection)
      } catch (cause: Throwable) {
        // Before classifying the failure, yield lets a cancelled coroutine throw its
        // CancellationException here, so cancellation is not reported as a timeout.
        yield()
        // Only a SocketTimeoutException, or a ConnectException whose message contains "timed out"
        // (case-sensitive), counts as a connect timeout; everything else is rethrown unchanged.
        val isTimeout = if (cause is SocketTimeoutException) {
          true
        } else if (cause is ConnectException) {
          val message = cause.message
          message != null && message.contains("timed out", ignoreCase = false)
        } else {
          false
        }
        if (isTimeout) {
          // Falls back to the text "unknown" when the request carries no timeout capability or no
          // connect timeout, which is why the value is typed Any.
          val connectTimeout: Any = request.getCapabilityOrNull(HttpTimeoutCapability)?.connectTimeoutMillis ?: "unknown"
          throw ConnectTimeoutException(
            "Connect timeout has expired [url=" + request.url + ", connect_timeout=" + connectTimeout + " ms]",
            cause
          )
        }
        // A non-timeout failure is rethrown as the original exception so callers still see its own
        // type and stack.
        throw cause
      }
    }

    @JvmStatic
    @Composable
    fun MessageWithAction(
      message: String,
      imageRes: Int?,
      positiveActionText: String,
      onPositiveActionClick: () -> Unit
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .background(
            if (MaterialTheme.colors.isLight) ThemeColors.LightBackground else ThemeColors.Black,
            RectangleShape
          ),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Spacer(modifier = Modifier.height(50.dp))
        // With no image, the 32dp gap after it is also skipped, so the message sits directly under
        // the top spacer.
        if (imageRes != null) {
          Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.size(150.dp)
          )
          Spacer(modifier = Modifier.height(32.dp))
        }
        Text(
          text = message,
          modifier = Modifier.padding(horizontal = 42.dp),
          textAlign = TextAlign.Center,
          style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = regularFontFamily(),
            lineHeight = 24.sp
          )
        )
        Spacer(modifier = Modifier.height(50.dp))
        Column(
          modifier = Modifier.padding(horizontal = 24.dp)
        ) {
          ErrorTipButtons(
            positiveActionText,
            onPositiveActionClick,
            Modifier.fillMaxWidth()
          )
        }
        Spacer(modifier = Modifier.height(40.dp))
      }
    }

    /**
     * Lowercases ONLY ASCII A-Z, leaves all non-ASCII untouched.
     */
    @JvmStatic
    fun String.toLowerCaseAscii(): String {
      val result = StringBuilder(length)
      // Adds the fixed 'a' - 'A' code offset to each character, so the result is independent of
      // locale. This avoids cases such as Turkish dotless i, and non-ASCII letters keep their
      // case.
      for (i in 0 until length) {
        val c = this[i]
        result.append(
          if (c in 'A'..'Z') c + ('a' - 'A') else c
        )
      }
      return result.toString()
    }

    @JvmStatic
    @Composable
    fun renderToggleRow(
      title: String,
      isConsoleConnected: StateFlow<Boolean>,
      isConsoleReady: StateFlow<Boolean?>,
      onConsoleButtonClick: () -> Unit
    ) {
      val element = Modifier
        .fillMaxWidth()
        .background(
          color = MaterialTheme.colors.headerBackground,
          shape = RectangleShape
        )
        .padding(
          start = ConsoleDimens.HorizontalPadding,
          top = ConsoleDimens.TopPadding,
          end = ConsoleDimens.HorizontalPadding
        )
      Row(
        modifier = element,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = title,
          modifier = Modifier.weight(1.0f, fill = true),
          color = ThemeColors.TitleText,
          lineHeight = 18.sp,
          maxLines = 2,
          style = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = heavyFontFamily()
          ).copy(fontSize = 30.sp)
        )
        ConsoleButton(
          isConsoleConnected,
          isConsoleReady,
          onConsoleButtonClick
        )
      }
    }
  }
}
