/*
 * Runs one of many unrelated coroutine bodies, choosing the body by the integer caseId and casting
 * the untyped state to the object that body needs. Most branches either load data through a
 * repository and write the outcome into a view model's observable state, or collect a flow with a
 * collector built around that same state object. Some branches loop without an exit condition and
 * pause with delay, so they end only when their coroutine is cancelled. The caller must pair each
 * caseId with a state of the type its branch casts to, or the cast throws ClassCastException.
 */
package app.challenge2

import account.SubscriptionRepository
import analytics.ProfileFieldChanged
import app.runtime.y0
import cards.ContentCard
import catalog.CatalogViewModel
import catalog.DefaultPurchaseCode
import challenge.ChallengeRepositoryImpl
import com.cynenix.android.R
import com.cynenix.base.model.Challenge
import com.cynenix.base.model.Subscription
import com.cynenix.base.model.user.UserProfile
import content.ContentViewModel
import editprofile.EditGenderViewModel
import entitlement.Entitlement
import errors.toErrorState
import events.EventRelay
import format.describeProgram
import app.flow.e0_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.l0_2
import java.io.EOFException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import liveworkout.LiveWorkoutViewModel
import mapping.toUiItem
import model.ContentQuery
import model.EmptyState
import model.Gender
import model.LoadedState
import model.LoadingState
import p2.l1_2
import p2.l2_2
import player.PlayerViewModel
import preferences.PreferenceStore
import preferences.PreferencesViewModel
import preview.ProgramPreviewViewModel
import profile.ProfileUpdate
import remote.RemoteSession
import rn.r_2
import s00.q
import session.SessionObserver
import session.SessionStore
import status.StatusObserver
import subscription.SubscriptionGateViewModel
import sync.SyncObserver
import tracking.TrackingObserver
import u.x0
import user.CurrentUser
import v40.z_2
import app.config2.a0_2
import app.config2.b0_2
import app.config2.f0_2
import app.config2.f1_2
import app.config2.n1_2
import app.config2.t0_2
import app.config2.z0

/**
 * Most branches return Unit, but those that end on a bare call, such as a collect or c(1), return
 * that call's value instead.
 */
