/*
 * A setup step that can also be stopped from outside.
 */
package tutorial

import steps.FightSetupStep

/** A tutorial step of the live setup that plays its video until it is stopped. */
interface TutorialController : FightSetupStep {
    fun stop()
}
