/*
 * Jetpack Compose building blocks for forms and status rows: a labelled text field with helper
 * text, a single-line text whose style sits in remembered state, error, success and loading
 * message rows, an expandable text section, a looping loading animation, an embedded Android view,
 * and a read-only field with a clickable overlay. Each function first builds a per-parameter
 * change mask, then passes it to composer.T to choose between emitting content and calling
 * composer.W. Objects that must survive between calls are cached with the same check: a value read
 * from Q is reused unless it is the marker c1.n_2.a. Each function ends by storing its arguments
 * in a restart object on scope.d.
 */
package app.ui2

import app.callbacks.NoOpCallbacks
import app.clicks.ClickAction
import app.disclosure.ExpandedTextContent
import app.effects.FocusEffect
import app.embedded.EmbeddedViewRestart
import app.feedback.IconCallback
import app.icons.ArrowIconContent
import app.indicators.LoadingIndicatorRestart
import app.indicators.SelectableItemRestart
import app.labels.LabelContent
import app.loading.LoadingRowRestart
import app.placeholders.PlaceholderContent
import app.sections.SectionRestart
import app.slots.ComposableSlots
import app.text.StyledTextRestart
import app.textviews.TextCallback
import app.theme.ColorTokens
import app.theme.Dimens
import app.combo2.LiveSettingsComponents
import app.views.ColoredViewFactory
import ax.b0_2
import app.dispatch.c1_2
import app.dispatch.i_2
import app.dispatch.u_2
import app.runtime.b1_2
import app.runtime.t_2
import app.runtime.w2_2
import com.cynenix.android.R
import androidx.compose.ui.text.font.FontWeight
import e3.e0_2
import e3.f0_2
import app.flow.y0
import app.flow.z0
import o1.q
import o2.j
import p2.l1_2
import qx.k
import qx.n_2
import app.ui.helpers.f_2
import u0.e3_2
import u0.e8_2
import u0.g3_2
import u0.g7_2
import u0.k1_2
import u0.l4_2
import u0.m1_2
import u1.p_2
import androidx.compose.ui.graphics.Color
import z2.n0_2

/** Composable slot passed as trailing content by [selectableItem]; a second slot is built alongside it and not kept. */
@JvmField
val defaultContent: k1.c_2 =
    k1.c_2(ComposableSlots(12), false, -1579033683)
        .also { k1.c_2(ComposableSlots(13), false, -710403942) }

