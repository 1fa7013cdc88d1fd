/*
 * Implements a zero-argument function whose invoke runs one of seventeen numbered actions, or a
 * fallback, chosen by caseIndex and applied to the receiver inherited from the superclass. Many
 * cases cast that receiver to a view model or host and then refresh it, navigate through its
 * navigationManager or open a link. Case 7 saves settings and case 10 sends a partner invite
 * before navigating. Case 16 walks a node chain, sets a state on each node and then resets its
 * holders. The receiver must match the type that its case casts to, or the cast throws
 * ClassCastException.
 */
package app.onboarding3

import android.os.Build
import android.view.View
import app.challenge3.ChallengeHost
import util.IntentUtil
import app.links.LinkPage
import app.filter.NavigationManager
import app.opponent.OpponentType
import app.partner.PartnerDetectedViewModel
import app.partner.UserInvitedState
import app.fenrotra.InviteStatus
import app.partner.workout.OpponentSelectionDestination
import app.partner.workout.OpponentSelectionParams
import app.partner.workout.FenroTraViewModel
import app.profile2.ProfileViewModel
import app.results.ResultsHost
import app.talberex.TalbeRexResult
import com.cynenix.remote.common.message.fenrotra.FenroTraInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraStack

/**
 * arity, target, owner, name, signature and flags go to the superclass constructor in a different
 * order; only caseIndex chooses the branch in invoke.
 */
