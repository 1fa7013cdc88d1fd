package steps

/**
 * One step of the fight setup screen (connect trackers, tutorial, ready to fight). FightViewModel
 * holds the current one and moves between them.
 */
interface FightSetupStep {
    /** Runs before the next step is shown. */
    suspend fun exit() {}
}

/** The name the live navigation's dispatcher gives the same step type. */
typealias FightStep = FightSetupStep
