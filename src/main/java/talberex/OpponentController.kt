/*
 * Defines the read-only view of a vs-session opponent that the live workout reads, and maps the
 * workout's names onto the setup's types. The interface gives the opponent's kind, a StateFlow of
 * its profile, the chosen bot in its old or new model, and the pair of user and opponent ids. The
 * two extension properties rename fields of the profile state.
 */
package talberex

import app.workout2.FcBotNew
import app.workout2.FcBotOld
import kotlinx.coroutines.flow.StateFlow

/** The opponent of the workout setup, as the live workout reads it. */
typealias OpponentType = SetupMode

/** The live workout's name for the workout setup's opponent view model. */
typealias OpponentControllerImpl = TalbeRexViewModel

/**
 * The workout setup's opponent, as the live workout (app.dialogs.LiveWorkoutViewModel) and its screen read it;
 * TalbeRexViewModel gives it from the opponent it resolves.
 */
interface OpponentController {
    val opponentType: OpponentType
    /**
     * A StateFlow always holds a value, so readers get the latest profile at once and can collect
     * later updates as the opponent resolves.
     */
    val opponentProfile: StateFlow<TalbeRexVsOpponentState>
    /**
     * Nullable, so readers must handle the case where no old-model bot is selected.
     */
    val selectedBot: FcBotOld?
    val botModel: FcBotNew?
    /** The user's own name and picture, which the live workout shows beside the opponent. */
    val sortKey: String
    val timeframe: String?
    fun selectedOpponentIds(): UserPair?
}

/** The opponent's name and picture, as the live workout reads them. */
val TalbeRexVsOpponentState.name get() = labelPrimary

/**
 * Like name, this is a plain getter that reads profileImageUrl on each access, so it follows
 * whichever state it is called on.
 */
val TalbeRexVsOpponentState.avatarUrl get() = profileImageUrl