/** Text field followed by a one-line helper text showing [label]. */
fun valueTextField(
    value: String, onValueChange: k,
    iconAction: qx.a_2?, modifier: q?, size: Int,
    label: String?, color: Color?, enabled: Boolean, readOnly: Boolean,
    keyboardOptions: z0?, keyboardActions: y0?,
    visualTransformation: f0_2?, singleLine: Boolean, showCursor: Boolean,
    leadingIcon: n_2?, composer: t_2, changed: Int,
    changed1: Int, default: Int
) {
    composer.e0(1921700948)
    // changed packs three bits per parameter from bit 1 upward: value at 0x6, onValueChange at
    // 0x30, iconAction at 0x180, and so on up to keyboardOptions at 0x70000000; changed1 continues
    // with keyboardActions at 0x6. A slot gets 4 when the comparison call returns true, 2 when it
    // returns false, and 6 for a defaulted argument. A slot the caller already filled is left
    // untouched.
    var changed2: Int
    if ((changed and 6) == 0) {
        changed2 = (if (composer.f(value)) 4 else 2) or changed
    } else {
        changed2 = changed
    }
    if ((changed and 0x30) == 0) {
        changed2 = changed2 or (if (composer.h(onValueChange)) 32 else 16)
    }

    // default has one bit per parameter position: 4 for iconAction, 8 for modifier, 0x20 for
    // label, 0x40 for color, and so on up to 0x4000 for leadingIcon. size at 0x10 is never tested,
    // so it has no default. A set bit fills that parameter's slot without any comparison.
    val iconActionDefault = default and 4
    var iconAction2: qx.a_2?
    if (iconActionDefault != 0) {
        changed2 = changed2 or 0x180
        iconAction2 = iconAction
    } else if ((changed and 0x180) == 0) {
        iconAction2 = iconAction
        changed2 = changed2 or (if (composer.h(iconAction)) 256 else 128)
    } else {
        iconAction2 = iconAction
    }

    val modifierDefault = default and 8
    var modifier2: q?
    if (modifierDefault != 0) {
        changed2 = changed2 or 0xc00
        modifier2 = modifier
    } else if ((changed and 0xc00) == 0) {
        modifier2 = modifier
        changed2 = changed2 or (if (composer.f(modifier)) 2048 else 1024)
    } else {
        modifier2 = modifier
    }

    if ((changed and 0x6000) == 0) {
        changed2 = changed2 or (if (composer.d(size)) 16384 else 8192)
    }

    val labelDefault = default and 0x20
    var label2: String?
    if (labelDefault != 0) {
        changed2 = changed2 or 0x30000
        label2 = label
    } else {
        label2 = label
        if ((changed and 0x30000) == 0) {
            changed2 = changed2 or (if (composer.f(label)) 131072 else 65536)
        }
    }

    val colorDefault = default and 0x40
    var color2: Color?
    if (colorDefault != 0) {
        changed2 = changed2 or 0x180000
        color2 = color
    } else {
        color2 = color
        if ((changed and 0x180000) == 0) {
            changed2 = changed2 or (if (composer.f(color)) 1048576 else 524288)
        }
    }

    val enabledDefault = default and 0x80
    if (enabledDefault != 0) {
        changed2 = changed2 or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        changed2 = changed2 or (if (composer.g(enabled)) 8388608 else 4194304)
    }

    val readOnlyDefault = default and 0x100
    if (readOnlyDefault != 0) {
        changed2 = changed2 or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        changed2 = changed2 or (if (composer.g(readOnly)) 67108864 else 33554432)
    }

    val keyboardOptionsDefault = default and 0x200
    if (keyboardOptionsDefault != 0) {
        changed2 = changed2 or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        changed2 = changed2 or (if (composer.f(keyboardOptions)) 536870912 else 268435456)
    }

    val keyboardActionsDefault = default and 0x400
    // keyboardActions and visualTransformation are compared on every call, without checking
    // whether changed1 already holds their slots.
    var changed1Local = if (keyboardActionsDefault != 0) {
        changed1 or 6
    } else {
        changed1 or (if (composer.f(keyboardActions)) 4 else 2)
    }

    val visualTransformationDefault = default and 0x800
    changed1Local = if (visualTransformationDefault != 0) {
        changed1Local or 0x30
    } else {
        changed1Local or (if (composer.f(visualTransformation)) 32 else 16)
    }

    val singleLineDefault = default and 0x1000
    if (singleLineDefault != 0) {
        changed1Local = changed1Local or 0x180
    } else if ((changed1 and 0x180) == 0) {
        changed1Local = changed1Local or (if (composer.g(singleLine)) 256 else 128)
    }

    val showCursorDefault = default and 0x2000
    if (showCursorDefault != 0) {
        changed1Local = changed1Local or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        changed1Local = changed1Local or (if (composer.g(showCursor)) 2048 else 1024)
    }

    val leadingIconDefault = default and 0x4000
    if (leadingIconDefault != 0) {
        changed1Local = changed1Local or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        changed1Local = changed1Local or (if (composer.h(leadingIcon)) 16384 else 8192)
    }

    var enabled2 = enabled
    var readOnly2 = readOnly
    var singleLine2 = singleLine
    var showCursor2: Boolean
    val leadingIcon2: n_2?
    val keyboardOptions2: z0?
    val keyboardActions2: y0?
    val visualTransformation2: f0_2?
    if (composer.T(changed2 and 1, (changed2 and 0x12492493) != 306783378 || (changed1Local and 0x2493) != 9362)) {
        // Defaults are substituted only in this branch; the W branch keeps the raw arguments. For
        // example, default = 0x180 gives enabled2 = true and readOnly2 = false, and all other
        // arguments stay as passed.
        if (iconActionDefault != 0) iconAction2 = null
        val emptyModifier = o1.n_2.a
        if (modifierDefault != 0) modifier2 = emptyModifier
        if (labelDefault != 0) label2 = null
        if (colorDefault != 0) color2 = null
        if (enabledDefault != 0) enabled2 = true
        if (readOnlyDefault != 0) readOnly2 = false
        keyboardOptions2 = if (keyboardOptionsDefault != 0) z0.e else keyboardOptions
        keyboardActions2 = if (keyboardActionsDefault != 0) y0.c else keyboardActions
        visualTransformation2 = if (visualTransformationDefault != 0) e0_2.q else visualTransformation
        if (singleLineDefault != 0) singleLine2 = false
        showCursor2 = if (showCursorDefault != 0) true else showCursor
        leadingIcon2 = if (leadingIconDefault != 0) null else leadingIcon

        // The p_2 instance is built on the first pass only, and the same object reaches both
        // fieldModifier and the FocusEffect further down.
        var rememberedRequester = composer.Q()
        val emptyMarker = c1.n_2.a
        if (rememberedRequester === emptyMarker) {
            rememberedRequester = p_2()
            composer.n0(rememberedRequester)
        }
        val focusRequester = rememberedRequester as p_2

        // Opens the column node. After g0, k receives j.b when S is true, and q0 is called
        // otherwise. Then the policy, locals and materialized modifier are applied through
        // c1.b_2.A with j.g, j.f and j.d. The matching q(true) comes after the helper text, so the
        // field and the helper both sit inside this column.
        val columnPolicy = u_2.a(i_2.c, o1.c_2.C, composer, 0)
        val compositeKey = composer.T.hashCode()
        val locals = composer.l()
        val materialized = o1.a_2.c(composer, modifier2)
        val nodeFactory = j.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, columnPolicy, j.g)
        c1.b_2.A(composer, locals, j.f)
        val setCompositeKey = j.i
        // The composite key is written through f_2.q only when S is true or Q returns a different
        // key; otherwise this step does nothing.
        if (composer.S || composer.Q() != compositeKey) {
            f_2.q(compositeKey, composer, compositeKey, setCompositeKey)
        }
        c1.b_2.A(composer, materialized, j.d)

        val fieldModifier = androidx.compose.ui.focus.a_2.a(
            androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f), focusRequester
        )
        val fieldStyle = LiveSettingsComponents.fieldTextStyle(composer)
        // With no leadingIcon, an IconCallback is built from readOnly2 and iconAction2. A caller's
        // leadingIcon replaces it and is passed in the trailingIcon position. Each branch pairs
        // c0, under its own key, with q(false), even when nothing is built in between.
        val trailingIcon: n_2?
        if (leadingIcon2 == null) {
            composer.c0(2019609590)
            trailingIcon = k1.d_2.e(1000753280, IconCallback(readOnly2, iconAction2, 4), composer)
            composer.q(false)
        } else {
            composer.c0(2019608908)
            composer.q(false)
            trailingIcon = leadingIcon2
        }
        // A null label and an empty string both give false, so "" is treated like a missing label.
        val hasLabel = !(label2 == null || label2.length == 0)

        // With no color, text and cursor colours come from k1_2.f() and both borders use
        // ColorTokens.neutral. With a color, all four use color2.a.
        val textColor: Long
        if (color2 == null) {
            composer.c0(2019671367)
            textColor = (composer.j(m1_2.a) as k1_2).f()
            composer.q(false)
        } else {
            composer.c0(2019670437)
            composer.q(false)
            textColor = color2.a
        }
        val unfocusedBorderColor = if (color2 != null) color2.a else ColorTokens.neutral
        val focusedBorderColor: Long
        if (color2 != null) {
            focusedBorderColor = color2.a
        } else {
            focusedBorderColor = ColorTokens.neutral
        }
        val cursorColor: Long
        if (color2 == null) {
            composer.c0(2019677991)
            cursorColor = (composer.j(m1_2.a) as k1_2).f()
            composer.q(false)
        } else {
            composer.c0(2019677061)
            composer.q(false)
            cursorColor = color2.a
        }
        val colors = g7_2.d(textColor, cursorColor, focusedBorderColor, unfocusedBorderColor, composer, 2097046)

        // The final masks move this function's slots to the positions of l4_2.a's parameters. For
        // example, enabled's bits at 0x1c00000 shifted right by 12 land at 0x1c00, and
        // keyboardActions' bits at 0xe in changed1Local shifted left by 9 land at 0x1c00 of the
        // second mask.
        l4_2.a(
            value, onValueChange, fieldModifier, enabled2, false, fieldStyle,
            k1.d_2.e(-1380432956, LabelContent(size, label2, color2), composer), null,
            trailingIcon, hasLabel, visualTransformation2, keyboardOptions2,
            keyboardActions2, showCursor2, 0, 0, null, colors, composer,
            (changed2 and 0xe) or 0x180000 or (changed2 and 0x70) or ((changed2 shr 12) and 0x1c00),
            ((changed2 shr 21) and 0x380) or (changed1Local and 0x70) or ((changed1Local shl 9) and 0x1c00) or
                ((changed1Local shl 3) and 0xe000),
            491920
        )

        // The helper line is emitted even with no label; it then shows "".
        val helperText = if (label2 == null) "" else label2
        val helperModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f), 16f,
            0.0f, 0.0f, 0.0f, 14
        )
        val helperStyle = n0_2.a(
            LiveSettingsComponents.helperTextStyle(composer), (composer.j(m1_2.a) as k1_2).h(),
            0L, null, null, null, 0L, null, 0L, null, 16777214
        )
        e8_2.b(helperText, helperModifier, 0L, 0L, null, null, 0L, k3.k(5), 0L, 2, false, 1, 0, null, helperStyle, composer, 48, 3120, 54780)
        // This call closes the column opened by g0 above.
        composer.q(true)

        // The singleLine slot reads 256 only when g returned true for it. A defaulted singleLine
        // puts 0x180 there, so the effect is rebuilt only when a passed singleLine differs, or on
        // the first pass when Q returns the marker.
        val requestChanged = (changed1Local and 0x380) == 256
        var effect = composer.Q()
        if (requestChanged || effect === emptyMarker) {
            effect = FocusEffect(singleLine2, focusRequester, null, 5)
            composer.n0(effect)
        }
        c1.b_2.f(composer, b0_2.a, effect as n_2)
    } else {
        // Arguments that had defaults are forwarded unchanged to the restart here, because no
        // substitution happened in this branch.
        composer.W()
        keyboardOptions2 = keyboardOptions
        keyboardActions2 = keyboardActions
        visualTransformation2 = visualTransformation
        showCursor2 = showCursor
        leadingIcon2 = leadingIcon
    }

    // The restart receives the resolved values together with the original changed, changed1 and
    // default masks, not the computed ones.
    val scope = composer.u()
    if (scope != null) {
        scope.d = ValueTextFieldRestart(
            value, onValueChange, iconAction2, modifier2, size, label2, color2, enabled2, readOnly2,
            keyboardOptions2, keyboardActions2, visualTransformation2, singleLine2, showCursor2,
            leadingIcon2, changed, changed1, default
        )
    }
}

