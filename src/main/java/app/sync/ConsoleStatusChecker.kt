package app.sync

import app.command.Command
import app.console3.PunchTutorialPrefs
import app.profile5.UserProfileRepository
import app.remote3.RemoteClient
import app.ui.ConsoleDisplayText
import com.cynenix.remote.common.message.annualupgrade.AnnualUpgradeRemoteRequest
import app.remote3.DeviceMessage
import com.cynenix.remote.common.message.system.SystemInfoRemoteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Answers whether to prompt for the console and which text to show, from stored prefs and the
 * current profile state only.
 */
class ConsoleStatusChecker(
    private val punchTutorialPrefs: PunchTutorialPrefs,
    private val remoteClient: RemoteClient,
    private val userProfileRepository: UserProfileRepository
) {
    fun shouldShowConsolePrompt(): Boolean {
        // Never prompt once a console was connected; otherwise prompt when there is no active
        // subscription or the profile carries the not_gen2 tag.
        return !wasConsoleConnected() && (!hasActiveSubscription() || isNotGen2User())
    }

    fun selectDisplayText(texts: ConsoleDisplayText): String {
        // The alternate text needs both an active subscription and the not_gen2 tag.
        return if (hasActiveSubscription() && isNotGen2User()) {
            texts.alternateText
        } else texts.defaultText
    }

    fun wasConsoleConnected(): Boolean {
        if (punchTutorialPrefs.getPreferences().getBoolean("KEY_CONSOLE_WAS_CONNECTED", false)) {
            return true
        }
        return false
    }

    // A user is a Gen2 user unless the profile carries the not_gen2 tag.
    fun isGen2(): Boolean = !isNotGen2User()

    // The console is ready once one has been connected on this device.
    fun isReady(): Boolean = wasConsoleConnected()

    fun isNotGen2User(): Boolean {
        // A missing profile, segmentation or tag list counts as false.
        return (userProfileRepository.profileState.value)?.segmentation?.tags?.contains("not_gen2") == true
    }

    fun hasActiveSubscription(): Boolean {
        // A missing profile, subscription or status counts as no active subscription.
        return (userProfileRepository.profileState.value)?.subscription?.status?.isActive == true
    }

    /** The serial number of each console that reports its system info, once it is connected. */
    val connectConsole: Flow<String?> = remoteClient.incomingMessages.mapNotNull {
        ((it as? DeviceMessage)?.message as? SystemInfoRemoteResponse)?.serialNumber
    }

    suspend fun openAnnualUpgrade() {
        remoteClient.sendMessage(AnnualUpgradeRemoteRequest(Command.OPEN))
    }
}
