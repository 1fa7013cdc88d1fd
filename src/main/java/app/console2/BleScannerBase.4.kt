package app.console2

import app.badge.ConsoleStatusStyle
import app.brush.Gradients
import app.checks.Preconditions
import app.common.Component
import app.composition.KeyHashes
import app.decoding.EncodedParametersView
import app.graphics.Color
import app.graphics.GraphicsDefaults
import app.graphics.SolidColor
import app.helpers.LayoutHelpers
import app.http.ParametersBuilder
import app.http.Url
import app.http.UrlBuilder
import app.image.Clipping
import app.image.Images
import app.layout.Arrangement
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.RowLayout
import app.material.MaterialIcon
import app.material.MaterialText
import app.measure.ContentScale
import app.params.ParameterUtils
import app.pathutil.Paths
import app.res.Painters
import app.resources.Resources
import app.runtime.Composer
import app.runtime.ComposerDefaults
import app.runtime.Updater
import app.scaling.Scaling
import app.shapes.RoundedShapes
import app.text.FontWeight
import app.textalign.TextAlign
import app.theme.Palette
import app.typography.TextStyles
import app.ui.UpgradeStyle
import app.ui.node.NodeFactories
import app.ui.util.Alignment
import app.ui.util.ModifierCompanion
import app.ui.util.ModifierMaterializer
import app.urlcodec.QueryStrings
import app.urlcodec.UrlPaths
import app.vector.CurveTo
import app.vector.HorizontalTo
import app.vector.ImageVector
import app.vector.ImageVectorBuilder
import app.vector.LineTo
import app.vector.MoveTo
import app.vector.PathNode
import app.vector.PathNodes
import app.vector.VectorDefaults
import com.cynenix.android.R
import java.util.ArrayList

/**
 * Holds composable banner and reconnect content plus URL builder copy helpers; all members live in
 * the companion so they are static entry points.
 */
abstract class BleScannerBase : Component {