/** Single-line text whose style is kept in remembered state and updated from its layout callback. */
fun styledText(
    modifier: q?, color: FontWeight?, style: n0_2?,
    text: String, composer: t_2, changed: Int
) {
    composer.e0(-920496656)
    // style (slot 2, 256/128) and text (slot 3, 2048/1024) are always compared; the modifier and
    // color slots come only from the caller. If the caller passes 0 there, bits 1 and 4 stay
    // clear, (changed1 and 0x493) can never equal 1170, and the body runs on every call.
    val changed1 = changed or (if (composer.f(style)) 256 else 128) or (if (composer.f(text)) 2048 else 1024)
    if (composer.T(changed1 and 1, (changed1 and 0x493) != 1170)) {
        // A boolean state built from u(false) is created once. The same state object goes to both
        // the draw block and the layout handler, which links drawing to layout results.
        var rememberedFlag = composer.Q()
        val emptyMarker = c1.n_2.a
        if (rememberedFlag === emptyMarker) {
            rememberedFlag = c1.b_2.u(false)
            composer.n0(rememberedFlag)
        }
        val isMeasured = rememberedFlag as b1_2

        // This state is seeded from the style argument of the first pass only. Later style values
        // do not replace it within this function; the text reads textStyle.value instead.
        var rememberedStyle = composer.Q()
        if (rememberedStyle === emptyMarker) {
            rememberedStyle = c1.b_2.u(style)
            composer.n0(rememberedStyle)
        }
        val textStyle = rememberedStyle as b1_2

        // i0.q is given the same isMeasured state as TextLayoutHandler and is built only once.
        var drawBlock = composer.Q()
        if (drawBlock === emptyMarker) {
            drawBlock = i0.q(isMeasured, 8)
            composer.n0(drawBlock)
        }
        val drawModifier = androidx.compose.ui.draw.a_2.c(modifier, drawBlock as k)
        val currentStyle = textStyle.value as n0_2?

        var onTextLayout = composer.Q()
        if (onTextLayout === emptyMarker) {
            // TextLayoutHandler receives both states. It is therefore the only object shown here
            // that can change the style state after the first pass.
            onTextLayout = TextLayoutHandler(textStyle, isMeasured, 0)
            composer.n0(onTextLayout)
        }
        // The text slot at bits 10–12 moves to bits 1–3 for e8_2.b's first parameter. For example,
        // a changed text gives 2048, and (2048 shr 9) and 0xe = 4.
        e8_2.b(
            text, drawModifier, 0L, 0L, color, null, 0L, null, 0L, 0, false, 1, 0, onTextLayout as k,
            currentStyle, composer, ((changed1 shr 9) and 0xe) or 0x30000, 199680, 24540
        )
    } else {
        composer.W()
    }

    val scope = composer.u()
    if (scope != null) {
        scope.d = StyledTextRestart(modifier, color, style, text, changed)
    }
}

