/*
 * Builds one of nineteen pieces of Compose-style screen content, chosen by the integer selector
 * fixed at construction. The three constructor values carry that piece's inputs, and each branch
 * casts them to the types it expects. invoke then emits UI through the composer passed as its
 * second argument and always returns the shared unit value b0_2.a. Several branches build a
 * callback, hold it through composer.Q and composer.n0, and rebuild it only when its key checks
 * report a change. Several branches open a group or node before emitting content and must close it
 * with a matching composer.q call afterwards.
 */
package app.callbacks

import android.content.Context
import actions.ContextCallbacks
import actions.PairCallbacks
import ax.b0_2
import app.dispatch.r_2
import app.dispatch.t0_2
import app.dispatch.u_2
import app.dispatch.x0
import app.runtime.b1_2
import app.runtime.t_2
import app.runtime.w0
import app.runtime.w2_2
import calendarui.CalendarDay
import charts.Charts
import colors.ColorChoice
import com.cynenix.android.R
import com.cynenix.android.app.MainActivity
import comparison.IndexSyncEffect
import components.Components
import confirmation.ConfirmationHandler
import detail.DetailCallbacks
import detail.DetailIcons
import detail.DetailViewModel
import dialogs.DialogCallbacks
import dialogs.ViewModelCallbacks
import editor.EditorCallbacks
import editor.EditorIcons
import editor.EditorViewModel
import filters.FilterSheet
import firststep.FirstStepScreen
import fonts.Fonts
import handlers.DaySelectionHandler
import app.flow.y0
import app.flow.z0
import inputs.TextInputs
import j8.z_2
import java.time.LocalDate
import java.util.Locale
import mainui.MainLambdas
import media.ImageItem
import metrics.LayoutMetrics
import p2.g2_2
import p2.l1_2
import app.profile.ui2.ProfileViewModel
import results.ResultSummary
import results.RoundResult
import review.ReviewCallbacks
import secondstep.SecondStepScreen
import setupflow.SetupFlowState
import app.dimens.DimensionSource
import textstyles.TextStyles
import theme.AppColors
import thirdstep.ThirdStepScreen
import app.coroutine.PunchTrainer
import training.TrainingLambdas
import transitions.TransitionSpecs
import u0.c2_2
import u0.e3_2
import u0.e8_2
import u0.y4_2
import util.DateTimeUtil
import util.ScaleUtil
import w1.l0_2
import app.workout2.CalendarModel
import workouts.ComparisonData
import workouts.ComparisonItem
import talberex.SetupStep
import talberex.TalbeRexViewModel