    companion object {

        /**
         * Renders a full-width clickable upgrade banner: a background box, an image anchored
         * bottom-end with an optional gradient scrim, and a column with a title, a spacer and a
         * "learn more" row.
         */
        @JvmStatic
        fun UpgradeBanner(style: UpgradeStyle, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1304518126)
            // Bit 32 marks onClick as changed and 16 as unchanged; style contributes no bits, so a
            // new style alone does not mark the call dirty.
            val dirty = changed or (if (composer.changedInstance(onClick)) 32 else 16)
            // The body is skipped only when (dirty and 0x13) equals 18, that is, onClick is
            // unchanged and no forced recompose bit is set.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val modifier = ModifierCompanion.Instance
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), style.backgroundColor,
                    GraphicsDefaults.RectangleShape
                )
                val onClickChanged = (dirty and 0x70) == 32
                var clickHandler = composer.rememberedValue()
                // The click lambda is rebuilt only when onClick changed or nothing was remembered
                // yet, so later passes reuse the same lambda instance.
                if (onClickChanged || clickHandler === ComposerDefaults.Empty) {
                    clickHandler = { onClick() }
                    composer.updateRememberedValue(clickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = androidx.compose.foundation.a_2.f(background, false, clickHandler as () -> Unit, 7)
                val topStart = Alignment.TopStart
                val outerPolicy = BoxLayout.boxMeasurePolicy(topStart, false)
                val outerKeyHash = composer.compoundKeyHash.hashCode()
                val outerLocals = composer.currentCompositionLocalMap()
                val outerModifier = ModifierMaterializer.materialize(composer, clickable)
                val constructor = NodeFactories.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeFactories.SetMeasurePolicy
                Updater.set(composer, outerPolicy, setMeasurePolicy)
                val setLocals = NodeFactories.SetCompositionLocals
                Updater.set(composer, outerLocals, setLocals)
                val setKeyHash = NodeFactories.SetKeyHash
                // The key hash is written on first insertion or when the remembered hash differs;
                // writing it every pass is skipped to avoid redundant node updates.
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    KeyHashes.update(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                val setModifier = NodeFactories.SetModifier
                Updater.set(composer, outerModifier, setModifier)

                val imageBoxModifier = androidx.compose.foundation.layout.d_2.s(
                    androidx.compose.foundation.layout.b_2.a.a(modifier, Alignment.BottomEnd), 233f
                )
                val imagePolicy = BoxLayout.boxMeasurePolicy(topStart, false)
                val imageKeyHash = composer.compoundKeyHash.hashCode()
                val imageLocals = composer.currentCompositionLocalMap()
                val imageModifier = ModifierMaterializer.materialize(composer, imageBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, imagePolicy, setMeasurePolicy)
                Updater.set(composer, imageLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != imageKeyHash) {
                    KeyHashes.update(imageKeyHash, composer, imageKeyHash, setKeyHash)
                }
                Updater.set(composer, imageModifier, setModifier)
                val fillModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                Images.image(
                    Painters.painterResource(R.drawable.img_console_upsell, composer, 0), null, fillModifier, null,
                    ContentScale.Crop, 0.0f, null, composer, 25008, 104
                )
                // Each branch opens a replace group with its own key, so toggling showGradient
                // swaps the group instead of mismatching slots; the composer.end(false) below
                // closes whichever group was opened.
                if (style.showGradient) {
                    composer.startReplaceGroup(564721497)
                    val gradientModifier = androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0.8f
                    )
                    val scrim = Palette.Scrim
                    val transparent = Color.Transparent
                    BoxLayout.Box(
                        androidx.compose.foundation.a_2.a(
                            gradientModifier,
                            Gradients.verticalGradient(14, 0.0f, listOf(Color(scrim), Color(transparent)))
                        ),
                        composer, 0
                    )
                } else {
                    composer.startReplaceGroup(562370364)
                }
                composer.end(false)
                // Closes the image box node before the column is started as a sibling inside the
                // outer box.
                composer.end(true)

                val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, setMeasurePolicy)
                Updater.set(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Updater.set(composer, columnMaterialized, setModifier)
                val title = Resources.stringResource(R.string.label_upgrade_your_experience, composer)
                val smallSpacing = 16f
                val largeSpacing = 24f
                MaterialText.text(
                    title, androidx.compose.foundation.layout.a_2.p(modifier, largeSpacing, smallSpacing, 0.0f, 0.0f, 12),
                    style.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.title(composer),
                    composer, 0, 0, 65528
                )
                // The weight is the constant 1.0, so this check never fails here; a weight of zero
                // or less is rejected.
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The weighted spacer fills the column's remaining height and pushes the
                // learn-more row to the bottom.
                LayoutHelpers.weightedSpacer(1.0f, true, composer)

                // Only the bottom padding of 16 is set; mask 7 leaves start, top and end at their
                // defaults.
                val rowModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, rowPolicy, setMeasurePolicy)
                Updater.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Updater.set(composer, rowMaterialized, setModifier)
                val learnMore = Resources.stringResource(R.string.banner_message_learn_more, composer)
                val learnMoreModifier = androidx.compose.foundation.layout.a_2.p(modifier, largeSpacing, 0.0f, 8f, 0.0f, 10)
                val accent = Palette.Accent
                MaterialText.text(
                    learnMore, learnMoreModifier, accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyles.link(composer), composer, 48, 0, 65528
                )
                MaterialIcon.icon(
                    Painters.painterResource(R.drawable.ic_right_arrow, composer, 0), null,
                    androidx.compose.foundation.layout.d_2.o(modifier, 14f), accent, composer, 432, 0
                )
                // Closes the row, the column and the outer box.
                LayoutHelpers.endNodes(composer, true, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            // A null scope means nothing read here can trigger a recompose; otherwise the block
            // re-invokes with the same arguments.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { updatedComposer, _ -> UpgradeBanner(style, onClick, updatedComposer, changed) }
            }
        }

        /**
         * Shows the disconnected-console icon above a two-line "Reconnecting to Console…" label in
         * a rounded, translucent surface box whose sizes come from bleState.
         */
        @JvmStatic
        fun ReconnectingContent(bleState: ConsoleStatusStyle, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1398151007)
            // Bit 4 means bleState changed and 2 means unchanged; the body is skipped only when
            // the low bits equal 2.
            val dirty = changed or (if (composer.changed(bleState)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val topPadding = 2f
                // The scaled results of these scaleDp calls are discarded; the unscaled values are
                // what the modifiers receive.
                Scaling.scaleDp(topPadding, composer)
                val modifier = ModifierCompanion.Instance
                val padded = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val boxSize = bleState.boxSize()
                Scaling.scaleDp(boxSize, composer)
                val sized = androidx.compose.foundation.layout.d_2.s(padded, boxSize)
                val cornerRadius = bleState.cornerRadius()
                Scaling.scaleDp(cornerRadius, composer)
                val clipped = Clipping.clip(sized, RoundedShapes.rounded(cornerRadius))
                val surface = Palette.Surface
                // The background is the surface colour with bleState's alpha applied, drawn after
                // clipping, so it follows the rounded corners.
                val background = androidx.compose.foundation.a_2.b(
                    clipped, Color.copyWithAlpha(bleState.backgroundAlpha(), surface), GraphicsDefaults.RectangleShape
                )
                val horizontalPadding = bleState.horizontalPadding()
                Scaling.scaleDp(horizontalPadding, composer)
                val verticalPadding = bleState.verticalPadding()
                Scaling.scaleDp(verticalPadding, composer)
                val boxMod = androidx.compose.foundation.layout.a_2.m(background, horizontalPadding, verticalPadding)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(composer, boxMod)
                val constructor = NodeFactories.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeFactories.SetMeasurePolicy
                Updater.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeFactories.SetCompositionLocals
                Updater.set(composer, boxLocals, setLocals)
                val setKeyHash = NodeFactories.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    KeyHashes.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeFactories.SetModifier
                Updater.set(composer, boxMaterialized, setModifier)

                // The column fills the box height at fraction 1 and centres its children
                // horizontally.
                val columnModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, setMeasurePolicy)
                Updater.set(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Updater.set(composer, columnMaterialized, setModifier)

                // The icon vector is built once and cached for later compositions.
                var iconCache: ImageVector? = Resources.consoleDisconnectedIcon
                // Only the first composition builds the icon; every later call reads the stored
                // vector, so path edits appear only after the cache is empty again.
                if (iconCache == null) {
                    // Viewport and default size are both 40 by 36, so path coordinates map one to
                    // one onto the icon's units.
                    val builder = ImageVectorBuilder(
                        "IcWorkoutConsoleDisconnected", 40.0f, 36.0f, 40.0f, 36.0f, 0L, 0, false, 96
                    )
                    val bodyFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val bodyStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val defaultFillType = VectorDefaults.DefaultFillType
                    val bodyPath = Paths.startAt(4.016f, 11.949f)
                    bodyPath.curveTo(4.233f, 11.352f, 4.8f, 10.955f, 5.435f, 10.955f)
                    bodyPath.horizontalLineTo(35.695f)
                    bodyPath.curveTo(36.376f, 10.955f, 36.973f, 11.411f, 37.152f, 12.068f)
                    bodyPath.lineTo(39.073f, 19.112f)
                    bodyPath.curveTo(39.335f, 20.072f, 38.612f, 21.018f, 37.617f, 21.018f)
                    bodyPath.horizontalLineTo(2.873f)
                    bodyPath.curveTo(1.826f, 21.018f, 1.097f, 19.977f, 1.455f, 18.993f)
                    bodyPath.lineTo(4.016f, 11.949f)
                    bodyPath.close()
                    // Each outlined part uses a transparent fill, a colour stroke and a stroke
                    // width of 1.00629, with miter limit 4.
                    ImageVectorBuilder.addPath(
                        builder, bodyPath.nodes, 0, bodyFill, 1.0f, bodyStroke, 1.0f, 1.00629f, 0, 0, 4.0f
                    )
                    val leftSlotFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val leftSlotStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val leftSlotPath = Paths.startAt(7.459f, 13.298f)
                    leftSlotPath.curveTo(7.531f, 13.099f, 7.72f, 12.967f, 7.932f, 12.967f)
                    leftSlotPath.horizontalLineTo(9.752f)
                    leftSlotPath.curveTo(10.083f, 12.967f, 10.324f, 13.283f, 10.237f, 13.602f)
                    leftSlotPath.lineTo(9.139f, 17.628f)
                    leftSlotPath.curveTo(9.079f, 17.847f, 8.881f, 17.999f, 8.654f, 17.999f)
                    leftSlotPath.horizontalLineTo(6.468f)
                    leftSlotPath.curveTo(6.119f, 17.999f, 5.876f, 17.652f, 5.995f, 17.323f)
                    leftSlotPath.lineTo(7.459f, 13.298f)
                    leftSlotPath.close()
                    ImageVectorBuilder.addPath(
                        builder, leftSlotPath.nodes, 0, leftSlotFill, 1.0f, leftSlotStroke, 1.0f, 1.00629f, 0, 0, 4.0f
                    )
                    val rightSlotFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val rightSlotStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val rightSlotPath = Paths.startAt(32.791f, 13.298f)
                    rightSlotPath.curveTo(32.719f, 13.099f, 32.53f, 12.967f, 32.318f, 12.967f)
                    rightSlotPath.horizontalLineTo(30.499f)
                    rightSlotPath.curveTo(30.167f, 12.967f, 29.926f, 13.283f, 30.013f, 13.602f)
                    rightSlotPath.lineTo(31.111f, 17.628f)
                    rightSlotPath.curveTo(31.171f, 17.847f, 31.369f, 17.999f, 31.596f, 17.999f)
                    rightSlotPath.horizontalLineTo(33.782f)
                    rightSlotPath.curveTo(34.131f, 17.999f, 34.374f, 17.652f, 34.255f, 17.323f)
                    rightSlotPath.lineTo(32.791f, 13.298f)
                    rightSlotPath.close()
                    ImageVectorBuilder.addPath(
                        builder, rightSlotPath.nodes, 0, rightSlotFill, 1.0f, rightSlotStroke, 1.0f, 1.00629f, 0, 0, 4.0f
                    )
                    val innerLeftFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val innerLeftStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val innerLeftPath = Paths.startAt(14.542f, 13.378f)
                    innerLeftPath.curveTo(14.587f, 13.14f, 14.795f, 12.967f, 15.037f, 12.967f)
                    innerLeftPath.horizontalLineTo(17.01f)
                    innerLeftPath.curveTo(17.306f, 12.967f, 17.538f, 13.222f, 17.511f, 13.517f)
                    innerLeftPath.lineTo(17.138f, 17.542f)
                    innerLeftPath.curveTo(17.114f, 17.801f, 16.897f, 17.999f, 16.637f, 17.999f)
                    innerLeftPath.horizontalLineTo(14.292f)
                    innerLeftPath.curveTo(13.977f, 17.999f, 13.74f, 17.713f, 13.797f, 17.404f)
                    innerLeftPath.lineTo(14.542f, 13.378f)
                    innerLeftPath.close()
                    ImageVectorBuilder.addPath(
                        builder, innerLeftPath.nodes, 0, innerLeftFill, 1.0f, innerLeftStroke, 1.0f, 1.00629f, 0, 0, 4.0f
                    )
                    val innerRightFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val innerRightStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val innerRightPath = Paths.startAt(25.709f, 13.38f)
                    innerRightPath.curveTo(25.665f, 13.141f, 25.457f, 12.968f, 25.215f, 12.968f)
                    innerRightPath.horizontalLineTo(23.242f)
                    innerRightPath.curveTo(22.946f, 12.968f, 22.714f, 13.223f, 22.741f, 13.517f)
                    innerRightPath.lineTo(23.114f, 17.543f)
                    innerRightPath.curveTo(23.138f, 17.802f, 23.355f, 17.999f, 23.615f, 17.999f)
                    innerRightPath.horizontalLineTo(25.96f)
                    innerRightPath.curveTo(26.275f, 17.999f, 26.512f, 17.714f, 26.455f, 17.405f)
                    innerRightPath.lineTo(25.709f, 13.38f)
                    innerRightPath.close()
                    ImageVectorBuilder.addPath(
                        builder, innerRightPath.nodes, 0, innerRightFill, 1.0f, innerRightStroke, 1.0f, 1.00629f, 0, 0, 4.0f
                    )
                    val baseFill = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val basePath = ArrayList<PathNode>(32)
                    basePath.add(MoveTo(1.006f, 20.516f))
                    basePath.add(HorizontalTo(39.245f))
                    basePath.add(LineTo(38.927f, 21.47f))
                    basePath.add(CurveTo(38.516f, 22.703f, 37.362f, 23.535f, 36.063f, 23.535f))
                    basePath.add(HorizontalTo(4.634f))
                    basePath.add(CurveTo(3.625f, 23.535f, 2.682f, 23.03f, 2.122f, 22.19f))
                    basePath.add(LineTo(1.006f, 20.516f))
                    basePath.add(PathNodes.Close)
                    // The base strip is filled, not stroked, so its stroke is null and its width
                    // is 0.
                    ImageVectorBuilder.addPath(builder, basePath, 0, baseFill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
                    val baseLineFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val baseLineStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val baseLinePath = ArrayList<PathNode>(32)
                    baseLinePath.add(MoveTo(5.534f, 25.044f))
                    baseLinePath.add(LineTo(34.717f, 25.044f))
                    // The base line and the slash use cap value 1, unlike the default 0 of the
                    // closed shapes.
                    ImageVectorBuilder.addPath(
                        builder, baseLinePath, 0, baseLineFill, 1.0f, baseLineStroke, 1.0f, 1.00629f, 1, 0, 4.0f
                    )
                    val slashShadowFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val slashShadowStroke = SolidColor(GraphicsDefaults.colorFromLong(4278190080L))
                    val slashShadowPath = ArrayList<PathNode>(32)
                    slashShadowPath.add(MoveTo(27.384f, 6.134f))
                    slashShadowPath.add(LineTo(12.518f, 30.663f))
                    // The shadow slash is drawn first, is wider (2.26415) and is offset slightly
                    // from the slash, so the lighter slash drawn after it sits on top.
                    ImageVectorBuilder.addPath(
                        builder, slashShadowPath, 0, slashShadowFill, 1.0f, slashShadowStroke, 1.0f, 2.26415f, 0, 0, 4.0f
                    )
                    val slashFill = SolidColor(GraphicsDefaults.colorFromInt(0))
                    val slashStroke = SolidColor(GraphicsDefaults.colorFromLong(4293281366L))
                    val slashPath = ArrayList<PathNode>(32)
                    slashPath.add(MoveTo(25.574f, 5.938f))
                    slashPath.add(LineTo(10.708f, 30.466f))
                    ImageVectorBuilder.addPath(
                        builder, slashPath, 0, slashFill, 1.0f, slashStroke, 1.0f, 1.50943f, 1, 0, 4.0f
                    )
                    // Built once, then stored in the shared resource slot for later calls.
                    iconCache = builder.build()
                    Resources.consoleDisconnectedIcon = iconCache
                }
                val iconSize = 40f
                Scaling.scaleDp(iconSize, composer)
                Images.vectorImage(
                    iconCache, null, androidx.compose.foundation.layout.d_2.s(modifier, iconSize), null, null,
                    composer, 48, 120
                )
                val textColor = Palette.OnSurface
                val bold = FontWeight.Bold
                val fontSize = Scaling.scaleSp(bleState.fontSize(), composer)
                val lineHeight = Scaling.scaleSp(bleState.lineHeight(), composer)
                MaterialText.text(
                    "Reconnecting\nto Console\u2026", null, textColor, fontSize, bold, null, 0L, TextAlign(3),
                    lineHeight, 0, false, 2, 0, null, null, composer, 196614, 3072, 121298
                )
                // The first end closes the column and the second closes the surface box, in the
                // reverse order they were opened.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { updatedComposer, _ -> ReconnectingContent(bleState, updatedComposer, changed) }
            }
        }

        /** Copies every component of [url] into this builder. */
        @JvmStatic
        fun UrlBuilder.copyFrom(url: UrlBuilder) {
            protocol = url.protocol
            host = url.host
            updatePort(url.port)
            encodedPathSegments = url.encodedPathSegments
            encodedUser = url.encodedUser
            encodedPassword = url.encodedPassword
            // parameters is an encoded view over the same builder, so both fields always reflect
            // one parameter set.
            val settings = ParametersBuilder(3)
            ParameterUtils.appendAll(settings, url.encodedParameters)
            encodedParameters = settings
            parameters = EncodedParametersView(2, settings)
            encodedFragment = url.encodedFragment
            trailingQuery = url.trailingQuery
        }

        /** Copies every component of [request] into this builder. */
        @JvmStatic
        fun UrlBuilder.applyRequest(request: Url) {
            protocol = request.protocolOrNull
            host = request.host
            // A port of 0 means none was given, so the protocol's default port is used.
            val specifiedPort = request.specifiedPort
            var port: Int? = specifiedPort
            if (specifiedPort == 0) {
                port = null
            }
            // With no explicit port, this builder stores the protocol's default port; for example,
            // a request without a port on a protocol whose default is 443 ends up with port 443.
            updatePort(port ?: request.protocol.defaultPort)
            // The path is set from its already encoded form, so it is not encoded a second time.
            UrlPaths.setEncodedPath(this, request.lazyEncodedPath.value as String)
            encodedUser = request.lazyEncodedUser.value as String
            encodedPassword = request.lazyEncodedPassword.value as String
            val theirOptions = ParametersBuilder(3)
            // The encoded query string is parsed into a new parameter set; an empty query yields
            // no parameters.
            theirOptions.appendAll(QueryStrings.parse(request.lazyEncodedQuery.value as String))
            encodedParameters = theirOptions
            // Like encodedParameters, this view wraps the same builder, so the two stay in step.
            parameters = EncodedParametersView(2, theirOptions)
            encodedFragment = request.lazyEncodedFragment.value as String
            trailingQuery = request.trailingQuery
        }
    }
}
