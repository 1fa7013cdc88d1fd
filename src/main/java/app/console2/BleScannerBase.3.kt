package app.console2

import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.layout.LayoutWeightElement
import app.dispatch.f1_2
import buttons.ActionButton
import buttonstyle.ButtonStyle
import clicks.ClickLambda
import com.cynenix.android.R
import consolesettings.ConsoleSettingsClickLambda
import consolesettings.ConsoleSettingsRestartLambda
import consolesettings.ConsoleSettingsState
import app.console.settings.LanveLinViewModel
import gestures.SpecProvider
import app.util2.q0_2
import app.util2.r0_2
import fenrotra.PartnerConfirmLambda
import app.partner.workout.FenroTraStateHandler
import app.partner.workout.FenroTraViewModel
import restart.RestartLambda
import rows.SettingsRow
import app.screen.ContentLambda
import app.combo2.LiveSettingsComponents
import app.theme5.AppTheme
import app.theme5.ThemeColors
import theme.ThemeDimens
import togglerow.ToggleRowLambda
import u0.e8_2
import u0.g3_2
import u0.k1_2
import u0.m1_2

abstract class BleScannerBase : SpecProvider {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun renderSummary(changed: Int, composer: c1.t_2) {
            composer.e0(-1155525032)
            if (composer.T(changed and 1, changed != 0)) {
                val modifier = o1.n_2.a
                val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifier, 16f, 12f)
                val rowMeasurePolicy = b0.c1_2.a(b0.i_2.a, o1.c_2.z, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val modifierApplied = o1.a_2.c(composer, paddedModifier)
                val factory = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, rowMeasurePolicy, o2.j.g)
                c1.b_2.A(composer, localMap, o2.j.f)
                val setCompositeKeyHash = o2.j.i
                if (composer.S || composer.Q() != compositeKeyHash) {
                    s0.f_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                c1.b_2.A(composer, modifierApplied, o2.j.d)
                e8_2.b(s5.n_2.r(R.string.label_action, composer), androidx.compose.foundation.layout.d_2.s(modifier, 70f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 48, 0, 65532)
                val colWeight = f1_2.a
                e8_2.b(s5.n_2.r(R.string.title_completed, composer), f1_2.b(colWeight, modifier, 1.2f), 0L, 0L, null, null, 0L, k3.k(3), 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 0, 0, 65020)
                e8_2.b("x", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 6, 0, 65534)
                e8_2.b(s5.n_2.r(R.string.label_points, composer), f1_2.b(colWeight, modifier, 0.9f), 0L, 0L, null, null, 0L, k3.k(3), 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 0, 0, 65020)
                e8_2.b("=", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 6, 0, 65534)
                e8_2.b(s5.n_2.r(R.string.label_total, composer), androidx.compose.foundation.layout.d_2.s(modifier, 60f), 0L, 0L, null, null, 0L, k3.k(6), 0L, 0, false, 0, 0, null, LiveSettingsComponents.createLabelTextStyle(composer), composer, 48, 0, 65020)
                composer.q(true)
            } else {
                composer.W()
            }
            val end = composer.u()
            if (end != null) {
                end.d = RestartLambda(changed, 9)
            }
        }

        @JvmStatic
        fun subtractDuration(value: Long, subtrahend: Long, minusUnit: m00.c_2): Long {
            val diff = value - subtrahend
            // The raw difference overflowed: recompute it in milliseconds plus a sub-millisecond remainder.
            if (((diff xor value) and (diff xor subtrahend).inv()) < 0L) {
                val millis = m00.c_2.MILLISECONDS
                // Only units finer than milliseconds get split; for milliseconds or coarser units
                // the overflowed difference goes straight to pickCheckedValue.
                if (minusUnit.compareTo(millis) < 0) {
                    // Number of minusUnit ticks per millisecond, e.g. 1,000,000 when minusUnit is
                    // nanoseconds.
                    val unitsPerMilli = r0_2.E(1L, millis, minusUnit)
                    // Dividing each operand before subtracting keeps both quotients far from the
                    // Long limits, so this subtraction cannot overflow.
                    val milliDiff = value / unitsPerMilli - subtrahend / unitsPerMilli
                    // The remainders lie strictly between -unitsPerMilli and unitsPerMilli, so
                    // their difference stays small. Together with milliDiff it rebuilds the exact
                    // difference, e.g. 2,500,000 ns - 1,200,000 ns = (2 - 1) ms + (500,000 -
                    // 200,000) ns.
                    val unitDiff = value % unitsPerMilli - subtrahend % unitsPerMilli
                    val durationMarker = m00.a_2.t
                    return m00.a_2.g(q0_2.Z(milliDiff, millis), q0_2.Z(unitDiff, minusUnit))
                }
                return m00.a_2.k(pickCheckedValue(diff))
            }
            // No overflow, so the plain difference converts directly in the caller's unit.
            return q0_2.Z(diff, minusUnit)
        }

