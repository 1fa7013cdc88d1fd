package app.invite

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.cynenix.android.screen.talberex.vsmode.acceptinvite.AcceptPartnerInviteBottomSheetParams
import com.cynenix.remote.common.message.fenrotra.FenroTraDeclineInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import app.remote3.RemoteClient
import app.filter.NavigationManager
import java.net.URLDecoder
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AcceptPartnerInviteViewModel(
    val navigationManager: NavigationManager,
    val remoteClient: RemoteClient,
    savedStateHandle: SavedStateHandle
) : ViewModel(), AcceptPartnerInviteActions {

    /**
     * The "params" argument must be present, URL-encoded, and hold the JSON of
     * AcceptPartnerInviteBottomSheetParams; a missing or undecodable value throws here, while the
     * view model is being built.
     */
    private val params = InviteParamsHolder.json.decode(
        URLDecoder.decode(savedStateHandle.get<String>("params")!!, Charsets.UTF_8.name())
    ) as AcceptPartnerInviteBottomSheetParams
    /**
     * These fields are read from params as they stand: workoutId takes workoutId and partnerId
     * takes opponentUserId.
     */
    val workoutId: Int = params.workoutId
    val partnerName: String = params.opponentName
    val partnerId: Int = params.opponentUserId
    private val partnerAvatarUrl: String? = params.opponentImageUrl
    val stack: FenroTraStack? = params.fenroTraStack
    var inviteHandled = false
    var declineSent = false

    @OptIn(DelicateCoroutinesApi::class)
    override fun declineInvite() {
        // Nothing in this class sets declineSent, so this check never returns early and each call
        // sends another request.
        if (declineSent) {
            return
        }
        val rr = FenroTraDeclineInviteRR(workoutId, partnerId)
        // Launched outside viewModelScope so clearing the view model does not cancel the request.
        GlobalScope.launch {
            remoteClient.sendMessage(rr)
        }
    }
}
