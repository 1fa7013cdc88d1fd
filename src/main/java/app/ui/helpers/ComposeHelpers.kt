/*
 * Builds the Compose UI for the profile gender step, text selection handles, draggable items and a
 * workout info row, next to static helpers for bitmap decoding, analytics event routing, icon
 * building and indexed value lookup. Each composable first folds per-parameter change bits into a
 * dirty mask. All except DraggableItem then run their body only when composer.T accepts that mask
 * and call composer.W otherwise; at the end each stores a rebuild object in the scope returned by
 * composer.u. Values kept across calls are read with composer.Q and replaced through composer.n0
 * only when the slot still holds c1.n_2.a or the related parameter's bits show a change.
 * SelectionHandle feeds HandlePopup, and ProfileGenderScreen draws ProfileGenderContent before any
 * dialog.
 */
package app.ui.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.fragment.app.i0_2
import app.dispatch.c1_2
import app.runtime.b1_2
import app.runtime.t_2
import c2.h0_2
import com.cynenix.android.R
import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.GroupEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import androidx.compose.ui.text.font.FontWeight
import gy.k1_2
import gy.p_2
import java.io.ByteArrayInputStream
import java.io.IOException
import app.dialog.Dialogs
import app.path.DispatchLambda
import o1.q
import p2.l1_2
import p2.l2_2
import p2.n0_2
import q3.y_2
import q3.z_2
import app.profile.ui2.ProfileScreens
import app.ui.util.g0_2
import app.onboarding.viewmodel.OnboardingViewModel
import app.onboarding.viewmodel.ProfileAction
import app.onboarding.viewmodel.ProfileStateAction
import u0.e8_2
import app.theme5.Dimens
import w1.l0_2
import w1.r0_2
import androidx.compose.ui.graphics.Color
import app.workout2.IdleState
import app.workout2.NamedOpponent
import app.workout2.UiState
import app.workout2.UserSubscriptionStatus
import app.workout.state.WorkoutInfoRowState
import z00.r_2

object ComposeHelpers {
    /**
     * Null until the first getConsoleCheckIcon call, which stores the built icon here so later
     * calls reuse that same object.
     */
    @JvmField
    var consoleIconCache: c2.f_2? = null

    @JvmField
    var iconCacheB: c2.f_2? = null

    @JvmField
    var iconCacheC: c2.f_2? = null

    @JvmStatic
    fun ProfileGenderContent(state: OnboardingViewModel, composer: t_2, changed: Int) {
        composer.e0(2095494237)
        // State slot bits: 4 when composer.f(state) reports a change, 2 otherwise, merged with the
        // caller's bits; e.g. changed 0 with a changed state gives dirty 4.
        val dirty = (if (composer.f(state)) 4 else 2) or changed
        // The second argument is false only when the low two bits equal 2, meaning state is
        // unchanged and bit 0 is clear; e.g. dirty 2 gives (2 and 3) == 2, so composer.W runs
        // instead of the body.
        if (composer.T(dirty and 1, (dirty and 3) != 2)) {
            val selected = c1.b_2.m(state.subscriptionStatus, composer, 0).value as UserSubscriptionStatus
            // UNKNOWN counts as no selection; hasSelection is passed as the third argument of
            // TopBarWithButtons.
            val hasSelection = selected != UserSubscriptionStatus.UNKNOWN
            val changedState = dirty and 0xe
            var firstAction = composer.Q()
            val empty = c1.n_2.a
            // Both actions are rebuilt when the state slot reads 4 or the stored slot still holds
            // the c1.n_2.a marker; otherwise the instances from the previous pass are reused, so
            // the callbacks keep their identity while state is unchanged.
            if (changedState == 4 || firstAction === empty) {
                firstAction = ProfileAction(state, 0)
                composer.n0(firstAction)
            }
            val onFirst = firstAction as qx.a_2
            var secondAction = composer.Q()
            if (changedState == 4 || secondAction === empty) {
                secondAction = ProfileAction(state, 1)
                composer.n0(secondAction)
            }
            // ProfileAction tags 0 and 1 tell the two button callbacks apart; the content lambda
            // gets the current selection and state through DispatchLambda tag 14.
            ProfileScreens.TopBarWithButtons(R.string.title_profile_gender, R.string.subtitle_profile_gender, hasSelection, false, onFirst, secondAction as qx.a_2,
                    k1.d_2.e(816772505, DispatchLambda(14, selected, state), composer), composer, 1575990, 0)
        } else {
            composer.W()
        }

        // Runs on both branches; the stored ProfileStateAction keeps the caller's original changed
        // value, not dirty, with tag 0, while ProfileGenderScreen uses tag 1.
        val scope = composer.u()
        if (scope != null) {
            scope.d = ProfileStateAction(state, changed, 0)
        }
    }

