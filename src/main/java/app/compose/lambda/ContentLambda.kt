@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.compose.lambda

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.invite.state.InviteState
import app.invite.ui.InviteSheetHost
import app.material.ColorAnimations
import app.material.TextUnits
import androidx.compose.ui.platform.LocalContext

import app.runtime.ComposerUtils
import androidx.compose.runtime.Composer

import androidx.compose.runtime.State
import androidx.compose.ui.node.ComposeUiNode

import com.cynenix.base.model.WorkoutTrainer
import com.cynenix.base.model.user.UserProfile

import d3.c0_2

import app.callbacks4.t_2

import java.time.LocalDateTime

import androidx.compose.ui.Modifier

import app.scaling.Scaling

import p00.d0_2

import kotlinx.coroutines.flow.StateFlow

import app.material.MaterialText

import u20.l_2

import androidx.compose.ui.graphics.RectangleShape
import w1.r0_2

import y.a0_2
import y.b0_2
import y.n_2

import z2.f0_2
import z2.n0_2

import app.sessiondetail.r_2

import app.achievements.ui.v_2

/**
 * One three-argument lambda class serves many call sites; kind picks the body and valueA/valueB
 * carry the two captured values, each cast to the type that branch expects. A kind not listed
 * falls through to the battery chip branch.
 */
