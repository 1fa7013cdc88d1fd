/*
 * Packs seven composable bodies into one three-argument function object whose index picks the body
 * and whose four captured slots are cast to that body's types. Index 0 draws a bordered overlay
 * with a star fill derived from a NoiseLevel, 1 and 2 draw gyro panels, 3 builds a photo menu, 4
 * lays out the visible navigation tabs, 5 shows an image and a timed progress bar once the image
 * state is an f9.h_2, and any other index lists string options. Click handlers are read from
 * composer.Q() and replaced through composer.n0() only when a change check reports true or Q()
 * yields c1.n_2.a.
 */
package app.combat

import account.UserProfile
import actions.ActionLambda
import app.dispatch.f1_2
import app.dispatch.u_2
import app.runtime.b1_2
import app.runtime.w2_2
import com.cynenix.android.R
import app.flags.FeatureFlags
import gyro.GyroPair
import gyro.GyroReading
import j8.z_2
import media.ImageInfo
import menus.MenuText
import p00.b0_2
import panels.Panels
import photo.PhotoAction
import photo.PhotoMenu
import photo.PhotoViewModel
import photo.SheetAction
import progress.ProgressViews
import rating.RatingViews
import scaling.Scaled
import session.SessionState
import sheet.LauncherAction
import app.dimens.DimensionSource
import tabs.NavTab
import tabs.NavTabContent
import theme.AppColors
import androidx.compose.material.ModalBottomSheetState
import u0.e0_2
import widgets.AudioFactory
import widgets.OptionSelect

/**
 * The slots carry no types; each branch casts them to what it needs, so the slots must match the
 * chosen index or invocation throws ClassCastException.
 */
class ContentLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    // Selects which of the merged content bodies runs.
    val index: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Reorders the slots for index 5: image goes to captured1, progressState to captured2,
     * sizeState to captured3 and loadedState to captured4, which branch 5 reads back as the image,
     * transitionGate, interactionKey and callState.
     */
    constructor(loadedState: b1_2<*>, image: ImageInfo, progressState: b1_2<*>, sizeState: w2_2<*>) :
        this(image, progressState, sizeState, loadedState, 5)

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Branches 0, 1 and 2 fall through to the return after the when, the others return
        // directly, so every index yields Unit; indexes other than 0 to 5 reach the option-list
        // branch.
        when (index) {
            0 -> {
                val viewModel = captured1 as DimensionSource
                val uiState = captured2 as RatingUiState
                val audioFactory = captured3 as AudioFactory
                val noiseLevelState: w2_2<*> = captured4 as b1_2<*>
                val composer = composerArg as c1.t_2
                val modifier = o1.n_2.a
                val size = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val measurePolicy = b0.n_2.d(o1.c_2.q, false)
                val keyHash = c1.b_2.q(composer)
                val localMap = composer.l()
                val materialized = o1.a_2.c(composer, size)
                val constructor = o2.j.b
                // Inlined Box layout node
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, measurePolicy, o2.j.g)
                c1.b_2.A(composer, localMap, o2.j.f)
                val setKeyHash = o2.j.i
                // keyHash is handed on whenever composer.S is set or the value from composer.Q()
                // differs from it, so a matching value skips the call.
                if (composer.S || composer.Q() != keyHash) {
                    s0.f_2.q(keyHash, composer, keyHash, setKeyHash)
                }
                c1.b_2.A(composer, materialized, o2.j.d)
                val centered = androidx.compose.foundation.layout.b_2.a.a(modifier, o1.c_2.u)
                val overlaySize = viewModel.overlaySize()
                Scaled.scaledDp(overlaySize, composer)
                val sized = androidx.compose.foundation.layout.d_2.o(centered, overlaySize)
                val borderWidth = viewModel.borderWidth()
                Scaled.scaledDp(borderWidth, composer)
                val border = s5.n_2.a(borderWidth, androidx.compose.ui.graphics.Color.b(0.25f, AppColors.foreground))
                val shape = h0.f_2.a
                b0.c_2.b(composer, y8.i_2.g(sized, border.a, border.b, shape))
                // The value must be a NoiseLevel, and its ordinal, not its name, drives the fill
                // below, so reordering NoiseLevel entries changes which fill each level shows.
                val starRating = noiseLevelState.getValue() as NoiseLevel
                val ordinal = starRating.ordinal
                val isPrONAL = uiState.quarterSteps
                // Ordinals map to star fills: in quarter mode 5 gives a quarter, 6 and 7 a half, 8
                // three quarters, 9 to 11 full, anything else none. In half mode 5 gives half, 6
                // to 11 full, others none.
                val starRating2: StarFill =
                    if (isPrONAL) {
                        if (ordinal != 5) {
                            if (ordinal != 6 && ordinal != 7) {
                                if (ordinal == 8) {
                                    QuarterStarFill.THREE_QUARTERS
                                } else if (ordinal != 9 && ordinal != 10 && ordinal != 11) {
                                    QuarterStarFill.NONE
                                } else {
                                    QuarterStarFill.FULL
                                }
                            } else {
                                QuarterStarFill.HALF
                            }
                        } else {
                            QuarterStarFill.QUARTER
                        }
                    } else if (ordinal == 5) {
                        HalfStarFill.HALF
                    } else if (ordinal == 6 || ordinal == 7 || ordinal == 8 || ordinal == 9 || ordinal == 10 || ordinal == 11) {
                        HalfStarFill.FULL
                    } else {
                        HalfStarFill.NONE
                    }
                RatingViews.StarRating(
                    starRating2, audioFactory, viewModel, composer, 6
                )
                composer.q(true)
            }
            1 -> {
                val loginState = captured1 as GyroPair
                val sessionState = captured2 as SessionState
                val navController = captured3 as b1.h_2
                val noiseLevelState = captured4 as b1_2<*>
                val composer = composerArg as c1.t_2
                val left = loginState.left
                // right is asserted with !!, so a GyroPair whose right is null throws
                // NullPointerException here, while left is passed on as it is, null or not.
                val right = loginState.right!!
                val stateChanged = composer.h(loginState)
                var onClick = composer.Q()
                // A new ActionLambda(3, loginState, noiseLevelState) is built only when
                // composer.h(loginState) is true or Q() returned c1.n_2.a; otherwise the object
                // read from Q() is reused with the inputs it was built from.
                if (stateChanged || onClick === c1.n_2.a) {
                    onClick = ActionLambda(3, loginState, noiseLevelState)
                    composer.n0(onClick)
                }
                Panels.PairPanel(
                    left, right, sessionState, onClick as () -> Unit, navController,
                    composer,
                    576
                )
            }
            2 -> {
                val leftGyroState = captured1 as GyroReading
                val rightGyroState = captured2 as GyroReading
                val sessionState = captured3 as SessionState
                val noiseLevelState: w2_2<*> = captured4 as b1_2<*>
                val composer = composerArg as c1.t_2
                // The first argument is true only when the state's value, read as a Number,
                // truncates to 2, so 2.9 counts and 3 does not; a non-Number value throws
                // ClassCastException.
                Panels.DualPanel(
                    (noiseLevelState.getValue() as Number).toInt() == 2, leftGyroState, rightGyroState, sessionState,
                    composer, 576
                )
            }
            3 -> {
                val listState = captured1 as b0_2
                val accentColor = captured2 as ModalBottomSheetState
                val gyroState = captured3 as d.k
                val noiseLevelState = captured4 as PhotoViewModel
                val composer = composerArg as c1.t_2
                val changed = changedArg as Int
                // composer.T gets bit 0 of changed and whether bits 0 and 4 differ from bit 4
                // alone: changed = 16 passes false, changed = 17 passes true; when T returns
                // false, composer.W() is the only call.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.e(o1.n_2.a, 1.0f), 0
                    )
                    val columnPolicy = u_2.a(b0.i_2.c, o1.c_2.C, composer, 0)
                    val keyHash = c1.b_2.q(composer)
                    val localMap = composer.l()
                    val materialized = o1.a_2.c(composer, modifier)
                    val constructor = o2.j.b
                    // Inlined Column layout node
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    c1.b_2.A(composer, columnPolicy, o2.j.g)
                    c1.b_2.A(composer, localMap, o2.j.f)
                    val setKeyHash = o2.j.i
                    if (composer.S || composer.Q() != keyHash) {
                        s0.f_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.b_2.A(composer, materialized, o2.j.d)
                    // Each item's handler watches its own inputs: the library item listState,
                    // accentColor and gyroState, the camera and remove items listState,
                    // accentColor and the PhotoViewModel, and cancel only the first two.
                    val libraryChanged = composer.h(listState) or composer.h(accentColor) or composer.h(gyroState)
                    var onClearCache = composer.Q()
                    val empty = c1.n_2.a
                    if (libraryChanged || onClearCache === empty) {
                        onClearCache = LauncherAction(listState, accentColor, gyroState, 14)
                        composer.n0(onClearCache)
                    }
                    PhotoMenu.MenuItem(
                        R.string.menu_photo_library,
                        R.drawable.ic_photo_library,
                        onClearCache as () -> Unit,
                        composer,
                        54
                    )
                    val cameraChanged = composer.h(listState) or composer.h(accentColor) or composer.h(noiseLevelState)
                    var onClearCache_2 = composer.Q()
                    if (cameraChanged || onClearCache_2 === empty) {
                        onClearCache_2 = PhotoAction(listState, accentColor, noiseLevelState, 0)
                        composer.n0(onClearCache_2)
                    }
                    PhotoMenu.MenuItem(
                        R.string.menu_camera,
                        R.drawable.ic_photo_camera,
                        onClearCache_2 as () -> Unit,
                        composer,
                        54
                    )
                    // The remove item shows only while the value read from the photo property
                    // through c1.b_2.m is non-null; each path makes one c0 call with its own key
                    // and then reaches the shared q(false).
                    if (c1.b_2.m(noiseLevelState.photo, composer, 0).getValue() != null) {
                        composer.c0(196851544)
                        val removeChanged = composer.h(listState) or composer.h(accentColor) or composer.h(noiseLevelState)
                        var onClearCache_3 = composer.Q()
                        if (removeChanged || onClearCache_3 === empty) {
                            // Camera and remove both use PhotoAction with the same inputs and
                            // differ only in the last argument, 0 versus 1.
                            onClearCache_3 = PhotoAction(listState, accentColor, noiseLevelState, 1)
                            composer.n0(onClearCache_3)
                        }
                        PhotoMenu.MenuItem(
                            R.string.menu_remove_photo,
                            R.drawable.ic_delete,
                            onClearCache_3 as () -> Unit,
                            composer,
                            54
                        )
                    } else {
                        composer.c0(181687987)
                    }
                    composer.q(false)
                    val cancelChanged = composer.h(listState) or composer.h(accentColor)
                    var onClearCache_4 = composer.Q()
                    if (cancelChanged || onClearCache_4 === empty) {
                        onClearCache_4 = SheetAction(1, listState, accentColor)
                        composer.n0(onClearCache_4)
                    }
                    PhotoMenu.MenuItem(
                        R.string.menu_cancel,
                        R.drawable.ic_cancel,
                        onClearCache_4 as () -> Unit,
                        composer,
                        54
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            4 -> {
                val wrapFocus = captured1 as FeatureFlags
                val state = captured2 as UserProfile
                val playState = captured3 as j8.v_2?
                val combatProcessor = captured4 as z_2
                val rowScope = scopeArg as f1_2
                val composer = composerArg as c1.t_2
                val changed = changedArg as Int
                // Bit 2 or bit 1 is added from composer.f(rowScope) only when both are clear in
                // changed; changed = 0 with f false gives dirty = 2, and (2 and 0x13) != 18 passes
                // true to T.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(rowScope)) 4 else 2) else changed
                if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                    // Tabs keep NavTab declaration order and those failing isVisible(wrapFocus,
                    // state) are dropped; if none pass, no tab is emitted.
                    val entries = NavTab.values()
                    val list = ArrayList<NavTab>()
                    for (tab in entries) {
                        if (tab.isVisible(wrapFocus, state)) {
                            list.add(tab)
                        }
                    }
                    for (tab in list) {
                        val selectedColor = AppColors.selectedContent
                        val unselectedColor = AppColors.unselectedContent
                        // When playState or its s is null, route is null and transitionGate is
                        // true only for a tab whose own route is null; otherwise it is a plain
                        // equality test of the two route strings.
                        val parentEntry = playState?.s
                        val route = if (parentEntry != null) parentEntry.r.e as String? else null
                        val transitionGate = route == tab.route
                        // The handler is rebuilt when composer.h(combatProcessor) or
                        // composer.d(tab.ordinal) reports true, so every tab gets its own
                        // ActionLambda(15, combatProcessor, tab).
                        val tabChanged = composer.h(combatProcessor) or composer.d(tab.ordinal)
                        var onClearCache = composer.Q()
                        if (tabChanged || onClearCache === c1.n_2.a) {
                            onClearCache = ActionLambda(15, combatProcessor, tab)
                            composer.n0(onClearCache)
                        }
                        // Flags are (dirty and 0xe) or 0x180c00, so dirty = 4 gives 0x180c04;
                        // NavTabContent with 0 and with 1 are wrapped under two different k1.d_2.e
                        // keys.
                        e0_2.c(
                            rowScope, transitionGate, onClearCache as () -> Unit,
                            k1.d_2.e(-1152735071, NavTabContent(tab, 0), composer),
                            null, false,
                            k1.d_2.e(-1839104924, NavTabContent(tab, 1), composer),
                            false,
                            selectedColor, unselectedColor, composer, dirty and 0xe or 0x180c00
                        )
                    }
                } else {
                    composer.W()
                }
                return Unit
            }
            5 -> {
                // callState is the loadedState passed to the secondary constructor; this body sets
                // it to true whenever the image state is an f9.h_2 and never sets it back to
                // false.
                val callState = captured4 as b1_2<Boolean>
                val navController = captured1 as ImageInfo
                val transitionGate = captured2 as b1_2<*>
                val interactionKey = captured3 as w2_2<*>
                val imageScope = scopeArg as f9.x_2
                val composer = composerArg as c1.t_2
                var changed = changedArg as Int
                val testFactory = imageScope.b
                if ((changed and 6) == 0) {
                    changed = (if (composer.f(imageScope)) 4 else 2) or changed
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // Until testFactory.H holds an f9.h_2, only c0 with the other key runs, so
                    // neither the image nor the progress bar is emitted.
                    if (testFactory.H.getValue() is f9.h_2) {
                        composer.c0(1635668648)
                        callState.setValue(true)
                        // The image size is the q of the m3.f_2 held by interactionKey; a value of
                        // any other type throws ClassCastException.
                        val bottom = (interactionKey.getValue() as m3.f_2).q
                        val size = androidx.compose.foundation.layout.d_2.o(o1.n_2.a, bottom)
                        sc.d_2.d(
                            testFactory, navController.contentDescription, size, null, null, 0.0f, null,
                            composer, 0, 120
                        )
                        ProgressViews.TimedProgress(
                            140,
                            transitionGate,
                            0,
                            0.0f,
                            composer,
                            54
                        )
                    } else {
                        composer.c0(1631081330)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                // Each element of states must be a String; position, tracker and flags decide
                // whether a new OptionSelect is built, so equal strings at different positions
                // still get separate handlers, and an empty list emits no items.
                val states = captured1 as List<*>
                val tracker = captured2 as Function1<*, *>
                val flags = captured3 as List<*>
                val animationTimer = captured4 as b1_2<*>
                val composer = composerArg as c1.t_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    states.forEachIndexed { position, element ->
                        val option = element as String
                        val itemChanged = composer.f(tracker) or composer.h(flags) or composer.d(position)
                        var onClick = composer.Q()
                        if (itemChanged || onClick === c1.n_2.a) {
                            onClick = OptionSelect(tracker, flags, position, animationTimer)
                            composer.n0(onClick)
                        }
                        u0.u_2.b(
                            onClick as () -> Unit, null, false, null,
                            k1.d_2.e(2022370445, MenuText(option, 4), composer),
                            composer, 196608
                        )
                    }
                } else {
                    composer.W()
                }
                return Unit
            }
        }
        return Unit
    }
}
