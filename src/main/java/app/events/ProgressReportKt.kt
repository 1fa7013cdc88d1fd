/*
 * Builds a Compose screen that reports a program's progress. The top-level screen draws a title
 * bar, then switches on the view model's load state to show an error dialog, a centered spinner,
 * or, once loaded with a screen state present, a scrollable report. That report has a header, a
 * progress-bar row and four bordered detail rows. Both the load state and the screen data come
 * from flows on the view model, collected as Compose state, so the screen recomposes when either
 * changes. Small standalone helpers sit alongside: a card, a scale modifier, float packing, a
 * suspending wait for a lifecycle to reach STARTED, a version-checked reader for Kotlin built-in
 * package fragments, and an arrow icon built once and cached.
 */
package app.events

import android.support.v4.media.session.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import app.image.RemoteImage
import app.network3.ScreenUtils
import app.profile4.ComposeScreens
import app.progress.ProgramProgressReportScreenState
import app.progress.ProgramProgressReportViewModel
import app.progress.ProgressReportRow
import app.settings3.LazyProvider
import app.theme5.AppTheme
import app.theme5.Dimens
import app.theme5.ThemeColors
import app.typography.AppTextStyles
import app.ui.tracker.TrackerScreenKt
import app.ui.util.StringResources
import app.ui4.WeightedLabelContent
import app.util.AppHelpers
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import com.cynenix.android.R
import java.io.InputStream
import kotlin.coroutines.resume
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlinx.coroutines.suspendCancellableCoroutine

var cachedIconOne: ImageVector? = null

var cachedIconTwo: ImageVector? = null

/**
 * Null until getArrowDropUpIcon first runs; after that it holds the built vector that every later
 * call returns.
 */
var arrowDropUpCache: ImageVector? = null

var cachedIconThree: ImageVector? = null

/**
 * Only a highlighted card gets the pink background and a click handler; when highlighted is false
 * the card uses the surface color and onClick is never attached, so taps do nothing.
 */
@Composable
public fun SelectableCard(
  labelResId: Int,
  highlighted: Boolean = true,
  showIcon: Boolean = true,
  onClick: () -> Unit,
) {
  val background = if (highlighted) ThemeColors.pink else MaterialTheme.colors.surface
  val clickableModifier = if (highlighted) Modifier.clickable(onClick = onClick) else Modifier
  Surface(
    modifier = clickableModifier,
    shape = RoundedCornerShape(Dimens.cornerRadius),
    color = background,
  ) {
    WeightedLabelContent(labelResId, highlighted, showIcon)
  }
}

// Packs the same float into both the high and the low 32 bits
public fun packFloatPair(value: Float): Long {
  // toRawBits keeps the exact bit pattern; widening to Long sign-extends, so a negative float has
  // its upper 32 bits all set at this point.
  val bits = value.toRawBits().toLong()
  // The shift drops those sign-extended upper bits and the mask keeps only the low 32, so 1.0f
  // (raw 0x3F800000) packs to 0x3F8000003F800000.
  return (bits shl 32) or (bits and 0xffffffffL)
}

@Composable
public fun ProgressReportScreen(state: ProgramProgressReportViewModel) {
  val background = MaterialTheme.colors.surface
  Column(
    modifier = Modifier.background(background).fillMaxSize(),
  ) {
    val title = StringResources.stringResource(R.string.progress_report_screen_title)
    val closeIcon = ScreenUtils.getFilledCloseIcon()
    val closeTint = ThemeColors.white
    val backgroundTint = ThemeColors.black
    // Keyed on state, so a new close handler is created only when a different view model is passed
    // and recompositions reuse the same instance.
    val onClose = remember(state) { LazyProvider(27, state) }
    b_2.e(title, null, closeIcon, onClose, closeTint, backgroundTint)
    ReportStateContent(state)
  }
}

/**
 * Reached only after loading is done and a non-null screen state exists; everything is stacked in
 * one vertically scrollable column.
 */