/** Row with an error icon and a message. */
fun errorMessage(
    modifier: q?, text: String, size: Float,
    composer: t_2, changed: Int
) {
    composer.e0(-216951489)
    // Only text is compared. The modifier slot is forced to 6 and the size slot to 0x180, so those
    // two arguments never make this function emit.
    val changed1 = changed or 6 or (if (composer.f(text)) 32 else 16) or 0x180
    var size2 = size
    val modifier2: q?
    if (composer.T(changed1 and 1, (changed1 and 0x93) != 146)) {
        // The row is built with 48f and o1.n_2.a whatever size and modifier are passed, and those
        // values are also what the restart receives.
        size2 = 48f
        val emptyModifier = o1.n_2.a
        val rowModifier = androidx.compose.foundation.layout.d_2.g(emptyModifier, size2).g(emptyModifier)
        val verticalAlignment = o1.c_2.A
        val rowPolicy = c1_2.a(i_2.a, verticalAlignment, composer, 48)
        val compositeKey = composer.T.hashCode()
        val locals = composer.l()
        val materialized = o1.a_2.c(composer, rowModifier)
        val nodeFactory = j.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, rowPolicy, j.g)
        c1.b_2.A(composer, locals, j.f)
        val setCompositeKey = j.i
        if (composer.S || composer.Q() != compositeKey) {
            f_2.q(compositeKey, composer, compositeKey, setCompositeKey)
        }
        c1.b_2.A(composer, materialized, j.d)

        // The error icon gets a 24f modifier and ColorTokens.error. A 12f spacer then separates it
        // from the text.
        val iconModifier = androidx.compose.foundation.layout.d_2.o(emptyModifier, 24f)
        g3_2.a(y8.i_2.q(R.drawable.ic_circle_error, composer, 0), null, iconModifier, ColorTokens.error, composer, 432, 0)
        b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.s(emptyModifier, 12f))
        val fontFamily = sd.h_2.h(composer)
        val weight = FontWeight.x
        val fontSize = a.a_2.O(16)
        val lineHeight = a.a_2.O(24)
        // (changed1 shr 3) and 0xe moves the text slot from bits 4–6 to bits 1–3, because text is
        // e8_2.b's first parameter.
        e8_2.b(
            text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            n0_2(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105), composer, (changed1 shr 3) and 0xe, 0, 65534
        )
        composer.q(true)
        modifier2 = emptyModifier
    } else {
        composer.W()
        modifier2 = modifier
    }

    val scope = composer.u()
    if (scope != null) {
        // errorMessage and successMessage share MessageRowRestart; errorMessage passes 0 as the
        // last argument and successMessage passes 1.
        scope.d = MessageRowRestart(modifier2, text, size2, changed, 0)
    }
}