class ActionLambda(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.i_2(arity, flags, owner, target, name, signature), Function0<Any?> {

    /**
     * Action cases return Unit; cases 2 and 12 to 15 and the fallback return whatever their call
     * yields, which is why the result type is Any?.
     */
    override fun invoke(): Any? = when (caseIndex) {
            0 -> { (receiver as FlagOwner).flag.update(false); Unit }
            1 -> { (receiver as app.AppUpdateViewModel).navigationManager.runOnMain(null); Unit }
            2 -> {
                val self = receiver as View
                // On SDK 30 and up both calls run; on SDK 29 only the second runs; below 29 the
                // case returns null. The second if gives the case its result.
                Build.VERSION.SDK_INT.let { sdk ->
                    if (sdk >= 30) { c4.b_2.j(self) }
                    if (sdk >= 29) e4.a_2.a(self)?.let { r0.k(it, self) } else null
                }
            }
            3 -> { (receiver as ChallengeHost).reload(); Unit }
            4 -> {
                val sm = (receiver as ProfileViewModel).navigationManager
                NavigationManager.navigate(sm, "/editProfile", null, 62)
                Unit
            }
            5 -> {
                val sm = (receiver as ProfileViewModel).navigationManager
                NavigationManager.navigate(sm, "/settings", null, 62)
                Unit
            }
            6 -> {
                val vm = receiver as ProfileViewModel
                // The profile link is built from LinkPage.PROFILE and opened by IntentUtil, with
                // the application as context.
                val url = vm.gen2Util.buildUrl(LinkPage.PROFILE)
                IntentUtil.openUrl(vm.application, url)
                Unit
            }
            7 -> {
                val vm = (receiver as FenroTraViewModel)
                val botDiff = vm.bot.value
                // Only non-null selections are written, so a null bot or partner leaves the stored
                // value as it was; apply writes in the background.
                if (botDiff != null) vm.appSettingStorage.getPrefs().edit().putString("KEY_BOT_DIFFICULTY", botDiff.name ?: "").apply()
                val partner = vm.selectedPartner.value
                if (partner != null) vm.appSettingStorage.getPrefs().edit().putString("KEY_BOT_ID", partner.id).apply()
                val sm = vm.navigationManager
                // The result takes the current flow values at call time. bot and selectedPartner
                // are read again here after being saved above.
                val wts = TalbeRexResult(vm.mode.value, vm.minLevel, vm.maxLevel, vm.accessLevel.value, vm.ownerType.value, vm.partner.value, vm.bot.value, vm.selectedPartner.value?.id)
                sm.runOnMain(wts)
                Unit
            }
            8 -> { (receiver as ResultsHost).refresh(); Unit }
            9 -> { (receiver as PartnerDetectedViewModel).navigationManager.runOnMain(null); Unit }
            10 -> {
                val vm = receiver as PartnerDetectedViewModel
                val p = vm.params
                val sm = vm.navigationManager
                // The number of session users picks the path: none ends with runOnMain(null),
                // exactly one is invited directly, and two or more open opponent selection.
                val users = (vm.consoleService as app.console3.ConsoleService).sessionState.value
                if (users.isEmpty()) sm.runOnMain(null)
                else if (users.size == 1) {
                    vm.inviteId = users.first().userId
                    val u = users.first()
                    // A missing fenroTraStack still yields a stack, with an empty workout list.
                    val stack = FenroTraStack(
                        title = p.fenroTraStack?.title ?: "",
                        workouts = p.fenroTraStack?.workouts ?: emptyList()
                    )
                    p00.d0_2.y(p00.a1_2.q, null, null, partnerInviteRequest(vm, FenroTraInviteRR(p.workoutId, u.userId, stack), null, 17), 3)
                    // The detected state switches to a PENDING invite that shows the user's name
                    // and image, right after the request call.
                    vm.detectedState.l(null, UserInvitedState(u.userName, u.imageUrl, InviteStatus.PENDING))
                } else {
                    // Opponent selection opens with PARTNER preselected and PARTNER or GUEST
                    // allowed, and carries the original stack and showPvBLabel set to true.
                    NavigationManager.navigate(
                        sm,
                        OpponentSelectionDestination.buildRoute(
                            OpponentSelectionParams(
                                p.workoutId, null, null, null, null,
                                OpponentType.PARTNER,
                                listOf(OpponentType.PARTNER, OpponentType.GUEST),
                                null,
                                p.fenroTraStack,
                                showPvBLabel = true,
                                false, null, null,
                            ),
                        ),
                        null,
                        58,
                    )
                }
                Unit
            }
            // Same action as case 9.
            11 -> { (receiver as PartnerDetectedViewModel).navigationManager.runOnMain(null); Unit }
            // Cases 12 and 13 both pass the receiver to the same call and return its result.
            12 -> v1.b_2.T(receiver as v1.a_2)
            13 -> v1.b_2.T(receiver as v1.a_2)
            // Cases 14 and 15 call the receiver as a function; a result that is neither a Float
            // nor null makes the cast throw.
            14 -> ((receiver as Function0<*>)()) as Float?
            15 -> ((receiver as Function0<*>)()) as Float?
            16 -> {
                val rec = receiver as u1.h_2
                val dispatchers = rec.c
                val toVisit = rec.d
                // root picks the branch: null marks the entries of toVisit Inactive, a root with D
                // true walks the chain, and a root with D false goes straight to the shared reset
                // below.
                val root = rec.a.h
                if (root == null) {
                    val applicable = toVisit.b
                    // marks every node still in the set as inactive
                    val vArr = toVisit.a
                    // last is the index of the final word; with fewer than two words it is
                    // negative and nothing is scanned.
                    val last = vArr.size - 2
                    if (last >= 0) {
                        var v = vArr[0]
                        var idx = 0
                        while (true) {
                            // A word for which this mask test equals the constant is skipped as a
                            // whole; otherwise each of its bytes is checked, lowest byte first.
                            if (v.inv() shl 7 and v and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                // m is 8 for every word before last and 7 for the last. With last
                                // 2: idx 0 gives (-2).inv() = 1, shifted to 0, so m = 8; idx 2
                                // gives (0).inv() = -1, shifted to 1, so m = 7.
                                val m = 8 - ((idx - last).inv() ushr 31)
                                for (k in 0 until m) {
                                    // A byte below 128 selects the entry at idx*8+k; for example
                                    // idx 1 and k 3 reach entry 11.
                                    if (v and 0xFFL < 128L) {
                                        ((applicable[(idx shl 3) + k]) as u1.e_2).j0(u1.t_2.Inactive)
                                    }
                                    v = v shr 8
                                }
                                // Only the last word is partial, so the scan stops there.
                                if (m != 8) break
                            }
                            if (idx == last) break
                            v = vArr[++idx]
                        }
                    }
                } else if (root.D) {
                    if (dispatchers.c(root)) root.X0()
                    // pass2 is read once, after the optional X0 call, and reused for every
                    // matching entry below.
                    val pass2 = root.W0()
                    if (!root.q_2.D) l2.a_2.b("visitAncestors called on an unattached node")
                    var node0: o1.p_2? = root.q_2
                    var node = o2.f_2.x(root)
                    // activeParents is never reset, so it counts entries with bit 1024 across the
                    // whole walk, not per node.
                    var activeParents = 0
                    while (node != null) {
                        // A node's entries are scanned only when its flags share a bit with 5120;
                        // the inner loop then follows u_3 to the end of the chain.
                        if (node.U.f.t_3 and 5120 != 0) {
                            while (node0 != null) {
                                if (node0.s and 5120 != 0) {
                                    if (node0.s and 1024 != 0) activeParents++
                                    if (node0 is u1.e_2 && toVisit.c(node0)) {
                                        // An entry gets pass2 while activeParents is 0 or 1, and
                                        // ActiveParent from the second counted entry on; each
                                        // updated entry is then passed to toVisit.l.
                                        if (activeParents <= 1) (node0 as u1.e_2).j0(pass2) else (node0 as u1.e_2).j0(u1.t_2.ActiveParent)
                                        toVisit.l(node0)
                                    }
                                }
                                node0 = node0.u_3
                            }
                        }
                        node = node.v()
                        // node0 restarts at the next node's U.e, or becomes null when the chain
                        // ends.
                        node0 = node?.U?.e
                    }
                    // nodes not reached above become inactive
                    val bit = toVisit.b
                    // The same scan as in the null-root branch; it runs after the walk, so it sees
                    // toVisit as the toVisit.l calls left it.
                    val vArr = toVisit.a
                    val n = vArr.size - 2
                    if (n >= 0) {
                        var v = vArr[0]
                        var idx = 0
                        while (true) {
                            if (v.inv() shl 7 and v and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                val m = 8 - ((idx - n).inv() ushr 31)
                                for (k in 0 until m) {
                                    if (v and 0xFFL < 128L) {
                                        ((bit[(idx shl 3) + k]) as u1.e_2).j0(u1.t_2.Inactive)
                                    }
                                    v = v shr 8
                                }
                                if (m != 8) break
                            }
                            if (idx == n) break
                            v = vArr[++idx]
                        }
                    }
                }
                val keyboardHost = rec.a
                // This runs on every branch, including a root with D false: d() is called when
                // there is no root or when c.W0() returns Inactive.
                if (keyboardHost.h == null || keyboardHost.c.W0() == u1.t_2.Inactive) {
                    keyboardHost.d()
                }
                // Both holders get b(), and the e flag is cleared last, after all state updates.
                dispatchers.b()
                toVisit.b()
                rec.e = false
                Unit
            }
            else -> u1.u_2.Z0((receiver as w.f0_2).L)
        }
}