@Composable
private fun ProgressReportContent(screenState: ProgramProgressReportScreenState) {
  val scrollState = ComposeScreens.rememberScrollState()
  val background = AppTheme.getTextColor(MaterialTheme.colors)
  val backgroundModifier = Modifier.background(background)
  val fillModifier = backgroundModifier.fillMaxSize()
  val scrollableModifier = ComposeScreens.scrollable(fillModifier, scrollState, true)
  Column(
    modifier = scrollableModifier,
  ) {
    Column(
      modifier = Modifier.background(ThemeColors.black).fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Spacer(Modifier.height(4.dp))
      Text(
        text = screenState.title,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = ThemeColors.white,
        style = AppTextStyles.titleTextStyle(),
      )
      Spacer(Modifier.height(48.dp))
      // Previews show a plain placeholder instead of loading the image
      if (LocalInspectionMode.current) {
        Box(Modifier.size(144.dp).background(Color.LightGray))
      } else {
        RemoteImage(screenState.imageUrl, null, Modifier.size(144.dp))
      }
      Spacer(Modifier.height(16.dp))
      Text(
        text = screenState.headline,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = ThemeColors.white,
        style = AppTextStyles.labelTextStyle(),
      )
      Spacer(Modifier.height(4.dp))
      Text(
        text = screenState.description,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = ThemeColors.secondaryText,
        style = AppTextStyles.bodyTextStyle(),
      )
      Spacer(Modifier.height(32.dp))
    }
    Spacer(Modifier.height(24.dp))
    // Modifier order sets the geometry: outer padding first insets the border 16dp from the screen
    // edges, then fillMaxWidth, then inner padding keeps content 16dp inside the border.
    val rowBackgroundModifier = Modifier.padding(horizontal = 16.dp)
        .border(1.dp, MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
    val rowFillModifier = rowBackgroundModifier.fillMaxWidth()
    val rowPaddingModifier = rowFillModifier.padding(horizontal = 16.dp, vertical = 16.dp)
    Row(
      modifier = rowPaddingModifier,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f) gives the label and bar all the width left after the 16dp spacer and the fixed
      // 48dp image.
      Column(Modifier.weight(1f)) {
        Text(
          text = screenState.progressLabel,
          style = AppTextStyles.titleTextStyle(),
        )
        Spacer(Modifier.height(4.dp))
        // LinearProgressIndicator reads progress as a fraction from 0 to 1; the track uses the
        // border color at 20% alpha.
        LinearProgressIndicator(
          progress = screenState.progress,
          modifier = Modifier.fillMaxWidth(),
          backgroundColor = AppTheme.getBorderColor(MaterialTheme.colors).copy(alpha = 0.2f),
        )
      }
      Spacer(Modifier.width(16.dp))
      RemoteImage(screenState.progressImageUrl, null, Modifier.size(48.dp))
    }
    Spacer(Modifier.height(12.dp))
    // The four detail rows differ only by the index passed to ProgressReportRow, 0 through 3.
    RoundedContainer { ProgressReportRow(screenState, 0) }
    Spacer(Modifier.height(12.dp))
    RoundedContainer { ProgressReportRow(screenState, 1) }
    Spacer(Modifier.height(12.dp))
    RoundedContainer { ProgressReportRow(screenState, 2) }
    Spacer(Modifier.height(12.dp))
    RoundedContainer { ProgressReportRow(screenState, 3) }
    Spacer(Modifier.height(48.dp))
  }
}

@Composable
private fun ReportStateContent(viewModel: ProgramProgressReportViewModel) {
  // The load state chooses the branch and the screen state supplies the data; they are collected
  // separately, so LoadDone with a still-null screen state draws an empty box.
  val state = viewModel.progressReportState.collectAsState()
  val screenState = viewModel.screenState.collectAsState()
  // NamedOpponent and IdleState are matched by type, LoadDone by equality; a value matching none
  // of them draws nothing.
  when (state.value) {
    is NamedOpponent -> {
      val errorMessage = TrackerScreenKt.getErrorMessage(state.value)
      // remember keeps one no-op lambda across recompositions; dismissing does not change the load
      // state, so this branch keeps being chosen while the error state lasts.
      val onDismiss = remember { {} }
      AppHelpers.ErrorDialog(message = errorMessage, onDismiss = onDismiss)
    }
    is IdleState -> {
      Box(
        modifier = Modifier.fillMaxSize(),
      ) {
        CircularProgressIndicator(Modifier.align(Alignment.Center))
      }
    }
    LoadDone -> {
      Box(
        modifier = Modifier.fillMaxSize(),
      ) {
        val progressScreenState = screenState.value
        if (progressScreenState != null) {
          ProgressReportContent(progressScreenState)
        }
      }
    }
  }
}

/**
 * Same inset, border and padding chain as the progress row, but the border color follows the light
 * or dark theme and the vertical padding is 20dp instead of 16dp.
 */
@Composable
private fun RoundedContainer(content: @Composable () -> Unit) {
  val backgroundColor = if (MaterialTheme.colors.isLight) ThemeColors.borderLight else ThemeColors.borderDark
  val backgroundModifier = Modifier.padding(horizontal = 16.dp)
      .border(1.dp, backgroundColor, RoundedCornerShape(8.dp))
  val fillModifier = backgroundModifier.fillMaxWidth()
  val paddingModifier = fillModifier.padding(horizontal = 16.dp, vertical = 20.dp)
  Row(
    modifier = paddingModifier,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    content()
  }
}

