package app.profile.ui2

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.fragment.app.e1_2
import app.achievements.ui.ContentSlot
import app.achievements.ui.SurfaceDivider
import app.callbacks.ComposableActionLambda
import app.callbacks.ScreenLambda
import app.combo2.createButtonTextStyle
import app.combo2.createLargeTextStyle
import app.combo2.createSmallTextStyle
import app.compose.ComposeLambda
import app.dialog.showInfoDialog
import app.dialog.showLoadingDialog
import app.focus.ClearFocusAction
import app.photo.PhotoSheetContent
import app.profile.ui.ProfileActionHandler
import app.profile.ui.ProfileRecomposeAction
import app.profile2.SwitchLambda
import app.settings2.SetupSettingsAction
import app.sheet.SheetContentLambda
import app.theme5.ThemeColors
import app.theme5.ThemeDimens
import app.ui.screens.ComposeScreenLambda
import app.ui2.selectableItem
import app.ui2.valueTextField
import app.ui3.ActionButton
import app.util.lambda.ActionInvoker
import app.util2.ProfileEventsEffect
import app.util2.ProfileResultEffect
import app.util2.genderLabelRes
import app.util2.rememberActivityLauncher
import app.dispatch.c1_2
import app.dispatch.u_2
import com.cynenix.android.R
import app.workout2.Gender2
import app.workout2.LocalWeight
import com.cynenix.base.model.UiState
import com.cynenix.base.model.UnitSystem
import app.runtime.t_2
import androidx.compose.ui.text.font.FontWeight
import app.flow.y0
import app.flow.z0
import java.time.LocalDate
import java.util.Locale
import o1.n_2
import p00.b0_2
import p2.l1_2
import u0.c2_2
import androidx.compose.material.ModalBottomSheetState
import u0.e3_2
import u0.e8_2
import u0.g3_2
import u0.k1_2
import u0.m1_2
import util.DateTimeUtil
import util.UserNameStatus
import w1.l0_2
import androidx.compose.ui.graphics.Color
import z2.n0_2

const val ZeroPadding = 0
const val ZeroOffset = 0
/**
 * Built once when the file loads from SwitchLambda(9), the flag false and a fixed integer key;
 * TopBarWithButtons hands it to e3_2.a together with the back action.
 */
val ComposableCacheA = k1.c_2(SwitchLambda(9), false, -1867316015)
val ComposableCacheB = k1.c_2(SwitchLambda(10), false, -1618607234)
private val ComposableCacheC = k1.c_2(SwitchLambda(11), false, 187736130)

/**
 * Draws the picture area: an outer box, an inner box holding the ContentSlot built from
 * ProfileImageFunction(state, onBack), and a 32f badge in ThemeColors.accent with a white-tinted
 * ic_camera icon. state's flag is read from bits 1–3 of changed and onBack's from bits 4–6.
 */
