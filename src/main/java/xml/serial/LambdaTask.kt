/*
 * Packs many unrelated callbacks into one zero-argument function. index picks the branch in
 * invoke, and first, second and third hold the values that branch casts back. The typed
 * constructors fix the index and slot layout for 2, 3 and 4, while the general constructor takes
 * any index; an index outside 0 to 15 runs the final else branch. Branches 0 to 3 build XML
 * serialization descriptors; later ones act on composition, layout and view model state. A slot
 * holding the wrong type fails with ClassCastException at its cast.
 */
package xml.serial

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.runtime.a1_2
import app.runtime.b1_2
import app.runtime.i2_2
import app.runtime.m2_2
import app.runtime.w2_2
import content.ContentLambda
import effects.EffectTask
import groups.GroupType
import i_2
import integrations.IntegrationsViewModel
import integrations.dialog.ConnectDialog
import integrations.dialog.DialogState
import integrations.dialog.DialogStates
import integrations.dialog.DisconnectDialog
import kotlin.coroutines.resume
import kotlinx.serialization.descriptors.SerialDescriptor
import messages.Message
import notifications.NotificationsViewModel
import o2.g1_2
import partner.PartnerActions
import partner.PartnerViewModel
import partner.RequestStatus
import permissions.PermissionsViewModel
import providers.Provider
import requests.RequestTask
import survey.SurveyViewModel
import survey.config.QuestionSettings
import survey.model.Option
import survey.result.Answer
import app.compose.material.d4_2
import app.compose.material.d6_2
import users.User
import util.ContextUtils
import y.e2_2

class LambdaTask : Function0<Any?> {
    val index: Int
    val second: Any?
    val third: Any?
    val first: Any?

    constructor(valueType: XmlNodeInfo, parent: EdgeAdapter, codecConfig: y10.w_2) {
        index = 2
        second = valueType
        third = parent
        first = codecConfig
    }

    constructor(typeDescriptor: LazySerializer, namespace: r10.t_2, config: y10.g0_2) {
        index = 3
        first = typeDescriptor
        third = namespace
        second = config
    }

    constructor(composer: c1.t_2, changes: d1.a_2, slots: i2_2, anchor: a1_2) {
        index = 4
        first = composer
        second = changes
        third = slots
    }

    /**
     * Callers must put values in the slots the chosen branch reads; for example, index 2 expects
     * codecConfig in first, the XmlNodeInfo in second and the EdgeAdapter in third.
     */
    constructor(first: Any?, second: Any?, third: Any?, index: Int) {
        this.index = index
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Same as branch 1, except that the configuration comes from codecConfig.j() and
                // the namespace has type r10.t_2.
                val codecConfig = first as y10.w_2
                val descriptor = second as SerialDescriptor
                val namespace = third as r10.t_2
                val config = codecConfig.j()
                return LazySerializer(
                    config,
                    descriptor,
                    namespace,
                )
            }

            1 -> {
                val config = first as y10.g0_2
                val descriptor = second as SerialDescriptor
                val namespace = third as r10.f0_2
                return LazySerializer(
                    config,
                    descriptor,
                    namespace,
                )
            }

            2 -> {
                val elementType = second as XmlNodeInfo
                val parent = third as EdgeAdapter
                val codecConfig = first as y10.w_2
                // A name declared on the element type takes precedence. Only without one does the
                // parent's usePropertyName choose between the property info and no name info at
                // all.
                val serialName = elementType.parentDescriptor
                val useNameInfo: y10.n1_2?
                if (serialName != null) {
                    val elementName = serialName.value
                    val qName = y10.a0_2.c(serialName, i_2.Q(parent.tagName()))
                    // isDefault is true only when the namespace equals this fixed marker string.
                    val isDefault = serialName.namespace == "ZXC\u0001VBNBVCXZ"
                    useNameInfo = y10.n1_2(elementName, qName, isDefault)
                } else {
                    useNameInfo = if (!parent.usePropertyName) null else elementType.propertyInfo
                }
                val config = codecConfig.j()
                val outputKind = parent.childOutputKind
                val request = XmlNodeRequest(config, parent, 0, useNameInfo, outputKind)
                // SerializerCallback accepts both a found serializer and null, so the lookup
                // result is passed on as is.
                val serializer = codecConfig.j().f.t(request, elementType)
                // The callback is handed over unevaluated, with the request as valueType and the
                // element type as fallbackType, so its node is built only if config.g.c invokes
                // it.
                return codecConfig.j().g.c(
                    serializer,
                    request,
                    elementType,
                    false,
                    SerializerCallback(serializer, request, elementType, codecConfig, false),
                )
            }