        @JvmStatic
        fun renderPartnerConfirm(handler: FenroTraStateHandler, composer: c1.t_2, changed: Int) {
            composer.e0(-725032329)
            // Bit 4 marks handler as changed since the last composition and bit 2 as unchanged;
            // both are merged into the caller's flags.
            val dirty = (if (composer.f(handler)) 4 else 2) or changed
            // When no input changed and skipping is allowed, the else branch skips this whole
            // body.
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                // The container color depends on the flag read from the m1_2 local, so it follows
                // that setting on every recomposition.
                val container = if ((composer.j(m1_2.a) as k1_2).l()) ThemeColors.SurfaceMuted else ThemeColors.SurfaceDeep
                val modifier = o1.n_2.a
                val finalModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), container, w1.l0_2.a), 16f)
                val boxMeasurePolicy = b0.n_2.d(o1.c_2.q, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val modifierApplied = o1.a_2.c(composer, finalModifier)
                val factory = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, boxMeasurePolicy, o2.j.g)
                c1.b_2.A(composer, localMap, o2.j.f)
                val setCompositeKeyHash = o2.j.i
                if (composer.S || composer.Q() != compositeKeyHash) {
                    s0.f_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                c1.b_2.A(composer, modifierApplied, o2.j.d)
                val label = s5.n_2.r(R.string.button_confirm, composer)
                val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val alignment = o1.c_2.u
                val buttonModifier = androidx.compose.foundation.layout.b_2.a.a(fillWidth, alignment)
                // confirmEnabled is read as state, so a change in it recomposes this function and
                // updates whether the button is enabled.
                val confirmEnabled = c1.b_2.m((handler as FenroTraViewModel).confirmEnabled, composer, 0).value as Boolean
                // Only a changed handler forces a new callback; otherwise the remembered reference
                // is reused across recompositions.
                val handlerChanged = (dirty and 0xe) == 4
                var onConfirm = composer.Q()
                // c1.n_2.a marks an empty slot on first composition, so the callback is stored
                // once and then reused.
                if (handlerChanged || onConfirm === c1.n_2.a) {
                    onConfirm = handler::onConfirmClick
                    composer.n0(onConfirm)
                }
                ActionButton(label, onConfirm as () -> Unit, buttonModifier, confirmEnabled, false, 0.0f, 0.0f, null, composer, 0, 240)
                composer.q(true)
            } else {
                composer.W()
            }
            val end = composer.u()
            if (end != null) {
                // The restart block re-invokes this function with the same handler and flags when
                // the scope is invalidated.
                end.d = PartnerConfirmLambda(handler, changed, 1)
            }
        }

        @JvmStatic
        fun applyParentOffset(view: View, drawable: cp.g_2) {
            val overlayProvider = drawable.q.b
            // Elevation is summed only when the overlay provider exists and its flag is set;
            // otherwise the drawable is left unchanged.
            if (overlayProvider != null && overlayProvider.a) {
                var currentParent: ViewParent? = view.parent
                var totalOffset = 0.0f
                // Sum the elevation of every ancestor view.
                while (currentParent is View) {
                    val viewCompatState = m4.r0_2.a
                    totalOffset += m4.j0_2.e(currentParent)
                    currentParent = currentParent.parent
                }
                val drawableState = drawable.q
                // The drawable is only updated and refreshed when the total changed, which avoids
                // redundant redraws on repeated calls.
                if (drawableState.l != totalOffset) {
                    drawableState.l = totalOffset
                    drawable.m()
                }
            }
        }

        @JvmStatic
        fun renderToggleRow(originFrame: s00.m1_2, isActive: s00.m1_2, forceCheck: () -> Unit, composer: c1.t_2, changed: Int) {
            composer.e0(-1412051709)
            // Each parameter gets two flag bits: 6 for originFrame, 0x30 for isActive, 0x180 for
            // forceCheck. When the caller leaves a pair at zero, its changed state is computed
            // here from the composer.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(originFrame)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(isActive)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(forceCheck)) 256 else 128)
            }
            // 146 is 0x92, the "all three unchanged" pattern, so the body is skipped only when
            // every parameter is known unchanged.
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                // Testing the forceCheck bits against 256 means the click wrapper is rebuilt only
                // when that lambda itself changed.
                val callbackChanged = (dirty and 0x380) == 256
                var rememberedClick = composer.Q()
                if (callbackChanged || rememberedClick === c1.n_2.a) {
                    rememberedClick = ClickLambda(4, forceCheck)
                    composer.n0(rememberedClick)
                }
                val onClick = rememberedClick as () -> Unit
                val modifier = o1.n_2.a
                val clickableModifier = androidx.compose.foundation.a_2.f(modifier, false, onClick, 7)
                val verticalAlignment = o1.c_2.A
                val content = b0.c1_2.a(b0.i_2.a, verticalAlignment, composer, 48)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val modifierApplied = o1.a_2.c(composer, clickableModifier)
                val factory = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, content, o2.j.g)
                c1.b_2.A(composer, localMap, o2.j.f)
                val setCompositeKeyHash = o2.j.i
                if (composer.S || composer.Q() != compositeKeyHash) {
                    s0.f_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                c1.b_2.A(composer, modifierApplied, o2.j.d)
                // The low flag pair is passed down so reading originFrame's state can also skip
                // when it is unchanged.
                val booleanValue = c1.b_2.m(originFrame, composer, dirty and 0xe).value as Boolean
                // When the flag is false, the icon switches to the inactive drawable and is drawn
                // at half opacity.
                g3_2.a(y8.i_2.q(if (booleanValue) R.drawable.ic_settings_console_new else R.drawable.ic_console_inactive, composer, 0), null, sc.d_2.s(androidx.compose.foundation.layout.d_2.o(modifier, 38f), if (booleanValue) 1.0f else 0.5f), 0L, composer, 48, 8)
                // The 8-unit dot is fully transparent when originFrame is false, so it keeps its
                // space while hidden. Its color follows isActive.
                b0.n_2.a(androidx.compose.foundation.a_2.b(sc.g_2.r(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.a_2.p(sc.d_2.s(modifier, if (!booleanValue) 0.0f else 1.0f), 6f, 0.0f, 0.0f, 0.0f, 14), 8f), h0.f_2.a), if (c1.b_2.m(isActive, composer, (dirty shr 3) and 0xe).value as Boolean) ThemeColors.IndicatorActive else ThemeColors.IndicatorInactive, w1.l0_2.a), composer, 0)
                composer.q(true)
            } else {
                composer.W()
            }
            val end = composer.u()
            if (end != null) {
                // The restart lambda captures all three parameters so an invalidated scope can
                // recompose with the same inputs.
                end.d = ToggleRowLambda(changed, 15, originFrame, isActive, forceCheck)
            }
        }

        @JvmStatic
        fun renderSettings(state: ConsoleSettingsState, composer: c1.t_2, changed: Int) {
            composer.e0(976976995)
            // The same changed/unchanged bit scheme applies here: 4 means state differs from the
            // previous composition.
            val dirty = changed or (if (composer.f(state)) 4 else 2)
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                val viewModel = state as LanveLinViewModel
                val isConnected = c1.b_2.m(viewModel.isConsoleConnected, composer, 0).value as Boolean
                val modifier = o1.n_2.a
                val fillModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val localColors = m1_2.a
                val backgroundModifier = androidx.compose.foundation.a_2.b(fillModifier, if ((composer.j(localColors) as k1_2).l()) ThemeColors.BackgroundLight else ThemeColors.BackgroundDark, w1.l0_2.a)
                val horizontalAlignment = o1.c_2.D
                val verticalArrangement = b0.i_2.c
                val content = b0.u_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val modifierApplied = o1.a_2.c(composer, backgroundModifier)
                val factory = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = o2.j.g
                c1.b_2.A(composer, content, setMeasurePolicy)
                val setLocalMap = o2.j.f
                c1.b_2.A(composer, localMap, setLocalMap)
                val setCompositeKeyHash = o2.j.i
                if (composer.S || composer.Q() != compositeKeyHash) {
                    s0.f_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = o2.j.d
                c1.b_2.A(composer, modifierApplied, setModifier)
                val title = s5.n_2.r(R.string.title_console_settings, composer)
                val solidColor = AppTheme.getAccentColor(composer.j(localColors) as k1_2)
                val containerColor = AppTheme.getBackgroundColor(composer.j(localColors) as k1_2)
                // These are the flag bits for state alone, reused by every child call and
                // remembered callback below.
                val stateFlags = dirty and 0xe
                val stateChanged = stateFlags == 4
                var onBackClick = composer.Q()
                val emptyMarker = c1.n_2.a
                // Every remembered click lambda below follows this rule: it is rebuilt when state
                // changed, or created on the first composition.
                if (stateChanged || onBackClick === emptyMarker) {
                    onBackClick = ConsoleSettingsClickLambda(state, 7)
                    composer.n0(onBackClick)
                }
                // The title bar content is a composable lambda keyed by a fixed group id, so it
                // keeps its slot across recompositions.
                android.support.v4.media.session.b_2.e(title, null, null, onBackClick as () -> Unit, containerColor, solidColor, false, k1.d_2.e(-827316130, ContentLambda(4, state), composer), composer, 12582912, 70)
                // The constant weight always passes this check; the guard requires any weight to
                // be positive.
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                // The inner column takes the remaining height with weight 1 and scrolls
                // vertically, so long content stays under the title bar.
                val scrollModifier = sd.f_2.v(LayoutWeightElement(1.0f, true), sd.f_2.s(composer), true)
                val content2 = b0.u_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                val compositeKeyHash2 = composer.T.hashCode()
                val localMap2 = composer.l()
                val modifier2 = o1.a_2.c(composer, scrollModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, content2, setMeasurePolicy)
                c1.b_2.A(composer, localMap2, setLocalMap)
                if (composer.S || composer.Q() != compositeKeyHash2) {
                    s0.f_2.q(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash)
                }
                c1.b_2.A(composer, modifier2, setModifier)
                renderConsoleInfo(state, composer, stateFlags)
                // The c0 group keys differ by branch, so adding or removing the status card does
                // not shift the slots of later content.
                if (isConnected) {
                    composer.c0(1841993501)
                    ConsoleStatusCard(state, composer, stateFlags)
                } else {
                    composer.c0(1838190731)
                }
                // The first q(false) closes the branch group and q(true) closes the scrolling
                // column node.
                composer.q(false)
                composer.q(true)
                val spacing = 8f
                b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.o(modifier, spacing))
                // Registered consoles show demo, advanced and restart entries. Unregistered ones
                // fall through to the setup branch, which shows content only while disconnected.
                if (c1.b_2.m(viewModel.isConsoleRegistered, composer, 0).value as Boolean) {
                    composer.c0(-1216469068)
                    if (c1.b_2.m(viewModel.isDemoModeAvailable, composer, 0).value as Boolean) {
                        composer.c0(-1216428520)
                        val demoLabel = s5.n_2.r(R.string.label_demo_mode, composer)
                        val demoPadding = 12f
                        val demoModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), demoPadding, 0.0f, demoPadding, spacing, 2)
                        val demoHeight = 54f
                        var onDemoModeClick = composer.Q()
                        if (stateChanged || onDemoModeClick === emptyMarker) {
                            onDemoModeClick = ConsoleSettingsClickLambda(state, 8)
                            composer.n0(onDemoModeClick)
                        }
                        // The demo button is given a fixed height of 54.
                        ActionButton(demoLabel, onDemoModeClick as () -> Unit, demoModifier, false, false, 0.0f, demoHeight, null, composer, 1573248, 184)
                    } else {
                        composer.c0(-1220484715)
                    }
                    composer.q(false)
                    val advancedLabel = s5.n_2.r(R.string.label_advanced_settings, composer)
                    val rowFill = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val horizontalPadding = 16f
                    val advancedModifier = androidx.compose.foundation.layout.a_2.n(rowFill, horizontalPadding, 0.0f, 2)
                    val advancedColor = if ((composer.j(localColors) as k1_2).l()) ThemeColors.RowLight else ThemeColors.SurfaceMuted
                    var onAdvancedClick = composer.Q()
                    if (stateChanged || onAdvancedClick === emptyMarker) {
                        onAdvancedClick = ConsoleSettingsClickLambda(state, 1)
                        composer.n0(onAdvancedClick)
                    }
                    SettingsRow(advancedLabel, onAdvancedClick as () -> Unit, advancedModifier, advancedColor, composer, 384)
                    val restartPadding = 12f
                    val restartArea = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, spacing, horizontalPadding, restartPadding), 1.0f)
                    var onRestartClick = composer.Q()
                    if (stateChanged || onRestartClick === emptyMarker) {
                        onRestartClick = ConsoleSettingsClickLambda(state, 2)
                        composer.n0(onRestartClick)
                    }
                    val modifier6 = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.g(restartArea, false, null, onRestartClick as () -> Unit, 15), 0.0f, restartPadding, 1)
                    val restartLabel = s5.n_2.r(R.string.label_restart_console, composer)
                    val fontFamily = sd.h_2.h(composer)
                    val fontWeight = d3.v_2.x
                    val fontSize = a.a_2.O(14)
                    val lineHeight = a.a_2.O(16)
                    val textStyle = z2.n0_2(0L, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646105)
                    e8_2.b(restartLabel, modifier6, ThemeColors.Accent, 0L, null, null, 0L, k3.k(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65016)
                    composer.q(false)
                } else {
                    // An unregistered but connected console shows nothing in this section.
                    if (!isConnected) {
                        composer.c0(-1215093815)
                        // showSetupButton is read as a plain property, not as state, so changing
                        // it alone does not trigger recomposition here.
                        if (viewModel.showSetupButton) {
                            composer.c0(-1215065450)
                            val bannerModifier = androidx.compose.foundation.layout.d_2.g(sc.g_2.r(androidx.compose.foundation.layout.a_2.m(modifier, 16f, 24f), h0.f_2.a(ThemeDimens.cornerRadius)), 114f)
                            val boxMeasurePolicy = b0.n_2.d(o1.c_2.q, false)
                            val compositeKeyHash3 = composer.T.hashCode()
                            val localMap3 = composer.l()
                            val modifier3 = o1.a_2.c(composer, bannerModifier)
                            composer.g0()
                            if (composer.S) {
                                composer.k(factory)
                            } else {
                                composer.q0()
                            }
                            c1.b_2.A(composer, boxMeasurePolicy, setMeasurePolicy)
                            c1.b_2.A(composer, localMap3, setLocalMap)
                            if (composer.S || composer.Q() != compositeKeyHash3) {
                                s0.f_2.q(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKeyHash)
                            }
                            c1.b_2.A(composer, modifier3, setModifier)
                            val buttonStyle = ButtonStyle.DARK
                            var onStyledButtonClick = composer.Q()
                            if (stateChanged || onStyledButtonClick === emptyMarker) {
                                onStyledButtonClick = ConsoleSettingsClickLambda(state, 3)
                                composer.n0(onStyledButtonClick)
                            }
                            renderStyledButton(buttonStyle, onStyledButtonClick as () -> Unit, composer, 6)
                            composer.q(true)
                        } else {
                            // The same group key as other empty branches is used so that an empty
                            // group always occupies one consistent slot.
                            composer.c0(-1220484715)
                        }
                        composer.q(false)
                        val setupModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2), 1.0f)
                        val setupLabel = s5.n_2.r(R.string.label_settings_set_up_console, composer)
                        val setupColor = if ((composer.j(localColors) as k1_2).l()) ThemeColors.RowLight else ThemeColors.SurfaceMuted
                        var onSetupClick = composer.Q()
                        if (stateChanged || onSetupClick === emptyMarker) {
                            onSetupClick = ConsoleSettingsClickLambda(state, 4)
                            composer.n0(onSetupClick)
                        }
                        SettingsRow(setupLabel, onSetupClick as () -> Unit, setupModifier, setupColor, composer, 384)
                        b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.o(modifier, 30f))
                    } else {
                        composer.c0(-1220484715)
                    }
                    composer.q(false)
                }
                composer.q(true)
            } else {
                composer.W()
            }
            val end = composer.u()
            if (end != null) {
                end.d = ConsoleSettingsRestartLambda(state, changed, 0)
            }
        }
    }
}