/** Column that toggles an animated text section with a rotating arrow button. */
fun expandableSection(text: String?, composer: t_2, changed: Int) {
    composer.e0(2144325892)
    // text is the only parameter, so the mask 3 covers bit 0 and text's low bit; the body is
    // skipped only when bit 0 is clear and the slot reads 2.
    val changed1 = (if (composer.f(text)) 4 else 2) or changed
    if (composer.T(changed1 and 1, (changed1 and 3) != 2)) {
        // The expanded state is built once with u(false), so the section starts collapsed and
        // keeps its state between passes.
        var rememberedFlag = composer.Q()
        val emptyMarker = c1.n_2.a
        if (rememberedFlag === emptyMarker) {
            rememberedFlag = c1.b_2.u(false)
            composer.n0(rememberedFlag)
        }
        val expanded = rememberedFlag as b1_2

        val emptyModifier = o1.n_2.a
        val columnModifier = androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f)
        val horizontalAlignment = o1.c_2.D
        val columnPolicy = u_2.a(i_2.c, horizontalAlignment, composer, 48)
        val compositeKey = composer.T.hashCode()
        val locals = composer.l()
        val materialized = o1.a_2.c(composer, columnModifier)
        val nodeFactory = j.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, columnPolicy, j.g)
        c1.b_2.A(composer, locals, j.f)
        val setCompositeKey = j.i
        if (composer.S || composer.Q() != compositeKey) {
            f_2.q(compositeKey, composer, compositeKey, setCompositeKey)
        }
        c1.b_2.A(composer, materialized, j.d)

        // The visibility and the arrow rotation both read expanded.value during this pass, so a
        // toggle changes both together.
        androidx.compose.animation.b_2.d(
            expanded.value as Boolean, null, null, null, null,
            k1.d_2.e(458268626, ExpandedTextContent(text, 2), composer), composer, 1572870, 30
        )
        // Collapsed gives 0.0f and expanded gives 180.0f.
        val arrowModifier = sd.f_2.u(emptyModifier, if (!(expanded.value as Boolean)) 0.0f else 180.0f)

        // d0.j is built once around the same expanded state, so the toggle keeps working without
        // being recreated.
        var toggle = composer.Q()
        if (toggle === emptyMarker) {
            toggle = d0.j(expanded, 10)
            composer.n0(toggle)
        }
        e3_2.a(toggle as qx.a_2, arrowModifier, false, k1.d_2.e(345123478, ArrowIconContent(expanded, 10), composer), composer, 24582, 12)
        composer.q(true)
    } else {
        composer.W()
    }

    val scope = composer.u()
    if (scope != null) {
        // The last argument, 7, is passed to SectionRestart with text and the original changed
        // mask.
        scope.d = SectionRestart(text, changed, 7)
    }
}

