package talberex

import android.app.Application
import app.adapters2.WorkoutService
import app.console6.ConsoleConnectedUser
import app.devtools.DevToolsPrefs
import app.federation.FederationSessionService
import app.filter.NavigationManager
import app.flags.FeatureFlags
import app.injection2.AccountSessionManager
import app.profile5.UserProfileRepository
import app.workout2.FcBotNew
import com.cynenix.android.R
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The workout setup's opponent. An invited session is against the partner who invited (the route's
 * opponent user and session, the partner's name and picture from the console's connected users, a
 * snapshot taken when the setup opens); any other setup starts solo. Nothing in the build picks
 * another opponent here (the opponent selection is its own route), so no bot is chosen.
 */
class OpponentControllerImpl(
    application: Application,
    val scope: CoroutineScope,
    val navigationManager: NavigationManager,
    val userRepository: UserProfileRepository,
    val sessionService: FederationSessionService,
    val workoutsService: WorkoutService,
    val appSettingStorage: DevToolsPrefs,
    val essentialsProvider: AccountSessionManager,
    val featureManager: FeatureFlags,
    private val inviteId: Int?,
    private val opponentSessionId: Int?,
    val workoutId: Int,
    connectedUsers: List<ConsoleConnectedUser>,
    val fenriTor: MutableStateFlow<FenroTraStack?>,
    val opponentPickerExpanded: MutableStateFlow<Boolean>,
    val botPickerExpanded: MutableStateFlow<Boolean>,
    val isKickTracking: Boolean,
    val isConsole: Boolean,
    isInvitedSession: Boolean,
    val isNoHardware: Boolean,
    val isGuided: Boolean,
) : OpponentController {

    override val opponentType: OpponentType =
        if (isInvitedSession && inviteId != null) OpponentType.PARTNER else OpponentType.SOLO

    override val opponentProfile = MutableStateFlow(
        if (opponentType == OpponentType.PARTNER) {
            val partner = connectedUsers.firstOrNull { it.userId == inviteId }
            OpponentProfile(partner?.userName ?: "", partner?.imageUrl)
        } else {
            OpponentProfile(application.getString(R.string.label_no_opponent), null)
        }
    )

    override val selectedBot: BotChoice? = null

    override val botModel: FcBotNew? = null

    override val sortKey: String
        get() = userRepository.profile.value?.userName ?: ""

    override val timeframe: String?
        get() = userRepository.profile.value?.mediumImageUrl

    override fun selectedOpponentIds(): OpponentIds? =
        if (opponentType == OpponentType.PARTNER) OpponentIds(inviteId!!, opponentSessionId ?: -1) else null
}