public fun applyScale(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier {
  // Identity scale returns the modifier unchanged so no graphics layer is added; any other pair,
  // such as 2f and 1f, adds a layer that draws the content twice as wide.
  if (scaleX == 1.0f && scaleY == 1.0f) return modifier
  return modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY)
}

public suspend fun Lifecycle.awaitLifecycleStarted() {
  // Lifecycle states are ordered, so RESUMED also passes this check and the function returns
  // without suspending.
  if (currentState >= Lifecycle.State.STARTED) return
  // Kept outside the suspending block so finally can remove the observer whether the wait resumes
  // on ON_START or is cancelled.
  var observer: LifecycleObserver? = null
  try {
    suspendCancellableCoroutine<Unit> { continuation ->
      val startedObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
          continuation.resume(Unit)
        }
      }
      observer = startedObserver
      // Registered inside the block so the continuation exists before any event can reach the
      // observer.
      addObserver(startedObserver)
    }
  } finally {
    val registered = observer
    if (registered != null) {
      removeObserver(registered)
    }
  }
}

public fun readBuiltInPackageFragment(
  fqName: FqName,
  storageManager: StorageManager,
  module: ModuleDescriptor,
  inputStream: InputStream,
): BuiltInsPackageFragmentImpl {
  val expectedVersion = BuiltInsBinaryVersion.INSTANCE
  // use closes the stream after both the version header and the proto body are read from it, in
  // that order.
  val (proto, version) = inputStream.use { stream ->
    val version = BuiltInsBinaryVersion.readFrom(stream)
    // A major of 0 matches only when the expected major is also 0 and the minors are equal;
    // otherwise majors must match and the file's minor may be lower or equal, so expected 1.5
    // accepts 1.3 but rejects 1.6 or 2.0.
    val compatible = if (version.major == 0) {
      expectedVersion.major == 0 && version.minor == expectedVersion.minor
    } else {
      version.major == expectedVersion.major && version.minor <= expectedVersion.minor
    }
    val proto = if (compatible) {
      // The built-ins extensions are registered before parsing so the parser can read those
      // extension fields from the fragment.
      val extensionRegistry = ExtensionRegistryLite.newInstance()
      BuiltInsProtoBuf.registerAllExtensions(extensionRegistry)
      ProtoBuf.PackageFragment.parseFrom(stream, extensionRegistry)
    } else {
      null
    }
    proto to version
  }
  // An incompatible version leaves proto null, which is turned into an exception here, after the
  // stream is closed, naming both the expected and the actual version.
  if (proto == null) {
    throw UnsupportedOperationException(
        "Kotlin built-in definition format version is not supported: expected $expectedVersion, actual $version. Please update Kotlin"
    )
  }
  return BuiltInsPackageFragmentImpl(fqName, storageManager, module, proto, version)
}

public fun getArrowDropUpIcon(): ImageVector {
  val cached = arrowDropUpCache
  // Later calls return the first built vector without rebuilding it.
  if (cached != null) return cached
  val iconImageVector = ImageVector.Builder(
    name = "Outlined.ArrowDropUp",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24.0f,
    viewportHeight = 24.0f,
    autoMirror = false,
  )
  // The path is a triangle in the 24 by 24 viewport: from (7,14) up to (12,9), down to (17,14),
  // back horizontally to x 7, then closed.
  val pathNodes = ArrayList<PathNode>(32)
  pathNodes.add(PathNode.MoveTo(7.0f, 14.0f))
  pathNodes.add(PathNode.RelativeLineTo(5.0f, -5.0f))
  pathNodes.add(PathNode.RelativeLineTo(5.0f, 5.0f))
  pathNodes.add(PathNode.HorizontalTo(7.0f))
  pathNodes.add(PathNode.Close)
  // Solid black fill with NonZero winding; stroke is null, so the stroke width, cap, join and
  // miter values have no visible effect.
  iconImageVector.addPath(
    pathData = pathNodes,
    pathFillType = PathFillType.NonZero,
    fill = SolidColor(Color.Black),
    fillAlpha = 1.0f,
    stroke = null,
    strokeAlpha = 1.0f,
    strokeLineWidth = 1.0f,
    strokeLineCap = StrokeCap.Butt,
    strokeLineJoin = StrokeJoin.Bevel,
    strokeLineMiter = 1.0f,
  )
  // Stored before returning so every later call takes the cached branch.
  arrowDropUpCache = iconImageVector.build()
  return arrowDropUpCache!!
}