            3 -> {
                val typeDescriptor = first as LazySerializer
                val namespace = third as r10.t_2
                val config = second as y10.g0_2
                val serialDescriptor = typeDescriptor.serialDescriptor
                // One slot per element of the descriptor; a descriptor with no elements yields an
                // empty array.
                val count = serialDescriptor.e()
                val elementTypes = arrayOfNulls<LazySerializer>(count)
                for (i in 0 until count) {
                    val elementDescriptor = resolveDescriptor(serialDescriptor.j(i))
                    // typeNameInfo.b does not depend on i, so every element gets the same
                    // namespace: the annotated one when present, otherwise the namespace passed
                    // in.
                    val annotatedName = typeDescriptor.typeNameInfo.b
                    val elementNamespace = if (annotatedName != null) i_2.Q(annotatedName) else namespace
                    elementTypes[i] = config.g.d(elementNamespace, elementDescriptor, NodeFactory(config, elementDescriptor, elementNamespace, 0))
                }
                return elementTypes
            }

            4 -> {
                val serializerHolder = first as c1.t_2
                val delegate = second as d1.a_2
                val request = third as i2_2
                // Each field saved below is put back by a finally block in reverse order. o and v
                // are cleared for the duration. Holder and wrapper therefore leave this branch as
                // they entered it, even though the body throws NullPointerException.
                val serializerWrapper = serializerHolder.M
                val originalDelegate = serializerWrapper.b
                try {
                    serializerWrapper.b = delegate
                    val originalRequest = serializerHolder.G
                    val originalRequestInitializer = serializerHolder.o
                    val originalSerializer = serializerHolder.v
                    serializerHolder.o = null
                    serializerHolder.v = null
                    try {
                        serializerHolder.G = request
                        val originalVersion = serializerWrapper.e
                        try {
                            serializerWrapper.e = false
                            throw NullPointerException()
                        } finally {
                            serializerWrapper.e = originalVersion
                        }
                    } finally {
                        serializerHolder.G = originalRequest
                        serializerHolder.o = originalRequestInitializer
                        serializerHolder.v = originalSerializer
                    }
                } finally {
                    serializerWrapper.b = originalDelegate
                }
            }

            5 -> {
                val state = first as c1.g0_2
                val owner = second as d0.y_2
                val callback = third as d0.d_2
                val current = state.value as d0.g_2
                val target = (owner.e.e as e0.f0_2).value as wx.h_2
                val pair = c6.o_2(target, current)
                return d0.i_2(owner, current, callback, pair)
            }

            6 -> {
                val anchor = first as c1.a_2?
                val reader = second as m2_2
                val changes = third as d1.k0_2
                // reader.a receives the distance from the current position t to the anchor,
                // c(anchor) - t; for example, anchor at 12 and t at 5 gives 7. Entries are then
                // read from reader.t.
                if (anchor != null) {
                    reader.a(reader.c(anchor) - reader.t)
                }
                val currentGroup = reader.t
                val entries = g2.c_2.z(reader, null, currentGroup, null)
                val lastEntry = bx.p_2.Q0(entries) as n1.a_2?
                val key = lastEntry?.a
                var related = changes.j(key)
                // related is rewritten only when the last entry has a key and changes.j returned a
                // non-empty list for it; otherwise it is used as returned.
                if (key != null && !related.isEmpty()) {
                    bx.p_2.G0(related) as n1.a_2
                    val rest = bx.p_2.C0(related, 1)
                    related = bx.p_2.Z0(u20.l_2.S(n1.a_2(null, key)), rest)
                }
                return bx.p_2.Z0(entries, related)
            }

