package connect

import app.fight.FightViewModel
import steps.FightSetupStep

/**
 * The setup step that asks for the trackers: shown first while fewer trackers are connected than
 * the workout needs ([FightViewModel.requiredTrackerCount]).
 */
class ConnectTrackersStep(val viewModel: FightViewModel) : FightSetupStep