/** Looping Lottie loading animation. */
fun loadingIndicator(modifier: q?, composer: t_2, changed: Int) {
    composer.e0(74758133)
    // The modifier slot is forced to 6, leaving bit 0 as the only variable input. (changed1 and 3)
    // is 2 when bit 0 is clear and 3 when it is set, so the second T argument depends only on that
    // bit.
    val changed1 = changed or 6
    var modifier2 = modifier
    if (composer.T(changed1 and 1, (changed1 and 3) != 2)) {
        // The result of sc.c_2.o is read through .value below, and cast to v9.a_2? because it can
        // be null.
        val compositionResult = sc.c_2.o(z9.n_2(R.raw.loading_animation), composer, 0)
        val emptyModifier = o1.n_2.a
        val animationModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.d_2.o(emptyModifier, 24f), 0.0f,
            2.5f, 1
        )
        // Int.MAX_VALUE is passed as the third argument to sc.a_2.e, and the 24f-based modifier is
        // applied to the animation.
        sc.a_2.e(compositionResult.value as v9.a_2?, animationModifier, Int.MAX_VALUE, null, composer, 1572864, 0, 4194236)
        // The passed modifier is not used here; after an emitting pass the restart receives
        // o1.n_2.a.
        modifier2 = emptyModifier
    } else {
        composer.W()
    }

    val scope = composer.u()
    if (scope != null) {
        scope.d = LoadingIndicatorRestart(modifier2, changed, 1)
    }
}

/** Row with the loading animation and a message. */
fun errorStateMessage(
    modifier: q?, text: String, size: Float, composer: t_2,
    changed: Int, default: Int
) {
    composer.e0(-1277950977)
    // default bit 1 covers modifier and bit 4 covers size, so size falls back to 48f and modifier
    // to o1.n_2.a.
    val modifierDefault = default and 1
    val changed1: Int
    var modifier2: q?
    if (modifierDefault != 0) {
        changed1 = changed or 6
        modifier2 = modifier
    } else {
        modifier2 = modifier
        changed1 = (if (composer.f(modifier)) 4 else 2) or changed
    }
    var changed2 = changed1 or (if (composer.f(text)) 32 else 16)
    val sizeDefault = default and 4
    if (sizeDefault != 0) {
        changed2 = changed2 or 0x180
    } else if ((changed and 0x180) == 0) {
        // size is a Float, so it is compared through c instead of d, which the Int parameters use.
        changed2 = changed2 or (if (composer.c(size)) 256 else 128)
    }

    var size2 = size
    if (composer.T(changed2 and 1, (changed2 and 0x93) != 146)) {
        val emptyModifier = o1.n_2.a
        if (modifierDefault != 0) modifier2 = emptyModifier
        if (sizeDefault != 0) size2 = 48f
        // Unlike errorMessage, the caller's modifier is chained after the 48f part, so it takes
        // effect here.
        val rowModifier = androidx.compose.foundation.layout.d_2.g(emptyModifier, size2).g(modifier2)
        val verticalAlignment = o1.c_2.A
        val rowPolicy = c1_2.a(i_2.a, verticalAlignment, composer, 48)
        val compositeKey = composer.T.hashCode()
        val locals = composer.l()
        val materialized = o1.a_2.c(composer, rowModifier)
        val nodeFactory = j.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, rowPolicy, j.g)
        c1.b_2.A(composer, locals, j.f)
        val setCompositeKey = j.i
        if (composer.S || composer.Q() != compositeKey) {
            f_2.q(compositeKey, composer, compositeKey, setCompositeKey)
        }
        c1.b_2.A(composer, materialized, j.d)

        // loadingIndicator is given 0, so there (0 or 6) and 3 = 2 and its second T argument is
        // false.
        loadingIndicator(null, composer, 0)
        b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.s(emptyModifier, 12f))
        val fontFamily = sd.h_2.h(composer)
        val weight = FontWeight.x
        val fontSize = a.a_2.O(16)
        val lineHeight = a.a_2.O(24)
        e8_2.b(
            text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            n0_2(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105), composer, (changed2 shr 3) and 0xe, 0, 65534
        )
        composer.q(true)
    } else {
        composer.W()
    }

    val scope = composer.u()
    if (scope != null) {
        // The restart receives the resolved modifier2 and size2 together with both original masks.
        scope.d = LoadingRowRestart(modifier2, text, size2, changed, default, 1)
    }
}