class ContentLambda(
    val kind: Int,
    val valueA: Any?,
    val valueB: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Each pointer change that passes the H filter is forwarded into dragState.K as a delta; N is
     * reset to 0 on every call, whether or not the change is accepted.
     */
    private fun onDrag(p1: Any?, p2: Any?, p3: Any?): Any {
        val dragState = valueA as b0_2
        val pointerScope = valueB as j2.e_2
        val change = p1 as t_2
        val previous = p2 as t_2
        val offset = p3 as v1.c_2
        // Reset before the filter runs, so it is cleared even for changes that are then ignored.
        dragState.N = 0L
        if (dragState.H.invoke(change) as Boolean) {
            if (!dragState.M) {
                // The channel is created lazily on the first accepted change and kept for later
                // ones, so only one channel exists per drag state.
                if (dragState.K == null) {
                    // Int.MAX_VALUE capacity lets deltas be queued without the drag callback
                    // waiting on the consumer.
                    dragState.K = l_2.b(Int.MAX_VALUE, 6, null)
                }
                // M is set before the coroutine is launched, so a second change arriving at once
                // does not start another one.
                dragState.M = true
                // The launched coroutine is started only once while M stays true; it takes the
                // state so it can drain K.
                d0_2.y(dragState.I0(), null, null, a0_2(dragState, null), 3)
            }
            // Called only for accepted changes, before the delta is computed; rejected changes are
            // left untouched.
            v1.b_2.u(pointerScope, change, 0L)
            // The delta is derived from the previous change's c and the offset's a.
            val delta = v1.c_2.g(previous.c, offset.a)
            val channel = dragState.K
            // Safe call: if K was cleared elsewhere after the check above, the delta is dropped
            // rather than throwing.
            channel?.m(n_2(delta))
        }
        return Unit
    }

    /**
     * p2 is the composer in every composable branch; p1 and p3 are used only where a branch reads
     * a scope, index, span range or changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val files = valueA as cl.a_2
                val fileType = valueB as qi.b_2
                val composer = p2 as Composer
                l_2.a(
                    files.f,
                    ComposerUtils.rememberComposableLambda(
                        -1730326844,
                        d_2(fileType, 0),
                        composer
                    ),
                    composer,
                    48
                )
                return Unit
            }
            1 -> {
                val sectionHeading = valueA as al.k
                val config = valueB as ig.c_2
                val composer = p2 as Composer
                zf.i_2.k(sectionHeading, config, composer, 0)
                return Unit
            }
            2 -> {
                val style = valueA as dk.c_2
                val bpmStr = valueB as String?
                val composer = p2 as Composer
                val labelSize = style.h()
                Scaling.scaleDp(labelSize, composer)
                val bpmSize = style.c()
                Scaling.scaleDp(bpmSize, composer)
                // Sizes come from style and are passed through ai.c_2.a before use; the same
                // pattern repeats for each dimension below.
                val labelModifier = Modifier.size(labelSize.dp, bpmSize.dp)
                val padH = style.a()
                Scaling.scaleDp(padH, composer)
                val rowModifier = backgroundOf(
                    labelModifier.clip(roundedShape(
                        padH
                    )),
                    el.a_2.a,
                    RectangleShape
                )
                val fillMax = 1f
                Scaling.scaleDp(fillMax, composer)
                // One text colour is shared by the background tint, the bpm text and the BPM label
                // so they stay matched.
                val textColor = uh.c_2.b
                // Background is the text colour at 10% alpha.
                val hrmBrush = withAlpha(
                    0.1f,
                    textColor
                )
                val levelRadius = style.a()
                Scaling.scaleDp(levelRadius, composer)
                val levelModifier = borderOf(
                    rowModifier,
                    fillMax,
                    hrmBrush,
                    RoundedCornerShape(levelRadius.dp)
                )
                val centerVertical = Alignment.CenterVertically
                val row = ComposerUtils.rowMeasurePolicy(
                    Arrangement.Center,
                    centerVertical,
                    composer,
                    54
                )
                // Node setup order: read the key hash and locals, build the modifier, then either
                // create the node (inserting) or reuse it, then set policy, locals, key hash and
                // modifier. Each pushed node needs a matching composer.q(true) later.
                val currentCompositeKeyHash = composer.compoundKeyHash
                val compositionLocalMap = composer.currentCompositionLocalMap
                val levelModifier2 = ComposerUtils.materializeModifier(composer, levelModifier)
                val factory = ComposeUiNode.Constructor
                // composer.S is true only while inserting new content; otherwise the existing node
                // is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.set(composer, row, ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(composer, compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when it differs from the stored one,
                // avoiding a redundant update on recomposition.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    ComposerUtils.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }
                ComposerUtils.set(composer, levelModifier2, ComposeUiNode.SetModifier)
                // The live heart-rate icon is built once and cached.
                var iconPainter = si.f_2.a_3
                if (iconPainter == null) {
                    // Viewport and default size are both 25 by 25, so path coordinates are in that
                    // 25-unit space.
                    val iconBuilder = c2.e_2("IcZenveTia", 25.0f, 25.0f, 25.0f, 25.0f, 0L, 0, false, 96)
                    iconBuilder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, bx.w_2.q)
                    val path = vz.a_2.c(5.1f, 10.0f)
                    path.w(
                        0.0f,
                        -2.4f,
                        1.9f,
                        -4.3f,
                        4.2f,
                        -4.3f
                    )
                    path.w(
                        1.2f,
                        0.0f,
                        2.3f,
                        0.5f,
                        3.0f,
                        1.3f
                    )
                    path.C(
                        0.8f,
                        0.8f
                    )
                    path.C(
                        0.7f,
                        -0.8f
                    )
                    path.w(
                        0.8f,
                        -0.8f,
                        1.9f,
                        -1.3f,
                        3.0f,
                        -1.3f
                    )
                    path.s(
                        4.2f,
                        4.2f,
                        4.0f,
                        5.7f,
                        true
                    )
                    path.s(
                        8.0f,
                        8.0f,
                        -1.6f,
                        2.7f,
                        true
                    )
                    path.s(
                        24.8f,
                        24.8f,
                        -5.5f,
                        4.6f,
                        true
                    )
                    path.C(
                        -0.6f,
                        0.4f
                    )
                    path.s(
                        24.2f,
                        24.2f,
                        -3.0f,
                        -1.9f,
                        true
                    )
                    path.B(
                        9.0f,
                        18.8f
                    )
                    path.s(
                        25.1f,
                        25.1f,
                        3.7f,
                        2.4f,
                        false
                    )
                    path.C(
                        0.5f,
                        -0.9f
                    )
                    path.C(
                        -0.5f,
                        0.9f
                    )
                    path.C(
                        0.5f,
                        0.2f
                    )
                    path.C(
                        0.5f,
                        -0.3f
                    )
                    path.C(
                        -0.5f,
                        -0.8f
                    )
                    path.C(
                        0.5f,
                        0.8f
                    )
                    path.A(0.1f)
                    path.s(
                        26.0f,
                        26.0f,
                        1.1f,
                        -0.8f,
                        false
                    )
                    path.s(
                        43.6f,
                        43.6f,
                        5.9f,
                        -4.9f,
                        false
                    )
                    path.w(
                        0.9f,
                        -1.0f,
                        1.7f,
                        -2.2f,
                        2.0f,
                        -3.3f
                    )
                    path.r(
                        6.3f,
                        6.3f,
                        0.0f,
                        false,
                        17.0f,
                        3.7f
                    )
                    path.w(
                        -1.4f,
                        0.0f,
                        -2.8f,
                        0.5f,
                        -3.8f,
                        1.3f
                    )
                    path.s(
                        6.2f,
                        6.2f,
                        -10.0f,
                        5.0f,
                        false
                    )
                    path.A(2.0f)
                    // Closes the first subpath before the second one starts with an absolute move.
                    path.u()
                    path.E(
                        3.3f,
                        6.3f
                    )
                    path.w(
                        -0.4f,
                        0.8f,
                        -1.5f,
                        1.0f,
                        -2.0f,
                        0.2f
                    )
                    path.C(
                        -1.3f,
                        -2.2f
                    )
                    path.z(0.5f)
                    path.I(-2.0f)
                    path.A(5.0f)
                    path.w(
                        0.4f,
                        0.0f,
                        0.8f,
                        0.2f,
                        1.0f,
                        0.5f
                    )
                    path.B(
                        7.2f,
                        14.0f
                    )
                    path.C(
                        1.9f,
                        -4.1f
                    )
                    path.w(
                        0.4f,
                        -0.9f,
                        1.6f,
                        -0.9f,
                        2.0f,
                        0.0f
                    )
                    path.C(
                        1.6f,
                        3.0f
                    )
                    path.A(3.1f)
                    path.s(
                        1.0f,
                        1.0f,
                        0.0f,
                        2.0f,
                        true
                    )
                    path.A(-3.7f)
                    path.w(
                        -0.4f,
                        0.0f,
                        -0.8f,
                        -0.3f,
                        -1.0f,
                        -0.6f
                    )
                    path.C(
                        -1.0f,
                        -2.0f
                    )
                    path.C(
                        -1.7f,
                        4.0f
                    )
                    path.u()
                    // Fill is opaque white; the 0.8 arguments set fill and stroke alpha.
                    val fill = r0_2(l0_2.e(4294967295L))
                    c2.e_2.d(iconBuilder, path.r, 1, fill, 0.8f, null, 0.8f, 0.0f, 0, 0, 4.0f)
                    iconBuilder.f()
                    iconPainter = iconBuilder.e()
                    // Stored only after the vector is fully built, so a half-built painter is
                    // never cached.
                    si.f_2.a_3 = iconPainter
                }
                // Icon size is fixed at 16, unlike the style-driven sizes around it.
                val iconSize = 16f
                Scaling.scaleDp(iconSize, composer)
                ComposerUtils.Image(iconPainter, null, Modifier.size(iconSize.dp), composer, 48)
                val signalRowAlignment = Alignment.Bottom
                val row1 = ComposerUtils.rowMeasurePolicy(
                    Arrangement.Start,
                    signalRowAlignment,
                    composer,
                    48
                )
                val currentCompositeKeyHash2 = composer.compoundKeyHash
                val compositionLocalMap2 = composer.currentCompositionLocalMap
                val signalRowModifier = ComposerUtils.materializeModifier(composer, Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.set(composer, row1, ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(composer, compositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                    ComposerUtils.setCompositeKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
                }
                ComposerUtils.set(composer, signalRowModifier, ComposeUiNode.SetModifier)
                // A null bpm string shows as empty text instead of failing the text call.
                val bpmText = bpmStr ?: ""
                val gap = 4f
                Scaling.scaleDp(gap, composer)
                val signalRowModifier4 = Modifier.padding(gap.dp, 0f.dp, 0f.dp, 0f.dp)
                val labelStyle = Scaling.scaleSp(style.f(), composer)
                val fontWeight = FontWeight.Medium
                MaterialText.text(
                    bpmText,
                    signalRowModifier4,
                    textColor,
                    labelStyle,
                    fontWeight,
                    null,
                    0L,
                    null,
                    Scaling.scaleSp(style.g(), composer),
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    3120,
                    119760
                )
                val padH2 = style.d()
                Scaling.scaleDp(padH2, composer)
                val signalRowModifier5 = Modifier.padding(padH2.dp, 0f.dp, 0f.dp, 0f.dp)
                val bpmOffset = style.e()
                Scaling.scaleDp(bpmOffset, composer)
                MaterialText.text(
                    "BPM",
                    signalRowModifier5.offset(0f.dp, bpmOffset.dp),
                    textColor,
                    Scaling.scaleSp(16, composer),
                    fontWeight,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    196614,
                    3120,
                    120784
                )
                // Two closes end the inner signal row and then the outer row, in reverse of how
                // they were opened.
                composer.endNode()
                composer.endNode()
                return Unit
            }
            3 -> {
                val band = valueA as dk.e_2
                val style = valueB as dk.c_2
                val composer = p2 as Composer
                val bandValue = band.b
                // Falls back to the default level when the band matches none.
                val matchedLevel = dk.b_2.b.firstOrNull { (it as dk.a_2).a == bandValue } as dk.a_2?
                val level = matchedLevel ?: dk.b_2.a
                // Both colours animate towards the same target over 300 ms; they are separate
                // states so the border and the progress bar each hold their own animation.
                val targetColor = ColorAnimations.animateColor(level.b, tween(300), composer)
                val iconColor = ColorAnimations.animateColor(level.b, tween(300), composer)
                val rightBandSize = style.h()
                Scaling.scaleDp(rightBandSize, composer)
                val gap2 = style.c()
                Scaling.scaleDp(gap2, composer)
                val rightRowModifier = Modifier.size(rightBandSize.dp, gap2.dp)
                val padH3 = style.a()
                Scaling.scaleDp(padH3, composer)
                val rightRowModifier2 = backgroundOf(
                    rightRowModifier.clip(roundedShape(
                        padH3
                    )),
                    el.a_2.a,
                    RectangleShape
                )
                val borderWidth = 2f
                Scaling.scaleDp(borderWidth, composer)
                // The border follows the animated colour, so it fades when the band changes.
                val borderColor = targetColor.value as Color
                val levelRadius2 = style.a()
                Scaling.scaleDp(levelRadius2, composer)
                val signalRowModifier6 = borderOf(
                    rightRowModifier2,
                    borderWidth,
                    borderColor,
                    roundedShape(
                        levelRadius2
                    )
                )
                val padH4 = 8f
                Scaling.scaleDp(padH4, composer)
                val signalRowModifier7 = signalRowModifier6.padding(padH4.dp)
                val columnAlignment = Alignment.CenterHorizontally
                val column = ComposerUtils.columnMeasurePolicy(Arrangement.Top, columnAlignment, composer, 48)
                val currentCompositeKeyHash4 = composer.compoundKeyHash
                val compositionLocalMap3 = composer.currentCompositionLocalMap
                val signalRowModifier9 = ComposerUtils.materializeModifier(composer, signalRowModifier7)
                val factory3 = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory3)
                } else {
                    composer.useNode()
                }
                ComposerUtils.set(composer, column, ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(composer, compositionLocalMap3, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash4) {
                    ComposerUtils.setCompositeKeyHash(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, setCompositeKeyHash)
                }
                ComposerUtils.set(composer, signalRowModifier9, ComposeUiNode.SetModifier)
                val rowAlignment = Alignment.Bottom
                val arrangement = Arrangement.Center
                // The weight is the constant 1.0, so this check never fails; it keeps the weight
                // rule in one place.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // The text row fills the width left in the column, and fill is true, so it takes
                // the whole share.
                val textRowModifier2 = LayoutWeightElement(1.0f, true)
                // A negative offset lifts the text row by 3 so it sits tighter against the
                // progress bar below.
                val padH5 = -3f
                Scaling.scaleDp(padH5, composer)
                val textCol = offsetOf(
                    textRowModifier2,
                    0f,
                    padH5,
                    1
                )
                val center = ComposerUtils.rowMeasurePolicy(
                    arrangement,
                    rowAlignment,
                    composer,
                    54
                )
                val currentCompositeKeyHash6 = composer.compoundKeyHash
                val compositionLocalMap4 = composer.currentCompositionLocalMap
                val textCol2 = ComposerUtils.materializeModifier(composer, textCol)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory3)
                } else {
                    composer.useNode()
                }
                ComposerUtils.set(composer, center, ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(composer, compositionLocalMap4, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash6) {
                    ComposerUtils.setCompositeKeyHash(currentCompositeKeyHash6, composer, currentCompositeKeyHash6, setCompositeKeyHash)
                }
                ComposerUtils.set(composer, textCol2, ComposeUiNode.SetModifier)
                // A null band label shows as empty text.
                val bandLabel = band.a ?: ""
                val textModifier = uh.c_2.b
                val bandLabelStyle = Scaling.scaleSp(style.f(), composer)
                val gap3 = FontWeight.Medium
                MaterialText.text(
                    bandLabel,
                    null,
                    textModifier,
                    bandLabelStyle,
                    gap3,
                    null,
                    0L,
                    null,
                    Scaling.scaleSp(style.g(), composer),
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    3120,
                    119762
                )
                val bpmPadding = style.d()
                Scaling.scaleDp(bpmPadding, composer)
                val rightRowModifier3 = Modifier.padding(bpmPadding.dp, 0f.dp, 0f.dp, 0f.dp)
                val bpmOffset = style.e()
                Scaling.scaleDp(bpmOffset, composer)
                MaterialText.text(
                    "BPM",
                    rightRowModifier3.offset(0f.dp, bpmOffset.dp),
                    textModifier,
                    Scaling.scaleSp(16, composer),
                    gap3,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    196614,
                    3120,
                    120784
                )
                // Closes the text row only; the column stays open for the spacer and the bar.
                composer.endNode()
                val spacerHeight = 0f
                Scaling.scaleDp(spacerHeight, composer)
                val progressModifier = heightOf(
                    Modifier,
                    spacerHeight
                )
                ComposerUtils.Spacer(progressModifier, composer)
                g2.c_2.u(
                    band.b,
                    band.c,
                    (iconColor.value as Color).value.toLong(),
                    style, composer, 0
                )
                // Closes the column opened for this band.
                composer.endNode()
                return Unit
            }
            4 -> {
                val playAnimating = valueA as () -> Unit
                val weeklyPlan = valueB as r_2
                val composer = p2 as Composer
                fe.a_2.b(0, composer, playAnimating, weeklyPlan.d)
                return Unit
            }
            5 -> {
                val style = valueA as bl.g_2
                val playAnimating = valueB as mq.s_2
                val composer = p2 as Composer
                val gifAreaSize = 8f
                Scaling.scaleDp(gifAreaSize, composer)
                val gifAreaShape = roundedShape(
                    gifAreaSize
                )
                val gifAreaModifier = backgroundOf(
                    Modifier.clip(gifAreaShape),
                    withAlpha(
                        0.45f,
                        uh.c_2.a
                    ),
                    RectangleShape
                )
                val gifAreaSize2 = style.b()
                Scaling.scaleDp(gifAreaSize2, composer)
                val gifMargin = style.l()
                Scaling.scaleDp(gifMargin, composer)
                val gifAreaModifier2 = gifAreaModifier.padding(gifAreaSize2.dp, gifMargin.dp)
                val gap5 = Alignment.CenterVertically
                val row = ComposerUtils.rowMeasurePolicy(Arrangement.Start, gap5, composer, 48)
                val currentCompositeKeyHash = composer.compoundKeyHash
                val compositionLocalMap = composer.currentCompositionLocalMap
                val rowModifier = ComposerUtils.materializeModifier(composer, gifAreaModifier2)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.set(composer, row, ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(composer, compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    ComposerUtils.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }
                ComposerUtils.set(composer, rowModifier, ComposeUiNode.SetModifier)
                // The icon is read from a state flow each composition; while it is null nothing is
                // drawn in its slot.
                val icon = ComposerUtils.collectAsState(playAnimating.t as StateFlow<ImageVector?>, composer, 0).value
                if (icon != null) {
                    // Distinct group keys for the two branches keep slot positions stable when the
                    // icon appears or disappears.
                    composer.startReplaceGroup(-7170515)
                    val iconSize = style.t()
                    Scaling.scaleDp(iconSize, composer)
                    ComposerUtils.Image(icon, null, Modifier.size(iconSize.dp), composer, 48)
                } else {
                    composer.startReplaceGroup(-9022951)
                }
                // Closes whichever group was opened above; both branches open exactly one.
                composer.endReplaceGroup()
                // A null name is passed straight to the text call.
                val exerciseName = ComposerUtils.collectAsState(playAnimating.u as StateFlow<String?>, composer, 0).value
                val textPadding = style.o()
                Scaling.scaleDp(textPadding, composer)
                MaterialText.text(
                    exerciseName,
                    Modifier.padding(textPadding.dp, 0f.dp, 0f.dp, 0f.dp),
                    uh.c_2.b,
                    Scaling.scaleSp(style.k(), composer),
                    FontWeight.Medium,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    2,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    3120,
                    120784
                )
                composer.endNode()
                return Unit
            }
            6 -> {
                // Runs outside composition: p1 is the span style and p2 to p3 the character range
                // that receives the resolved typeface.
                val options = valueA as Spannable
                val highlight = valueB as af.n_2
                val style = p1 as f0_2
                val start = p2 as Int
                val start2 = p3 as Int
                val fontFamily = style.f
                // Missing weight, style and synthesis fall back to defaults so the resolver always
                // gets all four values.
                val fontWeight = style.c ?: d3.v_2.w
                val fontStyle = style.d?.a ?: 0
                // 65535 stands for "no synthesis value set", matching the fallback the resolver
                // expects.
                val fontSynthesis = style.e?.a ?: 65535
                val typefaceAsyncState = highlight.r as h3.c_2
                val result = (typefaceAsyncState.u as d3.k).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // A result that is not c0_2 is wrapped and stored in z, so later lookups can see
                // it; c0_2 results are used as they are.
                if (result !is c0_2) {
                    // Keeps the previous cache entry chained behind the new one.
                    val cacheKey = typefaceAsyncState.z
                    val result2 = pv.c_2(result, cacheKey)
                    typefaceAsyncState.z = result2
                    typeface = result2.t as Typeface
                } else {
                    typeface = result.q as Typeface
                }
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not take
                // this typeface.
                options.setSpan(
                    c3.b_2(
                        1,
                        typeface
                    ),
                    start,
                    start2,
                    33
                )
                return Unit
            }
            7 -> {
                val profile = valueA as UserProfile
                val date = valueB as LocalDateTime
                val composer = p2 as Composer
                val changed = p3 as Int
                // Bit 0 of changed forces composition; when the two-bit group for the one argument
                // reads 16, nothing changed and the body is skipped.
                if (ComposerUtils.shouldExecute(composer,
                        changed and 1,
                        (changed and 17) != 16
                    )
                ) {
                    val dayNumber = profile.c
                    val year = profile.j
                    val totalDays = profile.i
                    kd.a_2.i(
                        null,
                        year,
                        totalDays,
                        dayNumber,
                        date.toLocalDate(),
                        composer,
                        0,
                        1
                    )
                } else {
                    // Skipping leaves the earlier output in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val style = valueA as ek.a_2
                val textColor = valueB as bl.g_2
                val composer = p2 as Composer
                val exerciseText = ComposerUtils.collectAsState(
                    style.c,
                    composer,
                    0
                ).value as String?
                val textColor2 = textColor.x()
                Scaling.scaleDp(textColor2, composer)
                val textOverlayModifier = paddingOf(
                    Modifier,
                    0f,
                    textColor2,
                    0f,
                    0f,
                    13
                )
                // Label text is drawn at 50% alpha.
                val labelStyle = withAlpha(0.5f, uh.c_2.b)
                val digitFontSize = sd.h_2.i(composer)
                val labelStyle2 = Scaling.scaleSp(textColor.v(), composer)
                val labelSpanStyle = FontWeight.Medium
                MaterialText.text(
                    exerciseText,
                    textOverlayModifier,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle(
                        labelStyle,
                        labelStyle2,
                        labelSpanStyle,
                        digitFontSize,
                        0L,
                        0,
                        0L,
                        16777176
                    ),
                    composer,
                    0,
                    0,
                    65532
                )
                return Unit
            }
            9 -> {
                val style = valueA as InviteSheetHost
                val fallback = valueB as State<*>
                val composer = p2 as Composer
                // When the fallback state holds null, the style's own pictogram is used instead.
                val pictogram = fallback.value as InviteState? ?: style.addPauseCounterActivityPermission
                // If both are absent, an empty group is still opened so slots stay aligned.
                if (pictogram is InviteState) {
                    composer.startReplaceGroup(-1325864366)
                    u20.d_2.h(pictogram, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1846254642)
                    composer.endReplaceGroup()
                }
                return Unit
            }
            10 -> {
                val player = valueA as b1.h_2
                val speed = valueB as ci.g_2
                val composer = p2 as Composer
                d40.c_2.b(player, speed, composer, 0)
                return Unit
            }
            11 -> {
                val imagePlayer = valueA as og.a_2
                val config = valueB as og.b_2
                val composer = p2 as Composer
                og.d_2.a(imagePlayer.a, config, composer, 0)
                return Unit
            }
            12 -> {
                val modifier = valueA as Modifier
                val player = valueB as pd.i_2
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Fills the changed bits for the scope when the caller left them undetermined: 4
                // if it differs, 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // With bits 18 (unchanged scope, no other change), the whole body is skipped on
                // recomposition.
                if (ComposerUtils.shouldExecute(composer,
                        changed and 1,
                        (changed and 19) != 18
                    )
                ) {
                    val context = composer.consume(
                        LocalContext
                    ) as Context
                    // Tablets show the video at a smaller share of the available width.
                    val videoRatio = scope.maxWidth.value * if (Scaling.isTablet(context)) {
                        0.4f
                    } else {
                        0.83f
                    }
                    // The caller's modifier is chained after the 16 padding, so the padding is
                    // applied first.
                    val videoWidth = modifier.then(Modifier.padding(0f.dp, 16f.dp))
                    val alignment = Alignment.CenterHorizontally
                    val contentAlignment = ComposerUtils.columnMeasurePolicy(Arrangement.Top, alignment, composer, 48)
                    val currentCompositeKeyHash8 = composer.compoundKeyHash
                    val compositionLocalMap5 = composer.currentCompositionLocalMap
                    val videoWidth2 = ComposerUtils.materializeModifier(composer, videoWidth)
                    val factory4 = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory4)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(
                        composer,
                        contentAlignment,
                        ComposeUiNode.SetMeasurePolicy
                    )
                    ComposerUtils.set(
                        composer,
                        compositionLocalMap5,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash8) {
                        ComposerUtils.setCompositeKeyHash(currentCompositeKeyHash8, composer, currentCompositeKeyHash8, setCompositeKeyHash)
                    }
                    ComposerUtils.set(composer, videoWidth2, ComposeUiNode.SetModifier)
                    // The player callback is remembered and rebuilt only when the player changes
                    // or the slot is empty.
                    val invalid = composer.changedInstance(player)
                    var onPlayerEvent = composer.rememberedValue()
                    if (invalid || onPlayerEvent === Composer.Empty) {
                        onPlayerEvent = pd.v_2(player, 0)
                        composer.updateRememberedValue(onPlayerEvent)
                    }
                    v1.b_2.o(null, player, videoRatio, onPlayerEvent as (Any?) -> Unit, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val style = valueA as bl.g_2
                val text = valueB as String
                val composer = p2 as Composer
                val textColor = uh.c_2.b
                val fontWeight = FontWeight.Medium
                val fontSize = Scaling.scaleSp(style.w(), composer)
                val lineHeight = Scaling.scaleSp(style.d(), composer)
                MaterialText.text(
                    text,
                    null,
                    textColor,
                    fontSize,
                    fontWeight,
                    null,
                    0L,
                    TextAlign.Center,
                    lineHeight,
                    0,
                    false,
                    2,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    3072,
                    121298
                )
                return Unit
            }
            14 -> {
                val sliderItems = valueA as List<*>
                val onItemClick = valueB as (Any?) -> Unit
                val index = p1 as Int
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same changed-bit rule as above, but keyed on the item index.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(index)) 4 else 2
                }
                if (ComposerUtils.shouldExecute(composer,
                        changed and 1,
                        (changed and 19) != 18
                    )
                ) {
                    // Throws if the index is past the end of the list; callers must keep the item
                    // count in line with the list.
                    val sliderItem = sliderItems[index] as yg.a_2
                    val card = heightInOf(
                        Modifier.fillMaxWidth(1f),
                        140f,
                        0f,
                        2
                    )
                    // The click callback is rebuilt when either the handler or the item changes,
                    // so a stale item is never passed on click.
                    val invalid = composer.changed(onItemClick) or composer.changedInstance(sliderItem)
                    var onSelect = composer.rememberedValue()
                    if (invalid || onSelect === Composer.Empty) {
                        onSelect = vb.c_2(onItemClick, sliderItem, 0)
                        composer.updateRememberedValue(onSelect)
                    }
                    zf.i_2.d(
                        clickableOf(
                            card,
                            false,
                            null,
                            onSelect as () -> Unit,
                            15
                        ),
                        sliderItem,
                        composer,
                        64
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val sectionHeader = valueA as wk.g_2
                val actions = valueB as ik.b_2
                val composer = p2 as Composer
                wk.f_2.a(sectionHeader, actions, composer, 0)
                return Unit
            }
            16 -> {
                val trainersModel = valueA as xe.m_2
                val trainerIds = valueB as State<*>
                val index = p1 as Int
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(index)) 4 else 2
                }
                if (ComposerUtils.shouldExecute(composer,
                        changed and 1,
                        (changed and 19) != 18
                    )
                ) {
                    // Indexes into u1(); the index must be below that list's size.
                    val trainer = trainersModel.u1()[index] as WorkoutTrainer
                    // The trainer shows as selected while its a is in the current id set; the set
                    // is read on every composition.
                    val selected = (trainerIds.value as Set<*>).contains(trainer.id)
                    val invalid = composer.changedInstance(trainersModel)
                    var onToggle = composer.rememberedValue()
                    // The toggle is remembered per trainersModel and rebuilt only when that model
                    // changes.
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = xe.f_2(trainersModel, 1)
                        composer.updateRememberedValue(onToggle)
                    }
                    ye.a_2.c(trainer, selected, onToggle as (Any?) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                // The cast checks the type only; this branch draws just the label from the
                // animated colour.
                valueA as jk.a_2
                val goalColor = valueB as State<*>
                val composer = p2 as Composer
                val color2 = (goalColor.value as Color).value.toLong()
                MaterialText.text(
                    "GOAL",
                    null,
                    color2,
                    Scaling.scaleSp(10, composer),
                    FontWeight.Medium,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196614,
                    0,
                    131026
                )
                return Unit
            }
            18 -> {
                val info = valueA as jk.a_2
                val colors = valueB as v_2
                val composer = p2 as Composer
                // A centred box; the three circles below are stacked on each other, each taking
                // its own size.
                val boxPolicy = ComposerUtils.boxMeasurePolicy(Alignment.Center, false)
                val currentCompositeKeyHash13 = composer.compoundKeyHash
                val compositionLocalMap6 = composer.currentCompositionLocalMap
                val boxModifier = ComposerUtils.materializeModifier(composer, Modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(composer, compositionLocalMap6, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash13) {
                    ComposerUtils.setCompositeKeyHash(currentCompositeKeyHash13, composer, currentCompositeKeyHash13, setCompositeKeyHash)
                }
                ComposerUtils.set(composer, boxModifier, ComposeUiNode.SetModifier)
                val width2 = info.g()
                Scaling.scaleDp(width2, composer)
                val segment1SizeModifier = Modifier.size(width2.dp)
                val segment1Shape = CircleShape
                val segment1Modifier = segment1SizeModifier.clip(segment1Shape)
                val segment1Color = colors.q
                // The same colour drawn at 15%, 25% and 50% alpha, from g() to i() widths, gives
                // three rings.
                val segmentColor = colors.q
                ComposerUtils.Box(backgroundOf(
                    segment1Modifier,
                    withAlpha(0.15f, segment1Color),
                    RectangleShape
                ), composer, 0)
                val width3 = info.h()
                Scaling.scaleDp(width3, composer)
                ComposerUtils.Box(backgroundOf(
                    Modifier.size(width3.dp).clip(segment1Shape),
                    withAlpha(0.25f, segmentColor),
                    RectangleShape
                ), composer, 0)
                val width4 = info.i()
                Scaling.scaleDp(width4, composer)
                ComposerUtils.Box(backgroundOf(
                    Modifier.size(width4.dp).clip(segment1Shape),
                    withAlpha(0.5f, segmentColor),
                    RectangleShape
                ), composer, 0)
                // Closes the box node.
                composer.endNode()
                return Unit
            }
            19 -> {
                return onDrag(p1, p2, p3)
            }
            20 -> {
                val mutex = valueA as y00.c_2
                val value = valueB as y00.b_2
                // The field is written first, so the lock's owner record holds value.r before g
                // releases or hands it on.
                y00.c_2.h.set(mutex, value.r)
                mutex.g(value.r)
                return Unit
            }
            21 -> {
                val buttonLabel = valueA as String
                val buttonIcon = valueB as String
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip rule as the profile branch; the label and icon strings are only read
                // when composing.
                if (ComposerUtils.shouldExecute(composer,
                        changed and 1,
                        (changed and 17) != 16
                    )
                ) {
                    val contentAlignment = Alignment.CenterHorizontally
                    val column = ComposerUtils.columnMeasurePolicy(Arrangement.Top, contentAlignment, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val compositionLocalMap7 = composer.currentCompositionLocalMap
                    val columnModifier = materialize(
                        composer,
                        Modifier
                    )
                    val initializer2 = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(initializer2)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, column, ComposeUiNode.SetMeasurePolicy)
                    ComposerUtils.set(
                        composer,
                        compositionLocalMap7,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposerUtils.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposerUtils.set(composer, columnModifier, ComposeUiNode.SetModifier)
                    val gap7 = 2f
                    // Both texts get a 2 gap below them.
                    val buttonTextOffset = paddingOf(
                        Modifier,
                        0f,
                        0f,
                        0f,
                        gap7,
                        7
                    )
                    val buttonTextStyle = si.f_2.D(composer)
                    MaterialText.text(
                        buttonLabel,
                        buttonTextOffset,
                        0L,
                        TextUnits.sp(36),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        buttonTextStyle,
                        composer,
                        3120,
                        3072,
                        57332
                    )
                    val iconGap = Modifier.padding(0f.dp, 0f.dp, 0f.dp, gap7.dp)
                    val iconTextStyle = si.f_2.t(composer)
                    MaterialText.text(
                        buttonIcon,
                        iconGap,
                        0L,
                        TextUnits.sp(14),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        iconTextStyle,
                        composer,
                        3120,
                        3072,
                        57332
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val scale = valueA as ig.c_2
                val completeLabelAlpha = valueB as State<*>
                val composer = p2 as Composer
                val completeLabelTopPadding = scale.q0()
                Scaling.scaleDp(completeLabelTopPadding, composer)
                val completeLabelModifier = Modifier.padding(0f.dp, completeLabelTopPadding.dp, 0f.dp, 0f.dp)
                // Alpha is read from the state each composition, so the label fades as the value
                // changes.
                val textModifier = alphaOf(
                    completeLabelModifier,
                    (completeLabelAlpha.value as Number).toFloat()
                )
                MaterialText.text(
                    "COMPLETE",
                    textModifier,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    yk.a_2.i(scale, composer),
                    composer,
                    6,
                    0,
                    65532
                )
                return Unit
            }
            23 -> {
                val state = valueA as gl.j
                val speaker = valueB as ig.c_2
                val composer = p2 as Composer
                // Always places the content on the right side.
                k20.b_2.w(state, v_2.RIGHT, speaker, composer, 48)
                return Unit
            }
            else -> {
                // Fallback for any kind above 23: shows the low battery chip.
                val modifier = valueA as Modifier
                val wearState = valueB as ig.c_2
                val composer = p2 as Composer
                val gap8 = wearState.R0()
                Scaling.scaleDp(gap8, composer)
                val batteryChipModifier2 = backgroundOf(
                    Modifier.clip(roundedShape(
                        gap8
                    )),
                    withAlpha(
                        0.8f,
                        uh.c_2.a
                    ),
                    RectangleShape
                )
                val gap9 = wearState.G()
                Scaling.scaleDp(gap9, composer)
                // The caller's modifier wraps the padded chip, so outer placement stays with the
                // caller.
                val textModifier2 = modifier.then(
                    batteryChipModifier2.padding(gap9.dp)
                )
                val batteryChipFontSize = Scaling.scaleSp(wearState.e(), composer)
                MaterialText.text(
                    "Battery Low",
                    textModifier2,
                    uh.c_2.b,
                    batteryChipFontSize,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    131056
                )
                return Unit
            }
        }
    }
}

// The decompiled bodies' modifier and style calls, in their own argument order: sizes are dp values as floats,
// colours are Colors or packed longs, and defaults is the compiled default mask where the call passed one.
private fun colorOf(color: Any?): Color = if (color is Color) color else TextUnits.color(color as Long)

private fun withAlpha(alpha: Float, color: Any?): Color = colorOf(color).copy(alpha = alpha)

private fun backgroundOf(modifier: Modifier, color: Any?, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

private fun borderOf(modifier: Modifier, width: Float, color: Any?, shape: Shape): Modifier =
    modifier.border(width.dp, colorOf(color), shape)

private fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

private fun heightOf(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

private fun heightInOf(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
    modifier.heightIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)

// A defaulted offset or padding side is 0, as in the library.
private fun offsetOf(modifier: Modifier, x: Float, y: Float, defaults: Int): Modifier = modifier.offset(x.dp, y.dp)

private fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

private fun clickableOf(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
    modifier.clickable(if (defaults and 1 != 0) true else enabled, onClickLabel, null, onClick)

private fun alphaOf(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

private fun materialize(composer: Composer, modifier: Modifier): Modifier = ComposerUtils.materializeModifier(composer, modifier)

// TextStyle's colour, font size, weight and family; the other three arguments are left at their defaults by the
// compiled mask.
private fun textStyle(
    color: Color,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    baselineShift: Int,
    lineHeight: Long,
    defaults: Int,
): TextStyle = TextStyle(color = color, fontSize = TextUnits.unpack(fontSize), fontWeight = fontWeight, fontFamily = fontFamily)