class SuspendTaskLambda(
    val caseId: Int,
    val state: Any?
) : suspend (CoroutineScope) -> Any? {
    // Number of bytes to buffer before returning; only used by case 7
    var count: Int = 0

    /**
     * This constructor fixes caseId to 7, which is the only branch that reads count; the primary
     * constructor leaves count at 0.
     */
    constructor(state: pw.b_2, count: Int) : this(7, state) {
        this.count = count
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> {
                val viewModel = state as ChallengeViewModel
                // getOrNull treats a failed result and a null success the same way, so both fall
                // through to the empty state.
                val result = (viewModel.challengeRepository as ChallengeRepositoryImpl)
                    .getChallenge(viewModel.args.challengeId)
                val challenge: Challenge? = result.getOrNull()
                if (challenge != null) {
                    // The loaded challenge is stored on the view model before it is shown.
                    viewModel.challenge = challenge
                    viewModel.showChallenge(challenge)
                } else {
                    viewModel.uiState.value = EmptyState(null)
                }
                Unit
            }
            1 -> {
                val observer = state as SyncObserver
                val flow = sc.c_2.l(observer.source)
                val collector = al.i_2(17, observer)
                // Collection suspends here until the flow completes or the coroutine is cancelled.
                flow.collect(collector)
                Unit
            }
            2 -> {
                val viewModel = state as PlayerViewModel
                val provider = viewModel.playerProvider
                // This branch polls the player every 100 ms and never returns normally.
                while (true) {
                    var duration = (provider.get() as b6.i0_2).E()
                    // The negated comparison also catches NaN. A zero, negative or NaN duration
                    // becomes 1, so division cannot blow up. For example, a duration of 0 and a
                    // position of 0.4 give a progress of 0.4.
                    if (!(duration > 0f)) duration = 1f
                    val position = (provider.get() as b6.i0_2).z()
                    viewModel.progress.value = position / duration

                    delay(100L)
                }
            }
            3 -> {
                val viewModel = state as LiveWorkoutViewModel
                // Waits half a second before calling e(null) on the view model's job.
                delay(500L)
                viewModel.job.e(null)
                Unit
            }
            4 -> {
                val observer = state as SessionObserver
                val collector = al.i_2(18, observer)
                observer.store.updates.collect(collector)
            }
            5 -> {
                val viewModel = state as SubscriptionGateViewModel
                val s2 = viewModel.subscriptionRepository
                // A signed-in user refreshes with the current user's id, which is null when no
                // user value is present.
                if (viewModel.isSignedIn) {
                    val value = (viewModel.sessionStore as SessionStore).currentUser.value as CurrentUser?
                    s2.refresh(value?.userId, true)
                } else {
                    // The guest path returns early and decides from the subscription value rather
                    // than from entitlement.
                    s2.refreshGuest()
                    return this.subscriptionBranch(viewModel, s2)
                }
                val entitlement = s2.entitlement.value as Entitlement?
                if (entitlement != null && entitlement.isActive) {
                    viewModel.onSubscribed()
                    return Unit
                }
                val plan = (s2.entitlement.value as Entitlement?)?.plan
                viewModel.onNotSubscribed(plan?.id())
                Unit
            }
            6 -> {
                val channel = state as ByteReadChannel
                channel.c(1)
            }
            7 -> {
                val reader = state as pw.b_2
                var l = 0L
                // Each pass presets l to -1, so an EOFException ends the loop the same way a -1
                // return does. The loop stops once the size check reaches count or a read signals
                // end of input.
                while (unnamed.i_2.z(reader.d) < count && l >= 0L) {
                    l = -1L
                    try {
                        l = reader.b.e0(reader.d, Long.MAX_VALUE)
                    } catch (e: EOFException) {}
                }
                // This cleanup runs only when the last read hit end of input, not when the count
                // was reached.
                if (l == -1L) {
                    reader.b.close()
                    reader.e.k0()
                    reader.c = l0_2(null)
                }
                Unit
            }
            8 -> {
                val viewModel = state as ProgramPreviewViewModel
                // A failed load or a missing program leaves card unchanged.
                val program = viewModel.programRepository.getProgram(viewModel.programId).getOrNull()
                if (program != null) {
                    val resources = viewModel.context.resources
                    // The summary text comes from the workout count, level and duration range,
                    // formatted with the app resources.
                    val s2 = describeProgram(
                        program.workoutCount,
                        program.level,
                        program.minDuration,
                        program.maxDuration,
                        resources
                    )
                    // Positional arguments; the last one supplies the button label resource for
                    // exploring the program.
                    viewModel.card.value = ContentCard(
                        program.id,
                        null,
                        program.title,
                        s2,
                        program.description,
                        program.imageUrl,
                        null,
                        0,
                        1,
                        false,
                        null,
                        false,
                        program.workoutCount,
                        null,
                        R.string.label_explore_program
                    )
                }
                Unit
            }
            9 -> {
                val viewModel = state as ContentViewModel
                val collector = rd.l_2(0, viewModel)
                viewModel.source.updates.collect(cm.l_2(collector, 14))
                Unit
            }
            10 -> {
                val scrollState = state as r_2
                // The launch happens only while d holds false.
                if (!(scrollState.d.value as Boolean)) {
                    z0.b(scrollState.b, ll.m_2(scrollState, null, 1))
                }
                Unit
            }
            11 -> {
                val viewModel = state as EditGenderViewModel
                // The loading state is set first, so the UI shows progress during the save.
                viewModel.uiState.value = LoadingState
                val v: UserProfile? = viewModel.profile
                // A null profile compares a null gender with the selection, so any non-null
                // selection is tracked as a change.
                if (v?.gender != viewModel.selectedGender.value) {
                    viewModel.analytics.track(ProfileFieldChanged("gender"))
                }
                val update = ProfileUpdate(gender = viewModel.selectedGender.value as Gender?)
                val result = viewModel.profileRepository.update(update)
                // On failure the error state stays in place, and neither the account refresh nor
                // e(null) runs.
                if (result.isFailure) {
                    viewModel.uiState.value = toErrorState(result.exceptionOrNull())
                    return Unit
                }
                // After a successful save the account is refreshed before e(null) is called on the
                // job.
                viewModel.accountRefresher.refresh()
                viewModel.job.e(null)
                Unit
            }
            12 -> {
                val relay = state as EventRelay
                relay.source.events().collect(tf.e_2(relay, 0))
            }
            13 -> {
                val viewModel = state as PreferencesViewModel
                val changes = (viewModel.store as PreferenceStore).changes
                val action = rd.l_2(4, viewModel)
                changes.collect(action)
                Unit
            }
            14 -> {
                x0.g1(state as x0)
                Unit
            }
            15 -> {
                (state as suspend () -> Any?).invoke()
            }
            16 -> {
                val flow = q.v((state as z_2).t, 2)
                flow.collect()
                Unit
            }
            17 -> {
                // Reads one decoded message. "connection_ack" passes silently, "connection_error"
                // throws with the whole map, and any other type is printed and ignored.
                val map = (state as va.d_2).c() as Map<*, *>
                val type = map["type"]
                if (type != "connection_ack") {
                    if (type == "connection_error") {
                        throw qa.c_2("Connection error:\n$map", null)
                    }
                    println("unknown message while waiting for connection_ack: '$type")
                }
                Unit
            }
            18 -> {
                // The !! throws NullPointerException if q is null.
                val protocol = (state as kotlin.jvm.internal.d0_2<*>).q!! as va.d_2
                va.d_2.d(protocol)
                Unit
            }
            19 -> {
                val scrollState = state as n1_2
                // The value passed is the negation of a.h().
                sc.g_2.x(scrollState, 0 - scrollState.a.h())
                Unit
            }
            20 -> {
                val node = state as a0_2
                val configuration = o2.f_2.i(node, l1_2.s) as l2_2
                val b = configuration.b()
                // Suspends for the number of milliseconds given by b(), then calls a0 only if it
                // is set.
                delay(b)
                node.a0?.invoke()
                Unit
            }
            21 -> {
                // Three fresh holders are created per run and shared with the collector, so their
                // values start over each time this branch starts.
                val l = kotlin.jvm.internal.b0_2()
                val index = kotlin.jvm.internal.b0_2()
                val offset = kotlin.jvm.internal.b0_2()
                val node = state as b0_2
                node.E.a.collect(e0_2(l, index, offset, node, 4))
                Unit
            }
            22 -> {
                si.g_2.f(state as f0_2, null)
                Unit
            }
            23 -> {
                val node = state as t0_2
                node.O?.i()
                // Loops with no exit condition and calls O?.i() on every pass. The inner steps run
                // only while J is non-null.
                while (true) {
                    if (node.J != null) {
                        c1.b_2.s(coroutineContext).H(y0(0, u30.p_2(28)))
                        val job = node.J
                        if (job != null) {
                            (job as f1_2).d()
                        }
                    }
                    node.O?.i()
                }
            }
            24 -> {
                val observer = state as StatusObserver
                val collector = rd.l_2(8, observer)
                observer.source.updates().collect(collector)
            }
            25 -> {
                val observer = state as TrackingObserver
                val flowState = rd.l_2(9, observer)
                sc.c_2.l(observer.source).collect(flowState)
                Unit
            }
            26 -> {
                val viewModel = state as CatalogViewModel
                val uiState = viewModel.uiState
                uiState.value = LoadingState
                // The fetch and the mapping share one try, so an exception from either is logged
                // and turned into an error state.
                try {
                    val result = viewModel.catalogRepository.fetchContent(
                        ContentQuery(purchaseCode = DefaultPurchaseCode)
                    )
                    if (result.isFailure) {
                        // A failure that carries no exception is replaced with a generic
                        // RuntimeException, so the catch block always gets a non-null cause.
                        throw result.exceptionOrNull() ?: RuntimeException("Unknown error")
                    }
                    val list = result.getOrThrow().items
                    // Each item is mapped with the app resources, presumably for localized text.
                    val mappedList = list.map {
                        it.toUiItem(viewModel.context.resources)
                    }
                    // associateBy keeps the last item for any duplicated id. An empty list yields
                    // an empty map, and the state still becomes LoadedState.
                    viewModel.itemsById = mappedList.associateBy { it.id }.toMap()
                    uiState.value = LoadedState
                } catch (e: Exception) {
                    e.toString()
                    viewModel.logger.logError(e)
                    uiState.value = toErrorState(e)
                }
                Unit
            }
            27 -> {
                val session = state as RemoteSession
                // Collects the connection's messages until the flow ends or the coroutine is
                // cancelled.
                session.connection.messages.collect(rd.l_2(10, session))
            }
            28 -> {
                val service = (state as xr.c_2).a.a() as bs.n_2
                service.h(a1.p_2(3, service))
                Unit
            }
            else -> {
                // Every caseId outside 0 to 28, including negative values, lands in this branch.
                val channel = (state as ka.d_2).f as r00.h_2
                p00.d0_2.l(xk.f_2(channel, null, 4))
            }
        }
    }

    private suspend fun subscriptionBranch(
        viewModel: SubscriptionGateViewModel,
        s2: SubscriptionRepository
    ): Any {
        // A null subscription or plan counts as not subscribed, because the comparison with true
        // fails.
        if ((s2.subscription.value as Subscription?)?.plan?.isActive() == true) {
            viewModel.onSubscribed()
        } else {
            val plan = (s2.subscription.value as Subscription?)?.plan
            viewModel.onNotSubscribed(plan?.id())
        }
        return Unit
    }
}