/** Android view built from a factory keyed on the content colour and updated with [text]. */
fun embeddedView(
    size1: Int, size2: Int, size3: Int, composer: t_2, text: String,
    modifier: q?
) {
    composer.e0(-1573454826)
    // size2 serves as this function's changed mask and size3 as its default mask, with bit 1 for
    // the modifier. size1 only seeds maxLines for the restart.
    val modifierDefault = size3 and 1
    val changed: Int
    var modifier2: q?
    if (modifierDefault != 0) {
        changed = size2 or 6
        modifier2 = modifier
    } else if ((size2 and 6) == 0) {
        modifier2 = modifier
        changed = (if (composer.f(modifier)) 4 else 2) or size2
    } else {
        modifier2 = modifier
        changed = size2
    }
    val changed2 = changed or (if (composer.f(text)) 32 else 16) or 0x180

    // maxLines becomes Int.MAX_VALUE after an emitting pass; otherwise the incoming size1 is
    // forwarded.
    var maxLines = size1
    if (composer.T(changed2 and 1, (changed2 and 0x93) != 146)) {
        if (modifierDefault != 0) modifier2 = o1.n_2.a
        // The factory is rebuilt whenever e reports that the content colour differs from the last
        // pass, so a colour change produces a new ColoredViewFactory.
        val contentColor = (composer.j(m1_2.a) as k1_2).f()
        val colorChanged = composer.e(contentColor)
        var rememberedFactory = composer.Q()
        val emptyMarker = c1.n_2.a
        if (colorChanged || rememberedFactory === emptyMarker) {
            rememberedFactory = ColoredViewFactory(contentColor, 4)
            composer.n0(rememberedFactory)
        }
        val factory = rememberedFactory as k

        // The text slot reads 32 only when f returned true for text. Otherwise the stored
        // TextCallback is reused, unless Q returned the marker.
        val textChanged = (changed2 and 0x70) == 32
        var rememberedUpdate = composer.Q()
        if (textChanged || rememberedUpdate === emptyMarker) {
            rememberedUpdate = TextCallback(text, 2)
            composer.n0(rememberedUpdate)
        }
        // (changed2 shl 3) and 0x70 moves the modifier slot from bits 1–3 to bits 4–6, because
        // modifier is the second parameter of a_2.b.
        androidx.compose.ui.viewinterop.a_2.b(factory, modifier2, rememberedUpdate as k, composer, (changed2 shl 3) and 0x70, 0)
        maxLines = Int.MAX_VALUE
    } else {
        composer.W()
    }

    val scope = composer.u()
    if (scope != null) {
        scope.d = EmbeddedViewRestart(modifier2, text, maxLines, size2, size3)
    }
}

/** Read-only text field with a clickable overlay of the same size that calls [onClick]. */
fun selectableItem(
    modifier: q?, value: String, size: Int,
    onClick: qx.a_2, composer: t_2, changed: Int, changed2: Int
) {
    composer.e0(1021821706)
    // changed2 is the default mask here; only bit 1 (modifier) is read.
    val modifierDefault = changed2 and 1
    var dirty: Int
    var modifier2: q?
    if (modifierDefault != 0) {
        dirty = changed or 6
        modifier2 = modifier
    } else {
        modifier2 = modifier
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(value)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.d(size)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
    }

    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val emptyModifier = o1.n_2.a
        if (modifierDefault != 0) modifier2 = emptyModifier

        // The state starts as an m3.l_2 packed from two 32-bit halves; both are zero here, so the
        // packed value is 0.
        var rememberedSize = composer.Q()
        val emptyMarker = c1.n_2.a
        if (rememberedSize === emptyMarker) {
            val zero = 0L
            rememberedSize = c1.b_2.u(m3.l_2((zero shl 32) or (zero and 0xffffffffL)))
            composer.n0(rememberedSize)
        }
        val fieldSize = rememberedSize as b1_2

        // i0.q is built once around fieldSize, and the same state is later read to size the
        // overlay.
        var onSized = composer.Q()
        if (onSized === emptyMarker) {
            onSized = i0.q(fieldSize, 9)
            composer.n0(onSized)
        }
        val boxModifier = androidx.compose.ui.layout.a_2.d(modifier2, onSized as k)
        val boxPolicy = b0.n_2.d(o1.c_2.q, false)
        val compositeKey = composer.T.hashCode()
        val locals = composer.l()
        val materialized = o1.a_2.c(composer, boxModifier)
        val nodeFactory = j.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, boxPolicy, j.g)
        c1.b_2.A(composer, locals, j.f)
        val setCompositeKey = j.i
        if (composer.S || composer.Q() != compositeKey) {
            f_2.q(compositeKey, composer, compositeKey, setCompositeKey)
        }
        c1.b_2.A(composer, materialized, j.d)

        val fieldModifier = androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f)
        val fontFamily = sd.h_2.h(composer)
        val weight = FontWeight.x
        val fontSize = a.a_2.O(16)
        val lineHeight = a.a_2.O(24)
        val fieldStyle = n0_2(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105)

        // The onValueChange callback is built once and never rebuilt, so the field's value comes
        // only from the value argument.
        var rememberedInput = composer.Q()
        if (rememberedInput === emptyMarker) {
            rememberedInput = NoOpCallbacks(17)
            composer.n0(rememberedInput)
        }
        val onValueChange = rememberedInput as k
        val placeholder = k1.d_2.e(-785930902, PlaceholderContent(size, 11), composer)
        val trailingContent = defaultContent
        // The upper 32 bits feed d_2.s and the lower 32 bits feed d_2.g, each converted through P
        // of the m3.c_2 read from l1_2.h. For example, a packed (100 shl 32) or 48 yields 100 and
        // 48.
        val sizeState: w2_2 = fieldSize
        l4_2.a(
            value, onValueChange, fieldModifier, false, true, fieldStyle, placeholder, null, trailingContent, false, null, null, null, true, 0, 0, null, null, composer,
            ((dirty shr 3) and 0xe) or 0x301861b0, 24576, 1031560
        )

        val localDensity = l1_2.h
        // The overlay is sized from the same state as the field and shaped with
        // Dimens.cornerRadius. Because it is emitted after the field inside the same box, it is
        // drawn over the field.
        val overlayModifier = sc.g_2.r(
            androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.d_2.g(
                    androidx.compose.foundation.layout.d_2.s(
                        emptyModifier,
                        (composer.j(localDensity) as m3.c_2).P(((sizeState.value as m3.l_2).a shr 32).toInt())
                    ),
                    (composer.j(localDensity) as m3.c_2).P(((sizeState.value as m3.l_2).a and 0xffffffffL).toInt())
                ), 0.0f, 8f, 0.0f, 0.0f, 13
            ),
            h0.f_2.a(Dimens.cornerRadius)
        )
        // (dirty and 0x1c00) == 2048 only when h returned true for onClick, so ClickAction is
        // rebuilt just when a different click lambda arrives.
        val clickChanged = (dirty and 0x1c00) == 2048
        var rememberedClick = composer.Q()
        if (clickChanged || rememberedClick === emptyMarker) {
            rememberedClick = ClickAction(3, onClick)
            composer.n0(rememberedClick)
        }
        // The clickable wraps the overlay modifier in an empty box node, so clicks are handled
        // there rather than by the text field.
        b0.n_2.a(androidx.compose.foundation.a_2.f(overlayModifier, false, rememberedClick as qx.a_2, 7), composer, 0)
        composer.q(true)
    } else {
        composer.W()
    }

    val scope = composer.u()
    if (scope != null) {
        scope.d = SelectableItemRestart(modifier2, value, size, onClick, changed, changed2)
    }
}

