/*
 * Holds the chosen opponent for a versus session and writes it into a StateHandle when its owner
 * is created. The typed constructor stores the mode, leaderboard user and session, partner, and
 * bot details in loosely typed fields. onOwnerCreated casts each field back to that constructor's
 * type before writing it. Enums are written by name, so only strings and ints reach the handle.
 */
package json

import androidx.lifecycle.StateHandle
import app.filter.LifecycleListener
import app.workout2.BotDifficulty
import drills.DrillInfoCompanion
import java.io.Serializable
import talberex.VsMode

public class OpponentSelection : LifecycleListener {
    public var vsMode: Any? = null
    /**
     * Typed as Any? or Serializable? so that both constructors can fill the fields; onOwnerCreated
     * relies on the typed constructor's types.
     */
    public val leaderboardUserId: Any?
    public val leaderboardSessionId: Serializable?
    public val leaderboardUserName: Serializable?
    public val leaderboardSessionImageUrl: Serializable?
    public val partnerUserId: Serializable?
    public val botDifficulty: Serializable?
    public val botId: Serializable?

    public constructor(
        vsMode: VsMode,
        leaderboardUserId: Int?,
        leaderboardSessionId: Int?,
        leaderboardUserName: String?,
        leaderboardSessionImageUrl: String?,
        partnerUserId: Int?,
        botDifficulty: BotDifficulty?,
        botId: String?,
    ) {
        this.vsMode = vsMode
        this.leaderboardUserId = leaderboardUserId
        this.leaderboardSessionId = leaderboardSessionId
        this.leaderboardUserName = leaderboardUserName
        this.leaderboardSessionImageUrl = leaderboardSessionImageUrl
        this.partnerUserId = partnerUserId
        this.botDifficulty = botDifficulty
        this.botId = botId
    }

    // Fills the fields with empty containers; vsMode stays unset.
    public constructor() {
        leaderboardUserId = DrillInfoCompanion(4, 0.toByte())
        leaderboardSessionId = ArrayList<Any?>()
        leaderboardUserName = ArrayList<Any?>()
        leaderboardSessionImageUrl = ArrayList<Any?>()
        partnerUserId = ArrayList<Any?>()
        botDifficulty = HashSet<Any?>()
        botId = HashMap<Any?, Any?>()
    }

    /**
     * put takes the value first and the key second, and a bundle-name marker goes in ahead of the
     * fields. vsMode must be set, because its cast is not nullable. Null optional fields are
     * written as null, and a null botDifficulty yields a null name.
     */
    override fun onOwnerCreated(owner: StateHandle) {
        owner.put("OPPONENT_SELECTION_BUNDLE", "KEY_BUNDLE_NAME")
        owner.put((vsMode as VsMode).name, "KEY_VS_MODE")
        owner.put(leaderboardUserId as Int?, "KEY_LEADERBOARD_USER_ID")
        owner.put(leaderboardSessionId as Int?, "KEY_LEADERBOARD_SESSION_ID")
        owner.put(leaderboardUserName as String?, "KEY_LEADERBOARD_USER_NAME")
        owner.put(leaderboardSessionImageUrl as String?, "KEY_LEADERBOARD_SESSION_IMAGE_URL")
        owner.put(partnerUserId as Int?, "KEY_PARTNER_USER_ID")
        owner.put((botDifficulty as BotDifficulty?)?.name, "KEY_BOT_DIFFICULTY")
        owner.put(botId as String?, "KEY_BOT_ID")
    }
}
