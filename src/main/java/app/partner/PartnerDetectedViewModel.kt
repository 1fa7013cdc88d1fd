/*
 * Drives the partner-detected bottom sheet. It decodes its parameters from saved state and builds
 * an initial UI state from the console's connected users. Three coroutines started in init then
 * keep detectedState updated: one collects the console session state, and two collect the remote
 * client's incoming messages. detectedState holds a UserDetectedState, a UserInvitedState or null.
 * revokeInvite sends a revoke request for the stored inviteId outside the view model's own scope.
 */
package app.partner

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.console6.ConsoleConnectedUser
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.network.bandwidth.ConsoleService
import app.remote3.RemoteClient
import com.cynenix.android.R
import com.cynenix.android.screen.talberex.vsmode.partnerautodetect.PartnerDetectedBottomSheetParams
import com.cynenix.remote.common.message.fenrotra.FenroTraRevokeInviteRR
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.net.URLDecoder

class PartnerDetectedViewModel(
    val application: Application,
    @JvmField val navigationManager: NavigationManager,
    remoteClient: RemoteClient,
    val consoleService: ConsoleService,
    val eventBus: EventDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ConnectedUserContext {

    /**
     * Stays null until it is set elsewhere; while it is null, revokeInvite does nothing.
     */
    @JvmField var inviteId: Int? = null

    val remoteClient: RemoteClient
    val params: PartnerDetectedBottomSheetParams
    @JvmField val detectedState: MutableStateFlow<PartnerUiState?>

    init {
        // A missing "params" entry throws here. The string is then URL-decoded as UTF-8, and the
        // adapter's result must be non-null, or the next !! throws too.
        val encodedParams = savedStateHandle.get<String>("params")!!
        val decodedParams = URLDecoder.decode(encodedParams, Charsets.UTF_8.name())
        val params = (PartnerDetectedRoute.paramsAdapter.b(decodedParams) as PartnerDetectedBottomSheetParams?)!!
        this.params = params
        this.remoteClient = remoteClient
        // The current session value is cast to a list of connected users; an empty list gives a
        // null initial state.
        val initial = buildDetectedState(consoleService.sessionState.value as List<ConsoleConnectedUser>)
        this.detectedState = MutableStateFlow<PartnerUiState?>(initial)
        // Launched only after every field is assigned, since each task receives this view model
        // and reads its members.
        viewModelScope.launch(block = DeclineAfterDelay(this, 0))
        viewModelScope.launch(block = ObserveStateCollector(remoteClient, this, 0))
        viewModelScope.launch(block = ObserveStateCollector(remoteClient, this, 1))
    }

    override fun revokeInvite() {
        val currentInviteId = inviteId
        if (currentInviteId != null) {
            val id = currentInviteId.toInt()
            val request = FenroTraRevokeInviteRR(params.workoutId, id)
            val task = PartnerDetectedCoroutine(this, request, 17)
            // GlobalScope keeps the request running after viewModelScope is cancelled when the
            // view model is cleared.
            GlobalScope.launch(block = task)
        }
    }

    fun buildDetectedState(list: List<ConsoleConnectedUser>): UserDetectedState? {
        return if (list.isEmpty()) {
            null
        } else {
            val size = list.size
            if (size == 1) {
                val message = application.getString(R.string.label_partner_detected, list.first().name)
                val primaryName = list.first().name
                val primaryImageUrl = list.first().imageUrl
                UserDetectedState(message, primaryName, primaryImageUrl, null, null, R.string.button_invite)
            } else {
                // With two or more users only the first two are shown. For example, three users
                // leave the third out of the state, and the button switches to the select-partner
                // label.
                val message = application.getString(R.string.label_partners_detected)
                val primaryName = list.first().name
                val primaryImageUrl = list.first().imageUrl
                val secondaryName = list[1].name
                val secondaryImageUrl = list[1].imageUrl
                UserDetectedState(message, primaryName, primaryImageUrl, secondaryName, secondaryImageUrl, R.string.button_select_partner)
            }
        }
    }
}