fun ProfileHeader(
    state: ProfileViewModel,
    onBack: () -> Unit,
    composer: t_2,
    changed: Int
) {
    composer.e0(1081671582)
    // When the caller set neither bit of 6, state's flag is computed here: bit 8 of changed picks
    // composer.h over composer.f, a true result gives 4 and false gives 2. Example: changed = 0
    // and f(state) true yields dirty = 4.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2) or changed
    } else {
        changed
    }
    // onBack uses the next slot: 32 when composer.h(onBack) is true, 16 when false, unless the
    // caller already set a bit of 48.
    if ((changed and 48) == 0) {
        dirty = dirty or if (composer.h(onBack)) 32 else 16
    }
    // Mask 19 is bit 0 plus the low bit of each slot (1 + 2 + 16). The second argument is false
    // only when that part reads 18 (state 2, onBack 16, bit 0 clear), and then the else branch
    // calls composer.W() instead of drawing.
    if (composer.T(dirty and 1, (dirty and 19) != 18)) {
        val modifier = n_2.a
        val fillModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val topCenter = o1.c_2.u
        val measurePolicy = b0.n_2.d(topCenter, false)
        // The hash, the result of composer.l() and the modifier from o1.a_2.c are all taken before
        // g0. This sequence repeats for every nested box in this file: g0, then k or q0, then
        // three c1.b_2.A calls and a guarded hash write.
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = o1.a_2.c(composer, fillModifier)
        val composeNodeFactory = o2.j.b
        composer.g0()
        // composer.S chooses between k with the node factory and q0. The hash write below also
        // runs whenever composer.S is true or composer.Q() returns something other than hash.
        if (composer.S) {
            composer.k(composeNodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = o2.j.g
        c1.b_2.A(composer, measurePolicy, setMeasurePolicy)
        val setLocalMap = o2.j.f
        c1.b_2.A(composer, localMap, setLocalMap)
        val setCompositeKeyHashCode = o2.j.i
        if (composer.S || composer.Q() != hash) {
            s0.f_2.q(hash, composer, hash, setCompositeKeyHashCode)
        }
        val setModifier = o2.j.d
        c1.b_2.A(composer, materialized, setModifier)
        val modifier2 = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 10f, 0.0f, 0.0f, 13)
        val alignment2 = o1.c_2.q
        val measurePolicy2 = b0.n_2.d(alignment2, false)
        val hash2 = composer.T.hashCode()
        val localMap2 = composer.l()
        val materialized2 = o1.a_2.c(composer, modifier2)
        composer.g0()
        if (composer.S) {
            composer.k(composeNodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, measurePolicy2, setMeasurePolicy)
        c1.b_2.A(composer, localMap2, setLocalMap)
        if (composer.S || composer.Q() != hash2) {
            s0.f_2.q(hash2, composer, hash2, setCompositeKeyHashCode)
        }
        c1.b_2.A(composer, materialized2, setModifier)
        ContentSlot(k1.d_2.e(787068793, ProfileImageFunction(state, onBack), composer), composer, 6)
        val boxModifier = androidx.compose.foundation.layout.d_2.o(modifier, 32f)
        val bottomEnd = o1.c_2.y
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The badge modifier starts from the 32f size, passes through boxScope.a with the value
        // named bottomEnd, then sc.g_2.r with h0.f_2.a, and is filled with ThemeColors.accent.
        val cameraModifier = androidx.compose.foundation.a_2.b(
            sc.g_2.r(boxScope.a(boxModifier, bottomEnd), h0.f_2.a),
            ThemeColors.accent,
            l0_2.a
        )
        val measurePolicy3 = b0.n_2.d(alignment2, false)
        val hash3 = composer.T.hashCode()
        val localMap3 = composer.l()
        val materialized3 = o1.a_2.c(composer, cameraModifier)
        composer.g0()
        if (composer.S) {
            composer.k(composeNodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, measurePolicy3, setMeasurePolicy)
        c1.b_2.A(composer, localMap3, setLocalMap)
        if (composer.S || composer.Q() != hash3) {
            s0.f_2.q(hash3, composer, hash3, setCompositeKeyHashCode)
        }
        c1.b_2.A(composer, materialized3, setModifier)
        // The icon's tint is built by w1.m_2 from ThemeColors.white, and its size modifier is 18f,
        // placed through boxScope.a with topCenter.
        val painterResource = y8.i_2.q(R.drawable.ic_camera, composer, 6)
        val white = ThemeColors.white
        val tint = w1.m_2(white, 5)
        sc.d_2.d(
            painterResource,
            null,
            boxScope.a(androidx.compose.foundation.layout.d_2.o(modifier, 18f), topCenter),
            null,
            m2.i_2.b,
            0.0f,
            tint,
            composer,
            24624,
            40
        )
        // There are three g0 blocks above and three true arguments here. Every function in this
        // file keeps these two counts equal, so adding or removing a nested box means changing
        // both.
        a00.a_2.t(composer, true, true, true)
    } else {
        composer.W()
    }
    // When composer.u() returns a scope, its d gets a lambda holding the same state and onBack and
    // the caller's original changed, not dirty.
    val scope = composer.u()
    if (scope != null) {
        scope.d = ComposableActionLambda(state, onBack, changed, 24)
    }
}

/**
 * Shows state.dateOfBirth as a selectable row labelled R.string.label_date_of_birth; a click runs
 * ProfileActionHandler(state, 6).
 */
fun DateOfBirthField(
    state: ProfileViewModel,
    composer: t_2,
    changed: Int
) {
    composer.e0(-762391094)
    val dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2) or changed
    } else {
        changed
    }
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        // A null date keeps the placeholder "--"; otherwise the text comes from
        // DateTimeUtil.slashDateFormat.
        val value = c1.b_2.m(state.dateOfBirth, composer, 0).value as LocalDate?
        var dateText = "--"
        if (value != null) {
            try {
                val formatted = DateTimeUtil.slashDateFormat.format(value)
                dateText = formatted
            } catch (e: Exception) {
                // a date that cannot be formatted keeps the placeholder
            }
        }
        val fieldModifier = androidx.compose.foundation.layout.d_2.u(
            androidx.compose.foundation.layout.a_2.p(n_2.a, 0.0f, 0.0f, 0.0f, 16f, 7),
            0.0f,
            ThemeDimens.maxContentWidth,
            1
        )
        // The click handler is rebuilt when state's slot equals 4, or when bit 8 is set and
        // composer.h(state) is true. Otherwise the value from composer.Q() is reused, unless that
        // value equals c1.n_2.a.
        val invalid = (dirty and 14) == 4 || (dirty and 8) != 0 && composer.h(state)
        var onClick = composer.Q()
        if (invalid || onClick == c1.n_2.a) {
            onClick = ProfileActionHandler(state, 6)
            composer.n0(onClick)
        }
        selectableItem(fieldModifier, dateText, R.string.label_date_of_birth, onClick as () -> Unit, composer, 384, 0)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // The field passes code 2 to RouteActionFunction. FirstNameField, WeightField,
        // UsernameField and GenderField pass 0, 1, 3 and 4, so each field passes its own code.
        scope.d = RouteActionFunction(state, changed, 2)
    }
}

/**
 * Passes PhotoSheetContent and content to androidx.compose.material.b_2.a, together with
 * sheetState, a shape from h0.f_2.c and ThemeColors.sheetBackground. Results of the launcher go to
 * ProfileArgsHandler(state, 2).
 */