/** Screen content callback; [selector] picks which content is emitted. */
class ScreenContent(val first: Any?, val second: Any?,
                    val third: Any?, val selector: Int) : qx.o_2<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts first, second and third to fixed types. A value of the wrong type throws,
     * and so does a null cast to a non-nullable type. receiver is read only by selectors 10, 12,
     * 16 and the fallback branch. flags is read only by the branches that guard their content with
     * composer.T.
     */
    override fun invoke(receiver: Any?, composerValue: Any?, flags: Any?): Any? {
        // These four values are shared by every branch. empty is the sentinel that cached values
        // are compared against by identity. modifier is the starting point for every modifier
        // chain built below.
        val rectangle = l0_2.a
        val empty: w0 = c1.n_2.a
        val modifier = o1.n_2.a
        val unit = b0_2.a
        // Selectors 0 through 17 each have a branch. Any other value, including a negative one,
        // reaches the else branch, which renders an image.
        when (selector) {
            0 -> {
                val items = first as List<*>
                var date = second as LocalDate?
                val handler = third as DaySelectionHandler
                val composer = composerValue as t_2
                // When the date is null, today's date from the system clock in the default time
                // zone is used, so the day list always gets a non-null date.
                if (date == null) {
                    date = LocalDate.now()
                }
                // The selection callback is rebuilt only when composer.h reports the handler
                // changed or nothing has been stored yet. Otherwise the stored HandlerCallback
                // from an earlier pass is reused and handed to DayList.
                val handlerChanged = composer.h(handler)
                var onSelect = composer.Q()
                if (handlerChanged || onSelect === empty) {
                    onSelect = HandlerCallback(handler, 2)
                    composer.n0(onSelect)
                }
                Components.DayList(items, date, onSelect as qx.k, composer, 0)
                return unit
            }
            1 -> {
                val setupState = first as SetupFlowState
                val viewModel = second as TalbeRexViewModel
                val step = third as b1_2
                val composer = composerValue as t_2
                val changed = flags as Int
                // Content is emitted only when composer.T accepts both arguments, and otherwise
                // composer.W runs. The second argument is true unless bits 0 and 4 of flags are
                // exactly 16. For example, 16 gives false, while 17 or 0 give true.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The step ordinal selects the screen: 1 shows the first step, 2 the second
                    // and 3 the third. Ordinal 0 or any ordinal above 3 emits only an empty
                    // c0/q(false) pair.
                    val ordinal = (step.value as SetupStep).ordinal
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                // Each arm pairs composer.c0, called with its own integer, with a
                                // closing composer.q(false). A new step needs its own distinct
                                // integer and the same closing call.
                                composer.c0(-1127347803)
                                composer.q(false)
                            }
                            else {
                                composer.c0(-1127352725)
                                // The second and third steps take their state from the view model,
                                // while the first step uses the setupState passed in as the first
                                // value.
                                ThirdStepScreen.Content(viewModel.thirdStepState(), composer, 0)
                                composer.q(false)
                            }
                        }
                        else {
                            composer.c0(-1127349537)
                            SecondStepScreen.Content(viewModel.secondStepState(), composer, 0)
                            composer.q(false)
                        }
                    }
                    else {
                        composer.c0(-1127355555)
                        FirstStepScreen.Content(setupState, false, composer, 0, 2)
                        composer.q(false)
                    }
                }
                else {
                    composer.W()
                }
                return unit
            }
            2 -> {
                val metrics = first as LayoutMetrics
                val color = second as ColorChoice
                val label = third as String?
                val composer = composerValue as t_2

                val cornerRadius = metrics.cornerRadius()
                ScaleUtil.scale(cornerRadius, composer)
                // The box is shaped with a rounded shape built from the metrics' corner radius. It
                // is then filled with the chosen color.
                val boxModifier = androidx.compose.foundation.a_2.b(sc.g_2.r(modifier, h0.f_2.a(cornerRadius)), color.color, rectangle)
                val measurePolicy = b0.n_2.d(o1.c_2.q, false)
                val compoundHash = c1.b_2.q(composer)
                val locals = composer.l()
                val materialized = o1.a_2.c(composer, boxModifier)
                val factory = o2.j.b
                // The node sequence below, also used by selectors 4 and 9, works like this. It
                // calls g0, then k with the factory when composer.S is true and q0 otherwise.
                // Three A calls then apply the measure policy, the composition locals and the
                // materialized modifier. The hash setter runs only when S is true or the stored
                // value differs from compoundHash.
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                }
                else {
                    composer.q0()
                }
                c1.b_2.A(composer, measurePolicy, o2.j.g)
                c1.b_2.A(composer, locals, o2.j.f)
                val setHash = o2.j.i
                if (composer.S || composer.Q() != compoundHash) {
                    s0.f_2.q(compoundHash, composer, compoundHash, setHash)
                }
                c1.b_2.A(composer, materialized, o2.j.d)

                // A null label becomes an empty string, so the chip still renders at its padded
                // size.
                val text = label ?: ""
                val horizontalPadding = metrics.horizontalPadding()
                ScaleUtil.scale(horizontalPadding, composer)
                val verticalPadding = metrics.verticalPadding()
                ScaleUtil.scale(verticalPadding, composer)
                val textModifier = androidx.compose.foundation.layout.a_2.m(modifier, horizontalPadding, verticalPadding)
                // The label size comes from the metrics and is converted through
                // ScaleUtil.textSize. The text color is fixed to AppColors.primaryText and does
                // not depend on the chosen color.
                val fontSize = ScaleUtil.textSize(metrics.labelTextSize(), composer)
                val weight = androidx.compose.ui.text.font.FontWeight.x
                e8_2.b(text, textModifier, AppColors.primaryText, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 196992, 0, 131024)
                // This closes the node opened by g0 above. The text is emitted between the two
                // calls so it ends up inside the box.
                composer.q(true)

                return unit
            }
            3 -> {
                val courses = first as List<*>
                val classes = second as List<*>
                val onSelect = third as qx.k

                val composer = composerValue as t_2
                val changed = flags as Int
                // This uses the same flags guard as selector 1: FilterSheet is emitted only when
                // composer.T accepts the flags.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    FilterSheet.Content(courses, classes, onSelect, composer, 0)
                }
                else {
                    composer.W()
                }
                return unit
            }
            4 -> {
                val onSend = first as qx.a_2
                val onTextChange = second as qx.k
                val reviewText = third as w2_2

                val composer = composerValue as t_2
                val keyboard = composer.j(l1_2.p) as g2_2
                val columnModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val horizontalAlignment = o1.c_2.D
                val measurePolicy = u_2.a(b0.i_2.c, horizontalAlignment, composer, 48)
                // This column takes its hash from composer.T.hashCode(), while the box branches
                // use c1.b_2.q(composer). The comparison with composer.Q() below uses whichever
                // value was computed.
                val compoundHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = o1.a_2.c(composer, columnModifier)
                val factory = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                }
                else {
                    composer.q0()
                }
                c1.b_2.A(composer, measurePolicy, o2.j.g)
                c1.b_2.A(composer, locals, o2.j.f)
                val setHash = o2.j.i
                if (composer.S || composer.Q() != compoundHash) {
                    s0.f_2.q(compoundHash, composer, compoundHash, setHash)
                }
                c1.b_2.A(composer, materialized, o2.j.d)

                // A null review text is shown as an empty string, so the input is never given
                // null.
                val current = reviewText.value as String?
                val value = current ?: ""
                val keyboardOptions = z0(1, 6, 115)
                // The done action is keyed on both the keyboard value and onSend. A change in
                // either one rebuilds the t0_2 wrapper that y0 then exposes as the keyboard's done
                // handler.
                val doneKeysChanged = composer.f(keyboard) or composer.f(onSend)
                var doneAction = composer.Q()
                if (doneKeysChanged || doneAction === empty) {
                    doneAction = t0_2(10, keyboard, onSend)
                    composer.n0(doneAction)
                }
                val onDone = doneAction as qx.k
                val keyboardActions = y0(null, onDone, 59)
                val textChangeChanged = composer.f(onTextChange)
                var onValueChange = composer.Q()
                if (textChangeChanged || onValueChange === empty) {
                    // The text-change wrapper depends only on onTextChange and is cached
                    // separately, so changes to onSend do not rebuild it.
                    onValueChange = FunctionCallback(4, onTextChange)
                    composer.n0(onValueChange)
                }
                TextInputs.OutlinedInput(value, onValueChange as qx.k, null, null, R.string.label_review_workout, null, null, false, false,
                    keyboardOptions, keyboardActions, null, false, false, null, composer, 24576, 3072, 23020)
                // A 20f-sized element separates the text field from the send button inside the
                // column.
                b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 20f))
                val buttonModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val sendLabel = s5.n_2.r(R.string.label_send, composer)
                val sendChanged = composer.f(onSend)
                var onClick = composer.Q()
                if (sendChanged || onClick === empty) {
                    // The send button and the keyboard done action both wrap the same onSend.
                    // Pressing either one reaches the same function, though through different
                    // wrapper classes.
                    onClick = ReviewCallbacks(8, onSend)
                    composer.n0(onClick)
                }
                Components.PrimaryButton(sendLabel, onClick as qx.a_2, buttonModifier, false, false, 0.0f, 0.0f, null, composer, 384, 248)
                // This closes the column node opened by g0, after the input, the spacer and the
                // button.
                composer.q(true)

                return unit
            }
            5 -> {
                val showDialog = first as b1_2
                val viewModel = second as ProfileViewModel
                val confirmHandler = third as ConfirmationHandler

                val composer = composerValue as t_2
                val changed = flags as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Two buttons are separated by an 8f element. Cancel is keyed on the dialog
                    // flag and the view model, and OK is keyed on the dialog flag and the
                    // confirmation handler. Each keeps its stored callback until one of its own
                    // keys changes.
                    val cancelLabel = s5.n_2.r(R.string.button_cancel, composer)
                    val cancelChanged = composer.f(showDialog) or composer.h(viewModel)
                    var onCancel = composer.Q()
                    if (cancelChanged || onCancel === empty) {
                        onCancel = DialogCallbacks(viewModel, showDialog, 1)
                        composer.n0(onCancel)
                    }
                    Components.PrimaryButton(cancelLabel, onCancel as qx.a_2, null, false, false, 0.0f, 0.0f, null, composer, 0, 252)
                    b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.s(modifier, 8f))
                    val okLabel = s5.n_2.r(R.string.button_ok, composer)
                    val okChanged = composer.f(showDialog) or composer.f(confirmHandler)
                    var onOk = composer.Q()
                    if (okChanged || onOk === empty) {
                        // PairCallbacks receives the dialog state together with the handler, so
                        // the OK action has both.
                        onOk = PairCallbacks(17, confirmHandler, showDialog)
                        composer.n0(onOk)
                    }
                    Components.PrimaryButton(okLabel, onOk as qx.a_2, null, false, false, 0.0f, 0.0f, null, composer, 0, 252)
                }
                else {
                    composer.W()
                }
                return unit
            }
            6 -> {
                val viewModel = first as ProfileViewModel
                val context = second as Context
                val showDialog = third as b1_2

                val composer = composerValue as t_2
                val changed = flags as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The "not now" callback depends only on the view model. The settings callback
                    // also captures the Android context and the dialog state, so a new context
                    // rebuilds it.
                    val notNowLabel = s5.n_2.r(R.string.button_not_now, composer)
                    val viewModelChanged = composer.h(viewModel)
                    var onNotNow = composer.Q()
                    if (viewModelChanged || onNotNow === empty) {
                        onNotNow = ViewModelCallbacks(viewModel, 0)
                        composer.n0(onNotNow)
                    }
                    Components.PrimaryButton(notNowLabel, onNotNow as qx.a_2, null, false, false, 0.0f, 0.0f, null, composer, 0, 252)
                    b0.c_2.b(composer, androidx.compose.foundation.layout.d_2.s(modifier, 8f))
                    val settingsLabel = s5.n_2.r(R.string.button_settings, composer)
                    val settingsChanged = composer.h(context) or composer.h(viewModel) or composer.f(showDialog)
                    var onSettings = composer.Q()
                    if (settingsChanged || onSettings === empty) {
                        onSettings = ContextCallbacks(context, viewModel, showDialog, 9)
                        composer.n0(onSettings)
                    }
                    Components.PrimaryButton(settingsLabel, onSettings as qx.a_2, null, false, false, 0.0f, 0.0f, null, composer, 0, 252)
                }
                else {
                    composer.W()
                }
                return unit
            }
            7 -> {
                val sizing = first as DimensionSource
                val color = second as ColorChoice
                val size = third as w2_2

                val composer = composerValue as t_2

                // The final diameter is the stored size state, read as m3.f_2.q, plus the sizing's
                // indicator size. For example, 40 plus 8 gives a 48 box.
                val baseSize = (size.value as m3.f_2).q
                val indicatorSize = sizing.indicatorSize()
                ScaleUtil.scale(indicatorSize, composer)
                val sized = androidx.compose.foundation.layout.d_2.o(modifier, baseSize + indicatorSize)
                val center = o1.c_2.u
                val aligned = androidx.compose.foundation.layout.b_2.a.a(sized, center)
                val circle = h0.f_2.a
                val clipped = sc.g_2.r(aligned, circle)
                val borderWidth = sizing.borderWidth()
                ScaleUtil.scale(borderWidth, composer)
                // The border width and color come from the sizing and the color choice. The border
                // is applied to the already clipped, centered box, using the same circle shape.
                val stroke = s5.n_2.a(borderWidth, color.color)
                b0.c_2.b(composer, y8.i_2.g(clipped, stroke.a, stroke.b, circle))
                return unit
            }
            8 -> {
                val result = first as RoundResult
                val sizing = second as DimensionSource
                val fontSize = third as w2_2

                val composer = composerValue as t_2
                // Uppercasing with Locale.ROOT keeps the title independent of the device locale. A
                // language-specific casing rule, such as the Turkish dotted i, therefore cannot
                // change the letters.
                val title = result.info.title.uppercase(Locale.ROOT)
                val topPadding = sizing.titleTopPadding()
                ScaleUtil.scale(topPadding, composer)
                // Only the top edge receives padding. The other three edges are passed as 0.
                val padded = androidx.compose.foundation.layout.a_2.p(o1.n_2.a, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val textColor = AppColors.primaryText
                val fontFamily = Fonts.display(composer)
                // The font size is stored as a Number, truncated with toInt and then scaled. For
                // example, 22.7 becomes 22 before ScaleUtil.textSize is applied.
                e8_2.b(title, padded, textColor, ScaleUtil.textSize((fontSize.value as Number).toInt(), composer), null, fontFamily,
                    0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120752)
                return unit
            }
            9 -> {
                val color = first as ColorChoice
                val alpha = second as w2_2
                val size = third as w2_2

                val composer = composerValue as t_2

                // The chain starts from modifier and applies the alpha state first. It then
                // applies the size, the shape and finally the background color with rectangle.
                val boxModifier = androidx.compose.foundation.a_2.b(sc.g_2.r(androidx.compose.foundation.layout.d_2.o(sc.d_2.s(modifier,
                    (alpha.value as Number).toFloat()), (size.value as m3.f_2).q), h0.f_2.a), color.color, rectangle)
                val measurePolicy = b0.n_2.d(o1.c_2.q, false)
                val compoundHash = c1.b_2.q(composer)
                val locals = composer.l()
                val materialized = o1.a_2.c(composer, boxModifier)
                val factory = o2.j.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                }
                else {
                    composer.q0()
                }
                c1.b_2.A(composer, measurePolicy, o2.j.g)
                c1.b_2.A(composer, locals, o2.j.f)
                val setHash = o2.j.i
                if (composer.S || composer.Q() != compoundHash) {
                    s0.f_2.q(compoundHash, composer, compoundHash, setHash)
                }
                c1.b_2.A(composer, materialized, o2.j.d)
                // The icon fills the box by using a fraction of 1.0f and is tinted with
                // AppColors.iconTint. It sits inside the node opened above, which q(true) closes
                // after it.
                val icon = s0.l_2.l()
                val iconModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val tint = AppColors.iconTint
                sc.d_2.e(icon, null, iconModifier, null, w1.m_2(tint, 5), composer, 432, 56)
                composer.q(true)

                return unit
            }
            10 -> {
                val state = first as a1.l_2
                val activity = second as MainActivity
                val navController = third as z_2

                val innerPadding = receiver as x0
                val composer = composerValue as t_2
                var changed = flags as Int
                // When bits 1 and 2 of flags are clear, the code adds 4 if composer.f reports the
                // inner padding changed and 2 if not. For example, flags 0 becomes 4, and 4 & 0x13
                // = 0 ≠ 18, so the content is emitted.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(innerPadding)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // The whole screen body is wrapped in a k1.d_2.e lambda that captures the
                    // state, the activity, the navigation value and the inner padding. All of it
                    // is passed to c2_2.l.
                    c2_2.l(null, null, 0L, 0L, 0.0f, k1.d_2.e(249711289, MainLambdas(state, activity, navController, innerPadding, 6), composer),
                        composer, 1572864, 63)
                }
                else {
                    composer.W()
                }
                return unit
            }
            11 -> {
                val trainer = first as PunchTrainer
                val sizing = second as DimensionSource
                val summary = third as ResultSummary

                val composer = composerValue as t_2

                // The title is read from trainer.titleFlow on every pass. Its current value
                // becomes the target of the animated content below, so a new title animates the
                // content.
                val title = c1.b_2.m(trainer.titleFlow, composer, 0).value
                val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val height = 420f
                ScaleUtil.scale(height, composer)
                val sized = androidx.compose.foundation.layout.d_2.g(fullWidth, height)
                var transitionSpec = composer.Q()
                // The transition spec has no keys. It is created once, when the stored value is
                // the empty sentinel, and reused on every later pass.
                if (transitionSpec === empty) {
                    transitionSpec = TransitionSpecs(13)
                    composer.n0(transitionSpec)
                }
                // The lambda captures the sizing, the trainer and the summary. The string "title"
                // is passed along with them as the transition label.
                androidx.compose.animation.a_2.a(title, sized, transitionSpec as qx.k, null, "title", null,
                    k1.d_2.e(1642483575, TrainingLambdas(sizing, trainer, summary, 0), composer), composer, 1597824, 40)
                return unit
            }
            12 -> {
                val comment = first as String
                val editor = second as EditorViewModel
                val loading = third as w2_2

                val scope = receiver as r_2
                val composer = composerValue as t_2
                var changed = flags as Int
                val center = o1.c_2.u
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // An empty comment emits nothing except its c0 marker. A non-empty comment
                    // shows either an 18f centered progress indicator while loading or an icon
                    // button tied to the editor.
                    if (comment.length > 0) {
                        composer.c0(-325008971)
                        if (loading.value as Boolean) {
                            composer.c0(-324988821)
                            y4_2.b(scope.a(androidx.compose.foundation.layout.d_2.o(modifier, 18f), center), 0L, 2f, 0L, 0, composer, 384, 26)
                            composer.q(false)
                        }
                        else {
                            // The inner c0 calls at 449 and 454 are each closed by their own
                            // q(false). The outer c0 at 447 or 467 is closed by the shared
                            // q(false) after the if/else.
                            composer.c0(-324706690)
                            val iconModifier = scope.a(modifier, center)
                            val editorChanged = composer.h(editor)
                            var onClick = composer.Q()
                            if (editorChanged || onClick === empty) {
                                onClick = EditorCallbacks(editor, 4)
                                composer.n0(onClick)
                            }
                            e3_2.a(onClick as qx.a_2, iconModifier, false, EditorIcons.actionIcon, composer, 24576, 12)
                            composer.q(false)
                        }
                    }
                    else {
                        composer.c0(-327070471)
                    }
                    composer.q(false)
                }
                else {
                    composer.W()
                }
                return unit
            }
            13 -> {
                val data = first as ComparisonData
                val current = data.current
                val pager = second as b1.h_2
                val metrics = third as LayoutMetrics

                val composer = composerValue as t_2

                // Both holders are created once, with the index set to 0 and the ready flag set to
                // false. They have no keys, so they keep their values across passes even when the
                // data changes.
                var indexHolder = composer.Q()
                if (indexHolder === empty) {
                    indexHolder = c1.b_2.u(0)
                    composer.n0(indexHolder)
                }
                val shownIndex = indexHolder as b1_2
                var readyHolder = composer.Q()
                if (readyHolder === empty) {
                    readyHolder = c1.b_2.u(false)
                    composer.n0(readyHolder)
                }
                val ready = readyHolder as b1_2
                val initialIndex = data.initialIndex
                // With detail data, an IndexSyncEffect keyed on data and pager is registered under
                // the initial index. That effect receives both holders to update. Without detail
                // data, the holders are set directly: the index to the initial index and the ready
                // flag to true.
                if (current.detail != null) {
                    composer.c0(1322527375)
                    val key: Int = initialIndex
                    val keysChanged = composer.h(data) or composer.h(pager)
                    var effect = composer.Q()
                    if (keysChanged || effect === empty) {
                        effect = IndexSyncEffect(data, pager, shownIndex, ready, null)
                        composer.n0(effect)
                    }
                    c1.b_2.f(composer, key, effect as qx.n_2)
                    composer.q(false)
                }
                else {
                    composer.c0(1323140152)
                    composer.q(false)
                    // These writes run on every pass that takes this branch, so the shown index
                    // keeps returning to the initial index.
                    shownIndex.value = initialIndex
                    ready.value = true
                }
                // The chart reads the holders after the branch above, so it sees the values just
                // written when there is no detail data.
                val index = (shownIndex.value as Number).toInt()
                val previous = data.previous
                val hasDetail = current.detail != null
                val isReady = ready.value as Boolean
                Charts.ComparisonChart(index, current, previous, metrics.comparisonSize(), hasDetail, isReady, metrics, composer, 576)
                return unit
            }
            14 -> {
                val current = first as ComparisonItem
                val previous = second as ComparisonItem
                val metrics = third as LayoutMetrics

                val composer = composerValue as t_2

                // This passes the current item, the previous item and the metrics straight to
                // ResultComparison, with no state or callbacks involved.
                Components.ResultComparison(current, previous, metrics, composer, 72)
                return unit
            }
            15 -> {
                val itemId = first as String?
                val viewModel = second as DetailViewModel
                val busy = third as w2_2

                val composer = composerValue as t_2
                val changed = flags as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The action button appears only when the detail is not busy and an item id
                    // exists. Otherwise only the c0 marker is emitted, and the shared q(false)
                    // closes it.
                    if (!(busy.value as Boolean) && itemId != null) {
                        composer.c0(640174339)
                        // The click callback captures both the view model and the item id. A new
                        // id rebuilds it, so a click always acts on the id currently shown.
                        val keysChanged = composer.h(viewModel) or composer.f(itemId)
                        var onClick = composer.Q()
                        if (keysChanged || onClick === empty) {
                            onClick = DetailCallbacks(viewModel, itemId, 0)
                            composer.n0(onClick)
                        }
                        e3_2.a(onClick as qx.a_2, null, false, DetailIcons.actionIcon, composer, 24576, 14)
                    }
                    else {
                        composer.c0(635527253)
                    }
                    composer.q(false)
                }
                else {
                    composer.W()
                }
                return unit
            }
            16 -> {
                val calendar = first as CalendarModel
                val selectedDate = second as LocalDate?
                val onDayClick = third as qx.k

                val dayOffset = receiver as Int
                val composer = composerValue as t_2
                var changed = flags as Int
                if ((changed and 6) == 0) {
                    // The day offset comes in as the receiver and is checked with composer.d. The
                    // result sets flag bit 2 or bit 1, in the same way as selector 10.
                    changed = changed or (if (composer.d(dayOffset)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // The cell's date is the calendar's start date plus the offset. For example,
                    // offset 3 from a Monday start gives that week's Thursday.
                    val date = calendar.startDate.plusDays(dayOffset.toLong())
                    // The entries map is keyed by date. A missing key or a null value both count
                    // as no entry.
                    val hasEntry = (calendar.entries.value as Map<*, *>)[date] != null
                    val formatter = DateTimeUtil.formatter
                    // "Today" is compared with the system clock on each pass, so the highlight
                    // moves once the date changes and the grid is drawn again.
                    val isToday = date == LocalDate.now()
                    val label = date.dayOfMonth.toString()
                    val isSelected = date == selectedDate
                    // Only month numbers are compared, not years. Any date whose month number
                    // matches the displayed month is treated as inside it.
                    val inDisplayedMonth = calendar.displayedMonth.monthValue == date.monthValue
                    val handlerChanged = composer.f(onDayClick)
                    var onClick = composer.Q()
                    if (handlerChanged || onClick === empty) {
                        // The click wrapper depends only on onDayClick. The date is passed to
                        // DayCell separately and is not captured in the wrapper.
                        onClick = FunctionCallback(12, onDayClick)
                        composer.n0(onClick)
                    }
                    CalendarDay.DayCell(hasEntry, isToday, label, isSelected, inDisplayedMonth, date, onClick as qx.k,
                        composer, 0, 0)
                }
                else {
                    composer.W()
                }
                return unit
            }
            17 -> {
                val sizing = first as DimensionSource
                val topPadding = second as w2_2
                val alpha = third as w2_2

                val composer = composerValue as t_2

                // The top padding comes from an animated m3.f_2 state. The alpha state is applied
                // on top of the padded modifier. The text itself is the fixed string "WORKOUT",
                // styled through TextStyles.label.
                val top = (topPadding.value as m3.f_2).q
                e8_2.b("WORKOUT", sc.d_2.s(androidx.compose.foundation.layout.a_2.p(o1.n_2.a, 0.0f, top, 0.0f, 0.0f, 13),
                    (alpha.value as Number).toFloat()), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyles.label(sizing, composer), composer, 6, 0, 65532)
                return unit
            }
            else -> {
                val loaded = first as b1_2
                val image = second as ImageItem
                val size = third as w2_2

                val scope = receiver as f9.x_2
                val composer = composerValue as t_2
                var changed = flags as Int
                val painter = scope.b

                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // Content is drawn only when the painter's state is an f9.h_2. In every other
                    // state, only the c0 marker is emitted.
                    if ((painter.H.value as f9.i_2) is f9.h_2) {
                        composer.c0(-407506497)
                        // The loaded flag is set to true during composition on every pass where
                        // the painter is in that state. This branch never sets it back to false.
                        loaded.value = true
                        val sized = androidx.compose.foundation.layout.d_2.o(modifier, (size.value as m3.f_2).q)
                        // Locked images without a note are drawn half transparent
                        val alpha = if (!image.isUnlocked()) {
                            val note = image.unlockText
                            if (note == null || note.length == 0) 0.5f else 1.0f
                        }
                        else {
                            1.0f
                        }
                        // The alpha is applied to the sized modifier before centering within the
                        // scope. The resulting fade therefore covers the whole image.
                        val faded = sc.d_2.s(sized, alpha)
                        val center = o1.c_2.u
                        val aligned = scope.a.a(faded, center)
                        // The image's own content description is passed through, so accessibility
                        // text follows the item rather than the painter.
                        sc.d_2.d(painter, image.contentDescription, aligned, null, null, 0.0f, null, composer, 0, 120)
                    }
                    else {
                        composer.c0(-411311964)
                    }
                    composer.q(false)
                }
                else {
                    composer.W()
                }
                return unit
            }
        }
    }
}