    @JvmStatic
    fun ProfileGenderScreen(state: OnboardingViewModel, composer: t_2, changed: Int) {
        composer.e0(-1133518888)
        val dirty = (if (composer.f(state)) 4 else 2) or changed
        if (composer.T(dirty and 1, (dirty and 3) != 2)) {
            val uiState = c1.b_2.m(state.userRepository, composer, 0).value as UiState
            val changedState = dirty and 0xe
            // Passes only the state slot bits (dirty and 0xe), so the content sees the same change
            // flag computed here.
            ProfileGenderContent(state, composer, changedState)
            // Each if/else pair calls composer.c0 with a different key per branch and closes with
            // composer.q(false), so the calls stay paired whichever branch runs; both else
            // branches share the key -1629577046.
            if (uiState is IdleState) {
                composer.c0(-1628128726)
                Dialogs.showDismissDialog(0, composer)
            } else {
                composer.c0(-1629577046)
            }
            composer.q(false)
            // The NamedOpponent branch shows its value as the message; the dismiss callback is
            // ProfileAction tag 2, rebuilt on the same rule as the buttons in
            // ProfileGenderContent.
            if (uiState is NamedOpponent) {
                composer.c0(-1628059813)
                val message = uiState.value
                var dismissAction = composer.Q()
                if (changedState == 4 || dismissAction === c1.n_2.a) {
                    dismissAction = ProfileAction(state, 2)
                    composer.n0(dismissAction)
                }
                Dialogs.showInfoDialog(message, dismissAction as qx.a_2, composer, 0, 0)
            } else {
                composer.c0(-1629577046)
            }
            composer.q(false)
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = ProfileStateAction(state, changed, 1)
        }
    }