            7 -> {
                val node = first as f0.f_2
                val direction = second as g1_2
                val layoutCoordinates = third as a1.d_2
                val bringIntoViewRequester = f0.f_2.U0(node, direction, layoutCoordinates)
                // Without a requester from U0, the branch returns null and computes no offset.
                if (bringIntoViewRequester != null) {
                    val requester = node.E
                    // When the requester's L equals 0L, the message below is reported through
                    // a0.b_2.c.
                    if (m3.l_2.a(requester.L, 0L)) {
                        a0.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val offset = requester.Y0(bringIntoViewRequester, requester.L)
                    return bringIntoViewRequester.i(offset xor -9223372034707292160L)
                } else {
                    return null
                }
            }

            8 -> {
                val context = first as Context
                val viewModel = second as IntegrationsViewModel
                val launcher = third as b1_2
                // Nothing happens unless the context resolves to an Activity. DialogStates.HIDDEN
                // is then handed to the dialog state first. Only Google Fit gets a follow-up: the
                // login callback for a connect dialog, googleFit.d() for a disconnect dialog.
                if (ContextUtils.findActivity(context) != null) {
                    val dialogState = launcher.value as DialogState
                    val provider = dialogState.provider
                    val dialogStateFlow = viewModel.dialogState
                    dialogStateFlow.l(null, DialogStates.HIDDEN)
                    if (dialogState is ConnectDialog) {
                        if (provider == Provider.GOOGLE_FIT) {
                            // A missing login callback is skipped by the safe call.
                            viewModel.loginCallbacks.a?.invoke()
                        }
                    } else if (dialogState is DisconnectDialog && provider == Provider.GOOGLE_FIT) {
                        viewModel.googleFit.d()
                    }
                }
                return Unit
            }

            9 -> {
                val context = first as Context
                val viewModel = second as PermissionsViewModel
                val launcher = third as b1_2
                ContextUtils.openAppSettings(context)
                viewModel.requestNavigation()
                launcher.value = true
                return Unit
            }

            10 -> {
                val viewModel = first as NotificationsViewModel
                val context = second as Context
                val launcher = third as d.k
                // The context must be an Activity, or the cast throws. When b4.b_2.a returns true
                // for POST_NOTIFICATIONS, the permission goes to the launcher; otherwise the
                // notification settings screen opens for this package and null is handed to
                // pendingRequest.
                if (b4.b_2.a(context as Activity, "android.permission.POST_NOTIFICATIONS")) {
                    launcher.a("android.permission.POST_NOTIFICATIONS")
                } else {
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    context.startActivity(intent)
                    viewModel.pendingRequest.e(null)
                }
                return Unit
            }

            11 -> {
                val viewModel = first as SurveyViewModel
                val option = second as Option
                val multipleChoice = (third as QuestionSettings).multipleChoice
                val selectedOptions = viewModel.selectedOptions
                // Multiple choice toggles the tapped option; single choice replaces the selection
                // with it. Example: with A selected, tapping A in multiple choice leaves nothing
                // selected and hasSelection false, while in single choice A stays selected.
                if (multipleChoice) {
                    if (selectedOptions.contains(option)) {
                        selectedOptions.remove(option)
                    } else {
                        selectedOptions.add(option)
                    }
                } else {
                    selectedOptions.clear()
                    selectedOptions.add(option)
                }
                val answers = viewModel.answersState.b
                val questionId = viewModel.currentQuestionId
                val question = viewModel.currentQuestion
                val questionKey = question.id
                val questionText = question.text
                val selection = m1.o_2.e(selectedOptions).c
                // The answer is stored under the current question id before a single-choice
                // question advances, so it belongs to the question that was shown.
                answers.put(questionId, Answer(questionKey, questionText, selection))
                if (!multipleChoice) {
                    viewModel.goToNextQuestion()
                }
                // Computed after goToNextQuestion, from selectedOptions as they stand then.
                viewModel.hasSelection.value = !selectedOptions.isEmpty()
                return Unit
            }

            12 -> {
                val actions = first as PartnerActions
                val user = second as User
                val state = third as w2_2
                val userId = user.userId
                val content = ContentLambda(user, actions, state, 14)
                val composable = k1.c_2(content, true, -747395101)
                // actions must be a PartnerViewModel, or this cast throws.
                val viewModel = actions as PartnerViewModel
                val requestStatus = viewModel.requestStatus
                val selectedUserId = viewModel.selectedUserId
                val groupType = viewModel.groupType
                val currentGroup = groupType.value
                val partnerGroup = GroupType.PARTNER
                // Nothing changes when the partner group is active, the request is ACCEPTED and
                // the same user is selected. Example: PARTNER, ACCEPTED, selected 5, tapped 5 does
                // nothing; tapping 4, or a PENDING status, runs the block.
                if (currentGroup != partnerGroup || requestStatus.value != RequestStatus.ACCEPTED ||
                    (selectedUserId.value as Int?) != userId
                ) {
                    // Read before selectedUserId.l gets the new id, so RequestTask receives both
                    // the previous and the new user id.
                    val previousUserId = selectedUserId.value as Int?
                    selectedUserId.l(null, userId)
                    requestStatus.l(null, RequestStatus.PENDING)
                    viewModel.bottomSheet.b(composable)
                    groupType.l(null, partnerGroup)
                    p00.d0_2.y(androidx.lifecycle.r0_2.g(viewModel), null, null, RequestTask(previousUserId, viewModel, userId, null, 7), 3)
                }
                return Unit
            }

            13 -> {
                val scope = first as p00.b0_2
                val host = second as d6_2
                val message = third as Message
                // Starts EffectTask through p00.d0_2.y and returns Unit without waiting for it;
                // branch 14 does the same with its host and launcher.
                p00.d0_2.y(scope, null, null, EffectTask(host, message, null, 13), 3)
                return Unit
            }

            14 -> {
                val scope = first as p00.b0_2
                val host = second as d4_2
                val launcher = third as d.k
                p00.d0_2.y(scope, null, null, EffectTask(host, launcher, null, 21), 3)
                return Unit
            }

            15 -> {
                val cache = first as xu.b_2
                val directory = second as b30.e0_2
                val dispatcher = third as p00.x_2
                return xu.f_2(cache.b, directory, dispatcher)
            }

            else -> {
                // Runs for every index not matched above, including any value from the general
                // constructor outside 0 to 15.
                val node = first as y.g_2
                val result = second as e2_2
                val request = third as y.c_2
                val pendingRequests = node.H
                // Works from the end of the pending vector. A request whose bounds are null or
                // pass node.W0 against L has its continuation resumed with Unit. The loop stops
                // when the vector is empty or at the first request whose bounds fail W0.
                while (true) {
                    val requests = pendingRequests.a
                    if (requests.s == 0) {
                        break
                    }
                    if (requests.s == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val bounds = (requests.q[requests.s - 1] as y.f_2).a.invoke() as v1.d_2?
                    if (bounds != null && !node.W0(bounds, node.L)) {
                        break
                    }
                    val queue = pendingRequests.a
                    (queue.k(queue.s - 1) as y.f_2).b.resume(Unit)
                }
                // J is cleared only when V0 yields bounds that pass the same W0 check.
                if (node.J) {
                    val focusedBounds = node.V0()
                    if (focusedBounds != null && node.W0(focusedBounds, node.L)) {
                        node.J = false
                    }
                }
                // The result is stored on result.e rather than returned; the branch itself returns
                // Unit.
                result.e = y.g_2.U0(node, request)
                return Unit
            }
        }
    }
}