fun ModalSheet(
    state: ProfileViewModel,
    sheetState: ModalBottomSheetState,
    scope: b0_2,
    content: k1.c_2,
    composer: t_2,
    changed: Int
) {
    composer.e0(-1839841461)
    // Unlike the fields, every slot here is recomputed whatever changed holds: state gives 4 or 2
    // by composer.f, sheetState 32 or 16 and scope 256 or 128 by composer.h. Example: f true,
    // h(sheetState) false, h(scope) true and changed 0 give 4 + 16 + 256 = 276.
    val dirty = changed or (if (composer.f(state)) 4 else 2) or
        (if (composer.h(sheetState)) 32 else 16) or
        (if (composer.h(scope)) 256 else 128)
    // 1171 adds bit 10, the low bit of the content slot, which only the caller can set. The test
    // is false only when dirty masked by 1171 is exactly 1170.
    if (composer.T(dirty and 1, (dirty and 1171) != 1170)) {
        val contract = e1_2(1)
        val invalid = (dirty and 14) == 4
        var onResult = composer.Q()
        if (invalid || onResult == c1.n_2.a) {
            // The result handler is rebuilt when state's slot is 4 or composer.Q() returns
            // c1.n_2.a; the contract e1_2(1) is created anew on every pass that draws.
            onResult = ProfileArgsHandler(state, 2)
            composer.n0(onResult)
        }
        val launcher = rememberActivityLauncher(contract, onResult as (Any?) -> Unit, composer)
        val sheetShape = h0.f_2.c(ThemeDimens.cornerRadius, 0.0f, 0.0f, 12)
        val background = ThemeColors.sheetBackground
        // The first lambda, keyed 1928124537, gets scope, sheetState, the launcher and state. The
        // flags expression (dirty shl 3) and 0x380 moves sheetState's 16/32 bits to 128/256, the
        // third-argument slot where sheetState is passed; for example 16 shl 3 = 128.
        androidx.compose.material.b_2.a(
            k1.d_2.e(1928124537, PhotoSheetContent(scope, sheetState, launcher, state, 3), composer),
            null,
            sheetState,
            false,
            sheetShape,
            0.0f,
            0L,
            0L,
            background,
            k1.d_2.e(-1001802894, SheetContentLambda(content, 6), composer),
            composer,
            0x30000206 or ((dirty shl 3) and 0x380),
            234
        )
    } else {
        composer.W()
    }
    val recomposeScope = composer.u()
    if (recomposeScope != null) {
        recomposeScope.d = ComposeLambda(state, sheetState, scope, content, changed, 10)
    }
}

fun ProfileContent(
    state: ProfileViewModel,
    onBack: () -> Unit,
    composer: t_2,
    changed: Int
) {
    composer.e0(-538701814)
    // state's flag lands at 16/32 and onBack's at 128/256. Both are recomputed on every call,
    // whatever changed holds.
    val dirty = (if (composer.f(state)) 32 else 16) or changed or (if (composer.h(onBack)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 147) != 146)) {
        val modifier = n_2.a
        val weight = 1.0f
        val columnModifier = androidx.compose.foundation.layout.d_2.u(
            androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
            0.0f,
            ThemeDimens.maxContentWidth,
            1
        )
        // weight is the constant 1.0f, so this check never calls c0.a_2.a. The clamp to
        // Float.MAX_VALUE below likewise leaves 1.0f unchanged.
        if (!(weight > 0.0)) {
            c0.a_2.a("invalid weight; must be greater than zero")
        }
        val scrollModifier = sd.f_2.v(
            androidx.compose.foundation.layout.a_2.n(
                columnModifier.g(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)),
                30f,
                0.0f,
                2
            ),
            sd.f_2.s(composer),
            true
        )
        val columnPolicy = u_2.a(b0.i_2.c, o1.c_2.C, composer, 0)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = o1.a_2.c(composer, scrollModifier)
        val composeNodeFactory = o2.j.b
        composer.g0()
        if (composer.S) {
            composer.k(composeNodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, columnPolicy, o2.j.g)
        c1.b_2.A(composer, localMap, o2.j.f)
        val setCompositeKeyHashCode = o2.j.i
        if (composer.S || composer.Q() != hash) {
            s0.f_2.q(hash, composer, hash, setCompositeKeyHashCode)
        }
        c1.b_2.A(composer, materialized, o2.j.d)
        // Shifting right by 3 moves state from 16/32 to 2/4 and onBack from 128/256 to 16/32, the
        // slots ProfileHeader reads. Example: dirty = 32 + 256 gives shifted = 36, then 36 and 126
        // = 36 for the header, and 36 and 14 = 4 for the single-argument fields.
        val shifted = dirty shr 3
        val stateDirty = shifted and 14
        ProfileHeader(state, onBack, composer, shifted and 126)
        UsernameField(state, composer, stateDirty)
        FirstNameField(state, composer, stateDirty)
        GenderField(state, composer, stateDirty)
        DateOfBirthField(state, composer, stateDirty)
        WeightField(state, composer, stateDirty)
        val loginEmail = state.loginEmail
        // The login message and the 16f spacer before it appear only when state.loginEmail is
        // non-null. The two c0 keys differ so each outcome has its own key, and q(false) follows
        // in either case.
        if (loginEmail == null) {
            composer.c0(568160776)
        } else {
            composer.c0(568160777)
            b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.o(modifier, 16f))
            LoggedInMessage(loginEmail, composer, 0)
        }
        composer.q(false)
        // A last 16f spacer ends the column whether or not the message was shown.
        b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.o(modifier, 16f))
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // The restart lambda is ProfileImageFunction with changed as a third argument. This
        // differs from the two-argument form that ProfileHeader wraps for ContentSlot.
        scope.d = ProfileImageFunction(state, onBack, changed)
    }
}

/**
 * Lays out a back control, the uppercased title, an optional subtitle and extraActions, a weighted
 * spacer, and a box holding the continue ActionButton. changed holds one three-bit slot per
 * argument, from title at bits 1–3 to extraActions at bits 19–21. Of changed1, only bit 8 is read.
 */