    @JvmStatic
    fun HandlePopup(offsetProvider: t0.j, alignment: o1.d_2, content: k1.c_2, composer: t_2, changed: Int) {
        composer.e0(-1090171650)
        var dirty: Int
        // The offsetProvider slot is recomputed only when the caller left bits 0x6 clear, with bit
        // 8 choosing composer.h over composer.f; otherwise the caller's bits are used as given.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.f(offsetProvider) else composer.h(offsetProvider)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(alignment)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(content)) 256 else 128)
        }
        // Mask 0x93 keeps bit 0 and the low bit of each of the three slots; 146 (2 + 16 + 128)
        // means all three are unchanged with bit 0 clear, the one case that passes false.
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            // The position provider is rebuilt when alignment reads changed (32), or
            // offsetProvider reads changed (4, or bit 8 set with composer.f true).
            val invalid = ((dirty and 0x70) == 32) or
                    ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.f(offsetProvider)))
            var positionProvider = composer.Q()
            if (invalid || positionProvider === c1.n_2.a) {
                positionProvider = t0.i_2(alignment, offsetProvider)
                composer.n0(positionProvider)
            }
            // Shifting dirty left by 3 moves the content bits from 0x380 to 0x1c00; e.g. a changed
            // content (256) becomes 2048. 0x180 is added in every case.
            q3.j.a(positionProvider as t0.i_2, null, y_2(false, z_2.Inherit, false), content, composer,
                    ((dirty shl 3) and 0x1c00) or 0x180, 2)
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            // Keeps the original changed bits and all three arguments, with tag 16, in an ac.e_2
            // object.
            scope.d = ac.e_2(changed, 16, offsetProvider, alignment, content)
        }
    }

    @JvmStatic
    fun DraggableItem(state: v40.z_2, key: Long?, modifier: q, enabled: Boolean, dragging: Boolean, content: k1.c_2, composer: t_2, changed: Int) {
        composer.e0(1129341741)
        var dirty: Int
        // Six slots of three bits each are filled, from 0x6 up to 0x30000; each takes the higher
        // value (4, 32, 256, 2048, 16384, 131072) for changed and the lower one for unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(key)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(enabled)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.g(dragging)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(content)) 131072 else 65536)
        }
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, every slot unchanged with bit 0 clear; only
        // then, and only if composer.F() is true, is the body skipped. composer.T is not consulted
        // here.
        if ((0x12493 and dirty) == 74898 && composer.F()) {
            composer.W()
        } else {
            composer.c0(-1931630163)
            // The offset holder starts at v1.c_2(0L) and has no key, so it is built once per slot
            // and kept across changes to every parameter.
            var offsetHolder = composer.Q()
            val empty = c1.n_2.a
            if (offsetHolder === empty) {
                offsetHolder = c1.b_2.u(v1.c_2(0L))
                composer.n0(offsetHolder)
            }
            val offsetState = offsetHolder as b1_2
            composer.q(false)
            composer.c0(-1931627297)
            // Also keyless; the callback captures the same offset holder that the item scope below
            // receives through rn.n_2.
            var positionedCallback = composer.Q()
            if (positionedCallback === empty) {
                positionedCallback = n0_2(offsetState, 2)
                composer.n0(positionedCallback)
            }
            val onPositioned = positionedCallback as qx.k
            composer.q(false)
            val boxModifier = androidx.compose.ui.layout.a_2.d(modifier, onPositioned)
            val measurePolicy = b0.n_2.d(o1.c_2.q, false)
            val compositeKeyHash = java.lang.Long.hashCode(composer.T)
            val localMap = composer.l()
            val materialized = o1.a_2.c(composer, boxModifier)
            val constructor = o2.j.b
            // Node setup: composer.g0 opens it, composer.k(constructor) runs when composer.S is
            // true and composer.q0 otherwise, then measure policy, locals, key hash and modifier
            // go through the o2.j setters; composer.q(true) after the content closes it.
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            c1.b_2.A(composer, measurePolicy, o2.j.g)
            c1.b_2.A(composer, localMap, o2.j.f)
            val setKeyHash = o2.j.i
            // The key hash is written only when composer.S is true or the stored value differs
            // from it.
            if (composer.S || composer.Q() != compositeKeyHash) {
                f_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            c1.b_2.A(composer, materialized, o2.j.d)
            composer.c0(871986030)
            val changedState = dirty and 0xe
            // The item scope depends on state and key: it is rebuilt when state reads 4, when
            // composer.f(key) is true, or when the slot is still empty.
            val scopeInvalid = (changedState == 4) or composer.f(key)
            var itemScopeHolder = composer.Q()
            if (scopeInvalid || itemScopeHolder === empty) {
                itemScopeHolder = v40.l_2(state, key, rn.n_2(offsetState, 1))
                composer.n0(itemScopeHolder)
            }
            val itemScope = itemScopeHolder as v40.l_2
            composer.q(false)
            // (dirty shr 9) and 0x3f0 moves the dragging bits from 0xe000 down to 0x70 and the
            // content bits from 0x70000 to 0x380; enabled and modifier bits fall outside the mask.
            content.invoke(itemScope, java.lang.Boolean.valueOf(dragging), composer, Integer.valueOf((dirty shr 9) and 0x3f0))
            composer.q(true)
            val effectKey = state.q
            val enabledKey: Boolean? = enabled
            composer.c0(-1931613769)
            // The effect object is rebuilt when enabled reads changed (2048), state reads changed
            // or composer.h(key) is true; it goes to c1.b_2.g together with state.q and enabled.
            val effectInvalid = ((dirty and 0x1c00) == 2048) or (changedState == 4) or composer.h(key)
            var effectHolder = composer.Q()
            if (effectInvalid || effectHolder === empty) {
                effectHolder = ra.c_2(enabled, state, key, null)
                composer.n0(effectHolder)
            }
            val effect = effectHolder as qx.n_2
            composer.q(false)
            c1.b_2.g(effectKey, enabledKey, effect, composer)
        }
        val scope = composer.u()
        if (scope != null) {
            // Keeps the original arguments and changed bits in a v40.n_2.
            scope.d = v40.n_2(state, key, modifier, enabled, dragging, content, changed)
        }
    }

    @JvmStatic
    fun SelectionHandle(offsetProvider: t0.j, isStartHandle: Boolean, direction: k3.j, handlesCrossed: Boolean, size: Long, handleOffset: Float, modifier: q, composer: t_2, changed: Int) {
        composer.e0(-466280168)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.f(offsetProvider) else composer.h(offsetProvider)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(isStartHandle)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // Direction is passed to composer.d by its ordinal.
            dirty = dirty or (if (composer.d(direction.ordinal)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(handlesCrossed)) 2048 else 1024)
        }
        // The size slot is set to 0x2000 whenever the caller leaves it clear, so size never
        // reports a change; no slot is filled for handleOffset.
        if ((changed and 0x6000) == 0) {
            dirty = dirty or 0x2000
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 1048576 else 524288)
        }
        val resolvedSize: Long
        // 533650 is 2 + 16 + 128 + 1024 + 8192 + 524288, every filled slot unchanged with bit 0
        // clear; composer.T receives false only in that case.
        if (composer.T(dirty and 1, (0x82493 and dirty) != 533650)) {
            var currentSize = size
            composer.Y()
            val dirtyDefaults: Int
            // The caller's size is kept only when bit 0 of changed is set and composer.C() is
            // false; otherwise currentSize becomes the constant below. Either way the size bits
            // 0xe000 are cleared from dirtyDefaults.
            if ((changed and 1) != 0 && !composer.C()) {
                composer.W()
                dirtyDefaults = dirty and 0xe000.inv()
            } else {
                dirtyDefaults = dirty and 0xe000.inv()
                // Unspecified size
                currentSize = 9205357640488583168L
            }
            composer.r()
            val left: Boolean
            // A start handle points left for left-to-right text with uncrossed handles or
            // right-to-left text with crossed ones, and an end handle takes the opposite; e.g.
            // start, Rtl, not crossed gives left false and alignment o1.a_2.a.
            if (isStartHandle) {
                left = direction == k3.j.Ltr && !handlesCrossed || direction == k3.j.Rtl && handlesCrossed
            } else {
                left = !(direction == k3.j.Ltr && !handlesCrossed || direction == k3.j.Rtl && handlesCrossed)
            }
            val alignment = if (left) o1.a_2.b else o1.a_2.a
            val changedState = dirtyDefaults and 0xe
            // The semantics block is rebuilt on a change to offsetProvider or isStartHandle, or
            // when composer.g(left) is true.
            val invalid = (changedState == 4 || (dirtyDefaults and 8) != 0 && composer.h(offsetProvider)) or
                    ((dirtyDefaults and 0x70) == 32) or composer.g(left)
            var semanticsBlock = composer.Q()
            if (invalid || semanticsBlock === c1.n_2.a) {
                semanticsBlock = la.b_2(offsetProvider, isStartHandle, left)
                composer.n0(semanticsBlock)
            }
            val semanticsModifier = w2.l_2.a(modifier, false, semanticsBlock as qx.k)
            val viewConfiguration = composer.j(l1_2.s) as l2_2
            resolvedSize = currentSize
            // changedState or 0x180 passes only the offsetProvider bits and fills HandlePopup's
            // content slot, so HandlePopup does not call composer.h on the content.
            HandlePopup(offsetProvider, alignment, k1.d_2.e(1365123137, t0.d_2(viewConfiguration, resolvedSize, left, semanticsModifier, offsetProvider), composer), composer, changedState or 0x180)
        } else {
            composer.W()
            // On the skip path the incoming size goes to the scope object as it is.
            resolvedSize = size
        }
        val scope = composer.u()
        if (scope != null) {
            // resolvedSize is the constant whenever the default branch replaced the caller's size.
            scope.d = t0.a_2(offsetProvider, isStartHandle, direction, handlesCrossed, resolvedSize, handleOffset, modifier, changed)
        }
    }

    @JvmStatic
    fun SelectionHandleIcon(modifier: q, iconVisible: qx.a_2, isStartHandle: Boolean, composer: t_2, changed: Int) {
        composer.e0(2111672474)
        // Only the modifier slot uses bits the caller already set; iconVisible (32/16) and
        // isStartHandle (256/128) are checked on every call. The same 0x93 == 146 test as in
        // HandlePopup decides whether the body runs.
        val dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
                (if (composer.h(iconVisible)) 32 else 16) or
                (if (composer.g(isStartHandle)) 256 else 128)
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            // iconVisible and isStartHandle go into t0.f_2, attached after the modifier is passed
            // through d_2.p with t0.y_2.a and t0.y_2.b.
            b0.c_2.b(composer, o1.a_2.a(androidx.compose.foundation.layout.d_2.p(modifier, t0.y_2.a, t0.y_2.b), t0.f_2(iconVisible, isStartHandle)))
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = fm.d_2(modifier, iconVisible, isStartHandle, changed, 4)
        }
    }

    @JvmStatic
    fun WorkoutInfoRow(state: WorkoutInfoRowState, composer: t_2, changed: Int) {
        composer.e0(25577369)
        val dirty = changed or (if (composer.f(state)) 4 else 2)
        if (composer.T(dirty and 1, (dirty and 3) != 2)) {
            val companion = o1.n_2.a
            // The outer box node is set up with the same g0, k or q0, and setter sequence as in
            // DraggableItem, and the row node below reuses its constructor and setters.
            val boxModifier = androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.e(companion,
                    1.0f), Dimens.horizontalPadding, 0.0f, 2), 42f)
            val boxPolicy = b0.n_2.d(o1.c_2.q, false)
            val boxKeyHash = java.lang.Long.hashCode(composer.T)
            val boxLocals = composer.l()
            val boxMaterialized = o1.a_2.c(composer, boxModifier)
            val constructor = o2.j.b
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = o2.j.g
            c1.b_2.A(composer, boxPolicy, setMeasurePolicy)
            val setLocals = o2.j.f
            c1.b_2.A(composer, boxLocals, setLocals)
            val setKeyHash = o2.j.i
            if (composer.S || composer.Q() != boxKeyHash) {
                f_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = o2.j.d
            c1.b_2.A(composer, boxMaterialized, setModifier)
            val rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c(companion, 1.0f), 0.0f,
                    -2f, 1)
            val verticalAlignment = o1.c_2.A
            val rowPolicy = c1_2.a(b0.i_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = java.lang.Long.hashCode(composer.T)
            val rowLocals = composer.l()
            val rowMaterialized = o1.a_2.c(composer, rowModifier)
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            c1.b_2.A(composer, rowPolicy, setMeasurePolicy)
            c1.b_2.A(composer, rowLocals, setLocals)
            if (composer.S || composer.Q() != rowKeyHash) {
                f_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            c1.b_2.A(composer, rowMaterialized, setModifier)
            val label = state.label
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) lets the label fill the width that the unweighted
            // value text leaves in the row.
            val labelModifier = androidx.compose.foundation.layout.a_2.p(LayoutWeightElement(1.0f, true), 0.0f, 0.0f, 8f, 0.0f,
                    11)
            val textSize = a.a_2.O(14)
            val fontWeight = FontWeight.z
            e8_2.b(label, labelModifier, 0L, textSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120788)
            val value = state.value
            // A null value draws no second text; the branches use the adjacent keys -59317165 and
            // -59317164, and each closes with composer.q(false).
            if (value == null) {
                composer.c0(-59317165)
                composer.q(false)
            } else {
                composer.c0(-59317164)
                // Same text size, weight and line settings as the label, but with no modifier and
                // a different last flag word (120790 instead of 120788).
                e8_2.b(value, null, 0L, a.a_2.O(14), fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120,
                        120790)
                composer.q(false)
            }
            // These two calls match the two composer.g0 calls above, row first and then box.
            composer.q(true)
            composer.q(true)
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            // uc.d_2 with tag 1 and the original changed bits.
            scope.d = uc.d_2(state, changed, 1)
        }
    }

    /** Draws the handle shape into a cached image that is at least twice the given radius wide. */
    @JvmStatic
    fun createHandleImage(drawScope: t1.c_2, radius: Float): w1.f_2 {
        // Radius is rounded up before doubling: radius 10.3 gives 11 and an image side of 22.
        val imageSize = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
        var image = s1.f_2.a
        var canvas = s1.f_2.b
        var drawScopeCache = s1.f_2.c
        // The cached image and its canvas are replaced only when missing or smaller than imageSize
        // in either side, so the image never shrinks and a later smaller radius draws into the
        // larger bitmap.
        if (image == null || canvas == null || imageSize > image.a.width || imageSize > image.a.height) {
            image = l0_2.g(imageSize, imageSize, 1, 24)
            s1.f_2.a = image
            canvas = l0_2.a(image)
            s1.f_2.b = canvas
        }
        // The draw scope cache is created once and kept in s1.f_2.c whatever the image size.
        if (drawScopeCache == null) {
            drawScopeCache = y1.b_2()
            s1.f_2.c = drawScopeCache
        }
        val drawParams = drawScopeCache.q
        val layoutDirection = drawScope.q.layoutDirection
        val bitmap = image.a
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        // Width goes into the high 32 bits and height into the low 32 as raw float bits; for a 22
        // by 22 bitmap both halves hold the bits of 22.0f.
        val packedSize = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
        // The four parameters are saved, pointed at this scope, direction, cached canvas and
        // bitmap size, then restored after drawing, so the shared cache is left as it was found.
        val previousDensity = drawParams.a
        val previousDirection = drawParams.b
        val previousCanvas = drawParams.c
        val previousSize = drawParams.d
        drawParams.a = drawScope
        drawParams.b = layoutDirection
        drawParams.c = canvas
        drawParams.d = packedSize
        canvas.h()
        // All three drawing calls go through drawScopeCache, whose parameters now target the
        // cached canvas; radius is packed into both halves, the same way as the size.
        y1.d_2.G0(drawScopeCache, Color.b, 0L, drawScopeCache.e(), 0.0f, 58)
        y1.d_2.G0(drawScopeCache, Color(4278190080L), 0L,
                (java.lang.Float.floatToRawIntBits(radius).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xffffffffL), 0.0f, 120)
        y1.d_2.f0(drawScopeCache, Color(4278190080L), radius,
                (java.lang.Float.floatToRawIntBits(radius).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xffffffffL), null, 120)
        canvas.p()
        drawParams.a = previousDensity
        drawParams.b = previousDirection
        drawParams.c = previousCanvas
        drawParams.d = previousSize
        // Returns the shared cached object, so a later call draws over this same image.
        return image
    }

    @JvmStatic
    @Throws(IOException::class)
    fun decodeOrientedBitmap(data: ByteArray, length: Int): Bitmap {
        var rotation = 0
        // Only the first length bytes are decoded; a null result becomes an exception from g0_2.a.
        val bitmap = BitmapFactory.decodeByteArray(data, 0, length, null)
                ?: throw g0_2.a(IllegalStateException(), "Could not decode image data")
        // f5.g_2 reads the whole data array, not just the first length bytes; use closes the
        // stream even if that read throws.
        val exif = ByteArrayInputStream(data).use { stream -> f5.g_2(stream) }
        // 3 or 4 gives 180 degrees, 5 or 8 gives 270, 6 or 7 gives 90; any other value keeps the
        // bitmap as decoded, and no value mirrors it.
        when (exif.c()) {
            3, 4 -> rotation = 180
            5, 8 -> rotation = 270
            6, 7 -> rotation = 90
            else -> {
            }
        }
        if (rotation != 0) {
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            // A rotation of 90 or 270 swaps the sides: a 400 by 300 bitmap becomes 300 by 400.
            // Filtering is off.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        }
        return bitmap
    }

    @JvmStatic
    fun convertEvent(plugin: xr.d_2, event: com.segment.analytics.kotlin.core.a_2): com.segment.analytics.kotlin.core.a_2? {
        // Each of the five event classes goes to its own plugin method and that method's result is
        // returned; any other event type throws i0_2(0).
        if (event is IdentifyEvent) {
            return plugin.k(event)
        }
        if (event is TrackEvent) {
            return plugin.i(event)
        }
        if (event is GroupEvent) {
            return plugin.e(event)
        }
        if (event is ScreenEvent) {
            return plugin.f(event)
        }
        if (event !is AliasEvent) {
            throw i0_2(0)
        }
        return plugin.j(event)
    }

    @JvmStatic
    fun getRangeFromResources(resources: gz.f_2, index: Int): jz.b_2 {
        // Two reads of the same index, resources.d0 and resources.I0, go to gu.f_2.s in that
        // order.
        return gu.f_2.s(resources.d0(index), resources.I0(index))
    }

    @JvmStatic
    fun getConsoleCheckIcon(): c2.f_2 {
        // The first call builds the icon and stores it in consoleIconCache; later calls return
        // that same object.
        val cached = consoleIconCache
        if (cached != null) {
            return cached
        }
        val builder = c2.e_2("IcConsoleCheck", 84.0f, 84.0f, 84.0f, 84.0f, 0L, 0, false, 96)
        val fill = r0_2(Color(4278190080L))
        val fillType = h0_2.a
        val path = unnamed.g_2(2, 0.toByte())
        // The outline starts at (57.192, 27.793), and the last segment from vz.a_2.n ends at that
        // same point.
        path.D(57.192f, 27.793f)
        path.B(33.106f, 51.879f)
        path.B(27.363f, 46.136f)
        path.B(22.391f, 41.165f)
        path.B(17.078f, 46.478f)
        path.B(33.106f, 62.506f)
        path.B(62.506f, 33.106f)
        path.B(67.199f, 28.413f)
        vz.a_2.n(path, 61.886f, 23.1f, 57.192f, 27.793f)
        c2.e_2.d(builder, path.r, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
        val icon = builder.e()
        consoleIconCache = icon
        return icon
    }

    @JvmStatic
    fun getResourceText(resources: gz.f_2, index: Int): jz.e_2 {
        return jz.e_2.d(resources.getString(index))
    }

    @JvmStatic
    fun hasLinkAnnotation(text: z2.g_2): Boolean {
        // Returns true at the first annotation whose item is a z2.n_2 and whose start and end pass
        // z2.h_2.b against 0 and the text length; a null or empty list gives false.
        val length = text.r_3.length
        val annotations = text.q
        if (annotations != null) {
            val size = annotations.size
            for (index in 0 until size) {
                val range = annotations.get(index) as z2.e_2
                if (range.a is z2.n_2 && z2.h_2.b(0, length, range.b, range.c)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun installModule(container: s20.c_2) {
        val module = yk.e_2(3)
        container.c(av.e_2(iv.i_2.a(module)))
    }

    @JvmStatic
    fun toJavaType(type: k1_2): gy.q {
        // The map ty.o_2.d is checked first; on a miss p_2.g computes the result, which this
        // function does not add to the map.
        val cached = ty.o_2.d.get(type) as gy.q?
        if (cached == null) {
            return p_2.g(type)
        }
        return cached
    }

    @JvmStatic
    fun parseUrl(url: String): r_2 {
        return z00.p_2.a(r_2.Companion, url)
    }

    @JvmStatic
    fun getItemAtIndex(index: Int, target: Any): Any {
        val result: Any?
        if (target is Map<*, *>) {
            result = (target as Map<Any?, Any?>).get(index)
        } else if (target is List<*>) {
            // Lists and arrays go through bx helpers that take the index first.
            result = bx.p_2.J0(index, target)
        } else if (target is Array<*>) {
            result = bx.l_2.r0(index, target as Array<Any?>)
        } else if (target is v1.c_2) {
            // v1.c_2 has components 0 and 1 and Color has 0 to 3; any other index gives null.
            if (index == 0) {
                result = v1.c_2.e(target.a)
            } else if (index == 1) {
                result = v1.c_2.f(target.a)
            } else {
                result = null
            }
        } else if (target is CharSequence) {
            // Bounds are checked here: for "abc", index 2 gives 'c' and index 3 gives null.
            if (index >= 0 && index < target.length) {
                result = target.get(index)
            } else {
                result = null
            }
        } else {
            if (target !is Color) {
                // Any type not matched above throws, with the target put into the message by
                // m.d_2.f.
                throw IllegalStateException(m.d_2.f(target, "Can't get value by index from "))
            }
            if (index == 0) {
                result = Color.h(target.a)
            } else if (index == 1) {
                result = Color.g(target.a)
            } else if (index == 2) {
                result = Color.e(target.a)
            } else if (index == 3) {
                result = Color.d(target.a)
            } else {
                result = null
            }
        }
        // Any null from the branches above becomes a NullPointerException here, so the caller gets
        // a non-null value or an exception.
        return result!!
    }

    @JvmStatic
    fun throwUnresolvedReference(ref: String, target: String?) {
        // Never returns normally: ref x with target Foo gives "Unresolved reference 'x' for Foo",
        // and a null target gives "Unresolved reference: x".
        if (target != null) {
            throw IllegalStateException(("Unresolved reference '" + ref + "' for " + target).toString())
        }
        throw IllegalStateException(("Unresolved reference: " + ref).toString())
    }
}