/** Row with a check icon and a message. */
fun successMessage(
    modifier: q?, text: String, size: Float,
    composer: t_2, changed: Int
) {
    composer.e0(-231993633)
    // Only text is compared. The modifier and size slots are forced, so the row always uses 48f
    // and o1.n_2.a, as in errorMessage.
    val changed2 = changed or 6 or (if (composer.f(text)) 32 else 16) or 0x180
    var size2 = size
    val modifier2: q?
    if (composer.T(changed2 and 1, (changed2 and 0x93) != 146)) {
        size2 = 48f
        val emptyModifier = o1.n_2.a
        val rowModifier = androidx.compose.foundation.layout.d_2.g(emptyModifier, size2).g(emptyModifier)
        val verticalAlignment = o1.c_2.A
        val rowPolicy = c1_2.a(i_2.a, verticalAlignment, composer, 48)
        val compositeKey = composer.T.hashCode()
        val locals = composer.l()
        val materialized = o1.a_2.c(composer, rowModifier)
        val nodeFactory = j.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, rowPolicy, j.g)
        c1.b_2.A(composer, locals, j.f)
        val setCompositeKey = j.i
        if (composer.S || composer.Q() != compositeKey) {
            f_2.q(compositeKey, composer, compositeKey, setCompositeKey)
        }
        c1.b_2.A(composer, materialized, j.d)

        // Unlike the error icon, the check icon gets a null modifier and ColorTokens.success.
        g3_2.a(y8.i_2.q(R.drawable.ic_check_circle, composer, 0), null, null, ColorTokens.success, composer, 48, 4)
        b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.s(emptyModifier, 12f))
        val fontFamily = sd.h_2.h(composer)
        val weight = FontWeight.x
        val fontSize = a.a_2.O(16)
        val lineHeight = a.a_2.O(24)
        e8_2.b(
            text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            n0_2(0L, fontSize, weight, fontFamily, 0L, 0, lineHeight, 16646105), composer, (changed2 shr 3) and 0xe, 0, 65534
        )
        composer.q(true)
        modifier2 = emptyModifier
    } else {
        composer.W()
        modifier2 = modifier
    }

    val scope = composer.u()
    if (scope != null) {
        // Passes 1 as the last argument, where errorMessage passes 0 to the same restart type.
        scope.d = MessageRowRestart(modifier2, text, size2, changed, 1)
    }
}