fun TopBarWithButtons(
    title: Int,
    subtitle: Int?,
    isNextEnabled: Boolean,
    showBackButton: Boolean,
    onButtonClick: () -> Unit,
    onBackClick: () -> Unit,
    extraActions: k1.c_2,
    composer: t_2,
    changed: Int,
    changed1: Int
) {
    composer.e0(-1680367809)
    var showBack = showBackButton
    // Only isNextEnabled, showBackButton and the two callbacks get computed flags. title, subtitle
    // and extraActions keep whatever bits the caller passed.
    var dirty = if ((changed and 384) == 0) {
        (if (composer.g(isNextEnabled)) 256 else 128) or changed
    } else {
        changed
    }
    // bit 8 of changed1 marks showBackButton as left at its default
    val showBackDefault = changed1 and 8
    if (showBackDefault != 0) {
        // When the default bit is set, dirty gets 3072 and composer.g is never called for
        // showBackButton.
        dirty = dirty or 3072
    } else if ((changed and 3072) == 0) {
        dirty = dirty or if (composer.g(showBackButton)) 2048 else 1024
    }
    if ((changed and 24576) == 0) {
        dirty = dirty or if (composer.h(onButtonClick)) 16384 else 8192
    }
    if ((196608 and changed) == 0) {
        dirty = dirty or if (composer.h(onBackClick)) 131072 else 65536
    }
    // 599187 is bit 0 plus the low bit of all seven slots: 2, 16, 128, 1024, 8192, 65536 and
    // 524288, which sum to 599186. The test is false only when each of those bits is set and bit 0
    // is clear, which sends control to composer.W().
    if (composer.T(dirty and 1, (599187 and dirty) != 599186)) {
        // The default true applies only inside the drawing branch, and the restart lambda captures
        // showBack, not showBackButton.
        if (showBackDefault != 0) {
            showBack = true
        }
        val background = (composer.j(m1_2.a) as k1_2).k()
        val shape = l0_2.a
        val modifier = n_2.a
        val rootModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.a_2.b(modifier, background, shape),
            1.0f
        )
        val centerHorizontally = o1.c_2.D
        val top = b0.i_2.c
        val columnPolicy = u_2.a(top, centerHorizontally, composer, 48)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = o1.a_2.c(composer, rootModifier)
        val composeNodeFactory = o2.j.b
        composer.g0()
        if (composer.S) {
            composer.k(composeNodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = o2.j.g
        c1.b_2.A(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = o2.j.f
        c1.b_2.A(composer, localMap, setLocalMap)
        val setCompositeKeyHashCode = o2.j.i
        if (composer.S || composer.Q() != hash) {
            s0.f_2.q(hash, composer, hash, setCompositeKeyHashCode)
        }
        val setModifier = o2.j.d
        c1.b_2.A(composer, materialized, setModifier)
        val focusManager = composer.j(l1_2.i) as u1.j
        val start = o1.c_2.C
        val alignElement = HorizontalAlignElement(start)
        // This or does not short-circuit, so composer.h(focusManager) runs on every pass. 458752
        // masks bits 16–18, and 131072 is the value set when composer.h(onBackClick) returned
        // true.
        val invalidBack = ((dirty and 458752) == 131072) or composer.h(focusManager)
        var backAction = composer.Q()
        val empty = c1.n_2.a
        if (invalidBack || backAction == empty) {
            backAction = ClearFocusAction(focusManager, onBackClick, 2)
            composer.n0(backAction)
        }
        e3_2.a(backAction as () -> Unit, alignElement, false, ComposableCacheA, composer, 24576, 12)
        val contentModifier = sd.f_2.v(
            androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.d_2.u(modifier, 0.0f, ThemeDimens.maxContentWidth, 1),
                24f,
                0.0f,
                2
            ),
            sd.f_2.s(composer),
            true
        )
        val contentPolicy = u_2.a(top, centerHorizontally, composer, 48)
        val hash2 = composer.T.hashCode()
        val localMap2 = composer.l()
        val materialized2 = o1.a_2.c(composer, contentModifier)
        composer.g0()
        if (composer.S) {
            composer.k(composeNodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, contentPolicy, setMeasurePolicy)
        c1.b_2.A(composer, localMap2, setLocalMap)
        if (composer.S || composer.Q() != hash2) {
            s0.f_2.q(hash2, composer, hash2, setCompositeKeyHashCode)
        }
        c1.b_2.A(composer, materialized2, setModifier)
        // Locale.ROOT makes the uppercase result the same on every device locale, so a lowercase i
        // never turns into a dotted capital İ.
        val titleText = s5.n_2.r(title, composer).uppercase(Locale.ROOT)
        val titleStyle = createLargeTextStyle(composer)
        e8_2.b(titleText, null, 0L, 0L, null, null, 0L, k3.k(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022)
        // A null subtitle draws nothing; both branches pass their own key to c0 and then reach
        // q(false).
        if (subtitle != null) {
            composer.c0(519518770)
            val subtitleText = s5.n_2.r(subtitle, composer)
            val subtitleStyle = n0_2.a(createButtonTextStyle(composer), 0L, 0L, null, null, null, 0L, null, a.a_2.O(18), null, 16646143)
            e8_2.b(
                subtitleText,
                androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                0L,
                0L,
                null,
                null,
                0L,
                k3.k(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                subtitleStyle,
                composer,
                48,
                0,
                65020
            )
        } else {
            composer.c0(517073335)
        }
        composer.q(false)
        // extraActions runs inside the inner column after the texts, with 6 as its changed value.
        extraActions.invoke(composer, 6)
        val spacerWeight = 1.0f
        if (!(spacerWeight > 0.0)) {
            c0.a_2.a("invalid weight; must be greater than zero")
        }
        // The spacer carries weight 1.0f through LayoutWeightElement with fill true. As with
        // ProfileContent, the guard above it never fires for this constant.
        b0.c_2.b(composer, LayoutWeightElement(if (spacerWeight > Float.MAX_VALUE) Float.MAX_VALUE else spacerWeight, true))
        val buttonBoxModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, 32f, 7)
        val boxPolicy = b0.n_2.d(o1.c_2.q, false)
        val hash3 = composer.T.hashCode()
        val localMap3 = composer.l()
        val materialized3 = o1.a_2.c(composer, buttonBoxModifier)
        composer.g0()
        if (composer.S) {
            composer.k(composeNodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, boxPolicy, setMeasurePolicy)
        c1.b_2.A(composer, localMap3, setLocalMap)
        if (composer.S || composer.Q() != hash3) {
            s0.f_2.q(hash3, composer, hash3, setCompositeKeyHashCode)
        }
        c1.b_2.A(composer, materialized3, setModifier)
        val buttonText = s5.n_2.r(R.string.button_continue, composer)
        val buttonWidthModifier = androidx.compose.foundation.layout.d_2.s(modifier, ThemeDimens.buttonWidth)
        val bottomCenter = o1.c_2.x
        val buttonModifier = androidx.compose.foundation.layout.b_2.a.a(buttonWidthModifier, bottomCenter)
        // This follows the same rule as the back action: 57344 masks bits 13–15, and 16384 is
        // onButtonClick's value when composer.h returned true. Both actions are built from the
        // same focusManager.
        val invalidButton = composer.h(focusManager) or ((dirty and 57344) == 16384)
        var buttonAction = composer.Q()
        if (invalidButton || buttonAction == empty) {
            buttonAction = ClearFocusAction(focusManager, onButtonClick, 3)
            composer.n0(buttonAction)
        }
        // (dirty shl 3) and 64512 moves isNextEnabled from bits 7–8 to 10–11 and showBack from
        // bits 10–11 to 13–14, matching their fourth and fifth argument positions. For example,
        // 256 shl 3 = 2048.
        ActionButton(
            buttonText,
            buttonAction as () -> Unit,
            buttonModifier,
            isNextEnabled,
            showBack,
            0.0f,
            0.0f,
            null,
            composer,
            (dirty shl 3) and 64512,
            224
        )
        a00.a_2.t(composer, true, true, true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // The lambda gets showBack after any default was applied, together with both original
        // changed values.
        scope.d = TopBarRecomposeAction(title, subtitle, isNextEnabled, showBack, onButtonClick, onBackClick, extraActions, changed, changed1)
    }
}

fun ProfileScreen(
    state: ProfileViewModel,
    composer: t_2,
    changed: Int
) {
    composer.e0(-1655565572)
    val dirty = (if (composer.f(state)) 4 else 2) or changed
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val stateDirty = dirty and 14
        // ProfileArgsHandler code 3 is cast to (Any?) -> Boolean and handed to
        // androidx.compose.material.b_2.c, whose result is the sheetState used below.
        var confirmChange = composer.Q()
        val empty = c1.n_2.a
        if (stateDirty == 4 || confirmChange == empty) {
            confirmChange = ProfileArgsHandler(state, 3)
            composer.n0(confirmChange)
        }
        val sheetState = androidx.compose.material.b_2.c(confirmChange as (Any?) -> Boolean, composer, 6, 10)
        // Unlike the handlers, the coroutine scope has no state-dependent rebuild condition: a new
        // one is made only when composer.Q() returns c1.n_2.a.
        var rememberedScope = composer.Q()
        if (rememberedScope == empty) {
            rememberedScope = c1.b_2.n(composer)
            composer.n0(rememberedScope)
        }
        val coroutineScope = rememberedScope as b0_2
        val uiState = c1.b_2.m(state.uiState, composer, 0)
        // inPreview is the Boolean read from composer.j(p2.v1_2.a); when it is true,
        // ProfileEventsEffect is not called.
        val inPreview = composer.j(p2.v1_2.a) as Boolean
        // The content lambda, keyed 2075886711, captures state, the coroutine scope and
        // sheetState. State's flag passes through as stateDirty, and 3136 adds fixed bits for the
        // other slots.
        ModalSheet(
            state,
            sheetState,
            coroutineScope,
            k1.d_2.e(2075886711, ScreenLambda(state, coroutineScope, sheetState, 16), composer),
            composer,
            stateDirty or 3136
        )
        // UiState.Loading shows showLoadingDialog. The else branches of all three optional blocks
        // here share the key -1848372218.
        if (uiState.value is UiState.Loading) {
            composer.c0(-1843168186)
            showLoadingDialog(0, composer)
        } else {
            composer.c0(-1848372218)
        }
        composer.q(false)
        // The error message goes to showInfoDialog, and dismissing it runs
        // ProfileActionHandler(state, 8).
        if (uiState.value is UiState.Error) {
            composer.c0(-1843097754)
            val error = uiState.value as UiState.Error
            val message = error.message
            var onDismiss = composer.Q()
            if (stateDirty == 4 || onDismiss == empty) {
                onDismiss = ProfileActionHandler(state, 8)
                composer.n0(onDismiss)
            }
            showInfoDialog(message, onDismiss as () -> Unit, composer, 0, 0)
        } else {
            composer.c0(-1848372218)
        }
        composer.q(false)
        if (!inPreview) {
            composer.c0(-1842951434)
            ProfileEventsEffect(state, composer, stateDirty)
        } else {
            composer.c0(-1848372218)
        }
        composer.q(false)
        var onResult = composer.Q()
        // ProfileResultEffect gets ProfileArgsHandler code 4. Across this file, codes 0 to 4 go to
        // the first name field, the username field, the launcher, the sheet confirmation and this
        // effect.
        if (stateDirty == 4 || onResult == empty) {
            onResult = ProfileArgsHandler(state, 4)
            composer.n0(onResult)
        }
        ProfileResultEffect(onResult as (Any?) -> Unit, composer, 0)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ProfileRecomposeAction(state, changed, 3)
    }
}

fun FirstNameField(
    state: ProfileViewModel,
    composer: t_2,
    changed: Int
) {
    composer.e0(-1561556775)
    val dirty = if ((changed and 6) == 0) {
        changed or (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2)
    } else {
        changed
    }
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val focusManager = composer.j(l1_2.i) as u1.j
        // Error text comes from error.messageRes only when showFirstNameError is true and
        // firstNameError is non-null; otherwise errorText is null and the field shows no error.
        val error = c1.b_2.m(state.firstNameError, composer, 0).value as UserNameStatus?
        val showError = c1.b_2.m(state.showFirstNameError, composer, 0).value as Boolean
        val firstName = c1.b_2.m(state.firstName, composer, 0).value as String?
        val errorText: String?
        if (showError && error != null) {
            composer.c0(-1712460258)
            errorText = s5.n_2.r(error.messageRes, composer)
            composer.q(false)
        } else {
            composer.c0(-1546618812)
            composer.q(false)
            errorText = null
        }
        val maxWidth = ThemeDimens.maxContentWidth
        val inputModifier = androidx.compose.foundation.layout.d_2.u(n_2.a, 0.0f, maxWidth, 1)
        val imeOptions = z0(1, 6, 115)
        val focusChanged = composer.h(focusManager)
        val stateDirty = dirty and 14
        // The next action depends on both focusManager and state. A non-short-circuit or joins
        // composer.h(focusManager) with the usual state test, so both checks run on every pass.
        val invalidAction = focusChanged or (stateDirty == 4 || (dirty and 8) != 0 && composer.h(state))
        var nextAction = composer.Q()
        val empty = c1.n_2.a
        if (invalidAction || nextAction == empty) {
            nextAction = KeyboardNextAction(focusManager, state, 0)
            composer.n0(nextAction)
        }
        val onNext = nextAction as (Any?) -> Unit
        // z0(1, 6, 115) and y0(null, onNext, 59) use fixed arguments, so only onNext varies
        // between passes.
        val keyboardActions = y0(null, onNext, 59)
        val invalidChange = stateDirty == 4 || (dirty and 8) != 0 && composer.h(state)
        var onValueChange = composer.Q()
        if (invalidChange || onValueChange == empty) {
            // Each new value of the first name goes to ProfileArgsHandler code 0.
            onValueChange = ProfileArgsHandler(state, 0)
            composer.n0(onValueChange)
        }
        valueTextField(
            firstName,
            onValueChange as (Any?) -> Unit,
            null,
            inputModifier,
            R.string.hint_first_name,
            errorText,
            null,
            false,
            false,
            imeOptions,
            keyboardActions,
            null,
            false,
            false,
            null,
            composer,
            24576,
            0,
            31172
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = RouteActionFunction(state, changed, 0)
    }
}

fun GenderField(
    state: ProfileViewModel,
    composer: t_2,
    changed: Int
) {
    composer.e0(-1071413874)
    val dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2) or changed
    } else {
        changed
    }
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        // The label comes from genderLabelRes applied to the current state.gender value, which may
        // be null. Clicks go to ProfileActionHandler code 7.
        val genderText = s5.n_2.r(genderLabelRes(c1.b_2.m(state.gender, composer, 0).value as Gender2?), composer)
        val fieldModifier = androidx.compose.foundation.layout.d_2.u(
            androidx.compose.foundation.layout.a_2.p(n_2.a, 0.0f, 0.0f, 0.0f, 16f, 7),
            0.0f,
            ThemeDimens.maxContentWidth,
            1
        )
        val invalid = (dirty and 14) == 4 || (dirty and 8) != 0 && composer.h(state)
        var onClick = composer.Q()
        if (invalid || onClick == c1.n_2.a) {
            onClick = ProfileActionHandler(state, 7)
            composer.n0(onClick)
        }
        selectableItem(fieldModifier, genderText, R.string.hint_gender, onClick as () -> Unit, composer, 384, 0)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = RouteActionFunction(state, changed, 4)
    }
}

fun LoggedInMessage(
    email: String,
    composer: t_2,
    changed: Int
) {
    composer.e0(-1428947136)
    // The email's slot is always recomputed from composer.f(email) and or'ed into changed.
    val dirty = changed or if (composer.f(email)) 4 else 2
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val columnPolicy = u_2.a(b0.i_2.c, o1.c_2.C, composer, 0)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val modifier = n_2.a
        val materialized = o1.a_2.c(composer, modifier)
        val composeNodeFactory = o2.j.b
        composer.g0()
        if (composer.S) {
            composer.k(composeNodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = o2.j.g
        c1.b_2.A(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = o2.j.f
        c1.b_2.A(composer, localMap, setLocalMap)
        val setCompositeKeyHashCode = o2.j.i
        if (composer.S || composer.Q() != hash) {
            s0.f_2.q(hash, composer, hash, setCompositeKeyHashCode)
        }
        val setModifier = o2.j.d
        c1.b_2.A(composer, materialized, setModifier)
        // The lead-in is a fixed English string, not a string resource, so it does not follow the
        // app's translations.
        e8_2.b("You logged in with", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, createSmallTextStyle(composer), composer, 6, 0, 65534)
        val spacerHeight = 12f
        b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.o(modifier, spacerHeight))
        val fillModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val cornerRadius = ThemeDimens.cornerRadius
        val cardModifier = androidx.compose.foundation.layout.a_2.l(
            y8.i_2.f(sc.g_2.r(fillModifier, h0.f_2.a(cornerRadius)), 1f, Color.c, h0.f_2.a(cornerRadius)),
            16f
        )
        val centerVertically = o1.c_2.A
        val rowPolicy = c1_2.a(b0.i_2.a, centerVertically, composer, 48)
        val hash2 = composer.T.hashCode()
        val localMap2 = composer.l()
        val materialized2 = o1.a_2.c(composer, cardModifier)
        composer.g0()
        if (composer.S) {
            composer.k(composeNodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, rowPolicy, setMeasurePolicy)
        c1.b_2.A(composer, localMap2, setLocalMap)
        if (composer.S || composer.Q() != hash2) {
            s0.f_2.q(hash2, composer, hash2, setCompositeKeyHashCode)
        }
        c1.b_2.A(composer, materialized2, setModifier)
        val iconModifier = androidx.compose.foundation.layout.d_2.o(modifier, 24f)
        g3_2.a(y8.i_2.q(R.drawable.ic_envelope, composer, 6), null, iconModifier, 0L, composer, 432, 8)
        b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.o(modifier, spacerHeight))
        val textModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, 4f, 7)
        val textStyle = createSmallTextStyle(composer)
        // The text color follows the Boolean from l() on the value composer.j(m1_2.a) returns:
        // true gives highlightText, false gives regularText.
        val textColor = if ((composer.j(m1_2.a) as k1_2).l()) ThemeColors.highlightText else ThemeColors.regularText
        e8_2.b(
            email,
            textModifier,
            textColor,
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
            textStyle,
            composer,
            (dirty and 14) or 48,
            0,
            65528
        )
        // There are two q(true) calls for the two g0 blocks above, the row first and then the
        // column.
        composer.q(true)
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = app.drill.ComposeLambda(email, changed, 6)
    }
}

fun IconActionButton(
    labelRes: Int,
    iconRes: Int,
    onClick: () -> Unit,
    composer: t_2,
    changed: Int
) {
    composer.e0(-436683327)
    // Only onClick gets a computed flag (256 or 128); labelRes and iconRes keep the caller's bits.
    val dirty = (if (composer.h(onClick)) 256 else 128) or changed
    // 147 is bit 0 plus the low bit of three slots. For example, dirty = 146 (2 + 16 + 128) sends
    // control to composer.W().
    if (composer.T(dirty and 1, (dirty and 147) != 146)) {
        // (dirty and 896) == 256 holds when composer.h(onClick) returned true, and then
        // ActionInvoker(1, onClick) is rebuilt.
        val invalid = (dirty and 896) == 256
        var clickAction = composer.Q()
        if (invalid || clickAction == c1.n_2.a) {
            clickAction = ActionInvoker(1, onClick)
            composer.n0(clickAction)
        }
        val onItemClick = clickAction as () -> Unit
        // iconRes and labelRes are wrapped as ComposeScreenLambda codes 9 and 10. The clickable
        // modifier from a_2.g carries the click action.
        c2_2.g(
            androidx.compose.foundation.a_2.g(n_2.a, false, null, onItemClick, 15),
            k1.d_2.e(-1779932734, ComposeScreenLambda(iconRes, 9), composer),
            false,
            k1.d_2.e(-463504035, ComposeScreenLambda(labelRes, 10), composer),
            composer,
            1572912
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = SetupSettingsAction(labelRes, iconRes, onClick, changed)
    }
}

fun DeleteAccountSection(
    state: ProfileViewModel,
    composer: t_2,
    changed: Int
) {
    composer.e0(-1092947534)
    // state's flag is recomputed on every call.
    val dirty = changed or if (composer.f(state)) 4 else 2
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val background = (composer.j(m1_2.a) as k1_2).k()
        val shape = l0_2.a
        val modifier = n_2.a
        val rootModifier = androidx.compose.foundation.layout.d_2.e(
            androidx.compose.foundation.a_2.b(modifier, background, shape),
            1.0f
        )
        val boxPolicy = b0.n_2.d(o1.c_2.q, false)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = o1.a_2.c(composer, rootModifier)
        val composeNodeFactory = o2.j.b
        composer.g0()
        if (composer.S) {
            composer.k(composeNodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = o2.j.g
        c1.b_2.A(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = o2.j.f
        c1.b_2.A(composer, localMap, setLocalMap)
        val setCompositeKeyHashCode = o2.j.i
        if (composer.S || composer.Q() != hash) {
            s0.f_2.q(hash, composer, hash, setCompositeKeyHashCode)
        }
        val setModifier = o2.j.d
        c1.b_2.A(composer, materialized, setModifier)
        // SurfaceDivider comes first in the root box, before the column that holds the two
        // actions.
        SurfaceDivider(0, 1, composer, null)
        val fillModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val padding = 16f
        val columnModifier = androidx.compose.foundation.layout.a_2.p(fillModifier, 0.0f, padding, 0.0f, 5f, 5)
        val centerHorizontally = o1.c_2.D
        val columnPolicy = u_2.a(b0.i_2.c, centerHorizontally, composer, 48)
        val hash2 = composer.T.hashCode()
        val localMap2 = composer.l()
        val materialized2 = o1.a_2.c(composer, columnModifier)
        composer.g0()
        if (composer.S) {
            composer.k(composeNodeFactory)
        } else {
            composer.q0()
        }
        c1.b_2.A(composer, columnPolicy, setMeasurePolicy)
        c1.b_2.A(composer, localMap2, setLocalMap)
        if (composer.S || composer.Q() != hash2) {
            s0.f_2.q(hash2, composer, hash2, setCompositeKeyHashCode)
        }
        c1.b_2.A(composer, materialized2, setModifier)
        val hasChanges = c1.b_2.m(state.hasChanges, composer, 0)
        val updateText = s5.n_2.r(R.string.label_update, composer)
        // `hasChanges` is passed where `TopBarWithButtons` passes `isNextEnabled`.
        val updateEnabled = hasChanges.value as Boolean
        val buttonModifier = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
            padding,
            0.0f,
            2
        )
        val stateDirty = dirty and 14
        var updateAction = composer.Q()
        val empty = c1.n_2.a
        // Update runs ProfileActionHandler code 3 and the deletion text runs code 4. Each is
        // rebuilt when state's slot is 4 or composer.Q() returns c1.n_2.a.
        if (stateDirty == 4 || updateAction == empty) {
            updateAction = ProfileActionHandler(state, 3)
            composer.n0(updateAction)
        }
        // Unlike the top bar, this button passes false in the fifth position, with fixed flags 384
        // and 240.
        ActionButton(updateText, updateAction as () -> Unit, buttonModifier, updateEnabled, false, 0.0f, 0.0f, null, composer, 384, 240)
        val deletionText = s5.n_2.r(R.string.label_request_account_deletion, composer)
        val deletionModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, padding, 0.0f, 0.0f, 13)
        var deletionAction = composer.Q()
        if (stateDirty == 4 || deletionAction == empty) {
            deletionAction = ProfileActionHandler(state, 4)
            composer.n0(deletionAction)
        }
        // The deletion handler goes through a_2.g into the modifier of the text itself, so the
        // text acts as the control and no ActionButton is used.
        val clickableModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.a_2.g(deletionModifier, false, null, deletionAction as () -> Unit, 15),
            padding
        )
        val textColor = ThemeColors.accent
        val textAlign = k3.k(3)
        val fontFamily = sd.h_2.h(composer)
        val fontWeight = FontWeight.w
        val fontSize = a.a_2.O(14)
        val lineHeight = a.a_2.O(22)
        e8_2.b(
            deletionText,
            clickableModifier,
            textColor,
            0L,
            null,
            null,
            0L,
            textAlign,
            0L,
            0,
            false,
            0,
            0,
            null,
            n0_2(0L, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646105),
            composer,
            0,
            0,
            65016
        )
        composer.q(true)
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ProfileRecomposeAction(state, changed, 2)
    }
}

fun UsernameField(
    state: ProfileViewModel,
    composer: t_2,
    changed: Int
) {
    composer.e0(-583465616)
    val dirty = if ((changed and 6) == 0) {
        changed or (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2)
    } else {
        changed
    }
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val focusManager = composer.j(l1_2.i) as u1.j
        val error = c1.b_2.m(state.usernameError, composer, 0).value as UserNameStatus?
        val showError = c1.b_2.m(state.showUsernameError, composer, 0).value as Boolean
        val username = c1.b_2.m(state.username, composer, 0).value as String?
        val errorText: String?
        if (showError && error != null) {
            composer.c0(1930272853)
            errorText = s5.n_2.r(error.messageRes, composer)
            composer.q(false)
        } else {
            composer.c0(-291042067)
            composer.q(false)
            errorText = null
        }
        val topPadding = 16f
        val inputModifier = androidx.compose.foundation.layout.d_2.u(
            androidx.compose.foundation.layout.a_2.p(n_2.a, 0.0f, topPadding, 0.0f, 0.0f, 13),
            0.0f,
            ThemeDimens.maxContentWidth,
            1
        )
        val imeOptions = z0(1, 6, 115)
        val focusChanged = composer.h(focusManager)
        val stateDirty = dirty and 14
        val invalidAction = focusChanged or (stateDirty == 4 || (dirty and 8) != 0 && composer.h(state))
        var nextAction = composer.Q()
        val empty = c1.n_2.a
        if (invalidAction || nextAction == empty) {
            nextAction = KeyboardNextAction(focusManager, state, 1)
            composer.n0(nextAction)
        }
        val onNext = nextAction as (Any?) -> Unit
        val keyboardActions = y0(null, onNext, 59)
        val invalidChange = stateDirty == 4 || (dirty and 8) != 0 && composer.h(state)
        var onValueChange = composer.Q()
        if (invalidChange || onValueChange == empty) {
            onValueChange = ProfileArgsHandler(state, 1)
            composer.n0(onValueChange)
        }
        valueTextField(
            username,
            onValueChange as (Any?) -> Unit,
            null,
            inputModifier,
            R.string.hint_username,
            errorText,
            null,
            false,
            false,
            imeOptions,
            keyboardActions,
            null,
            false,
            false,
            null,
            composer,
            24576,
            0,
            31172
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = RouteActionFunction(state, changed, 3)
    }
}

fun WeightField(
    state: ProfileViewModel,
    composer: t_2,
    changed: Int
) {
    composer.e0(-38708667)
    val dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2) or changed
    } else {
        changed
    }
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val weightState = c1.b_2.m(state.weight, composer, 0)
        // formattedValue() may return null, which is shown as "--". The same LocalWeight supplies
        // unitSystem for the label below.
        var weightText = (weightState.value as LocalWeight).formattedValue()
        if (weightText == null) {
            weightText = "--"
        }
        val unitSystem = (weightState.value as LocalWeight).unitSystem
        // UnitSystem.IMPERIAL selects the lbs label; any other value, null included, selects the
        // kg label.
        val labelRes = if (unitSystem == UnitSystem.IMPERIAL) R.string.label_weight_in_lbs else R.string.label_weight_in_kg
        val fieldModifier = androidx.compose.foundation.layout.d_2.u(
            androidx.compose.foundation.layout.a_2.p(n_2.a, 0.0f, 0.0f, 0.0f, 16f, 7),
            0.0f,
            ThemeDimens.maxContentWidth,
            1
        )
        val invalid = (dirty and 14) == 4 || (dirty and 8) != 0 && composer.h(state)
        var onClick = composer.Q()
        if (invalid || onClick == c1.n_2.a) {
            // Clicks go to ProfileActionHandler code 5, and the row passes 0 as its flags where
            // the date and gender rows pass 384.
            onClick = ProfileActionHandler(state, 5)
            composer.n0(onClick)
        }
        selectableItem(fieldModifier, weightText, labelRes, onClick as () -> Unit, composer, 0, 0)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = RouteActionFunction(state, changed, 1)
    }
}
