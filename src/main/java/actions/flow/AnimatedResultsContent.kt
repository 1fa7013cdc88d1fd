/*
 * Shows the header row of an animated workout results area and picks one of three layouts by the
 * variant fixed at construction. Variant 0 shows a total-workout stats row. Variant 1 shows a
 * player-versus header whose title depends on whether final stats exist. Any other variant shows a
 * stats row for the current round. All branches pass the stored state, modifier and caller's
 * composer through to the drawing helpers.
 */
package actions.flow

import app.animation.SetupUpdateContinuation
import app.animation2.NoAnimationScope
import app.compat.effects.BuilderUtil
import app.font.ReaderErrors
import app.runtime.Composer
import app.ui.util2.StatsRow
import app.util3.AppUtils
import app.workout2.LiveWorkoutStatsStateData

// Content of the animated results area; the variant selects which header is shown.
class AnimatedResultsContent(
    private val `$roundState`: LiveWorkoutStatsStateData,
    private val `$modifier`: SetupUpdateContinuation,
    private val `$variant`: Int,
) : (NoAnimationScope, Composer?, Int) -> Unit {
    /**
     * Only the composer argument is used; targetState and i are never read.
     */
    override fun invoke(targetState: NoAnimationScope, composer0: Composer?, i: Int) {
        when (`$variant`) {
            0 -> {
                StatsRow(
                    "TOTAL WORKOUT",
                    true,
                    `$roundState`.leftPlayer,
                    `$roundState`.rightPlayer,
                    `$modifier`,
                    composer0,
                    4662,
                )
            }

            1 -> {
                val leftPlayer = `$roundState`.leftPlayer
                // A non-null finalStats on the left player switches the title to "FINAL RESULTS".
                // Otherwise BuilderUtil.concatWithInt builds the title from the round number and
                // the "ROUND " and " RESULTS" pieces.
                val headerText = if (leftPlayer.finalStats != null) {
                    "FINAL RESULTS"
                } else {
                    BuilderUtil.concatWithInt(
                        `$roundState`.round,
                        "ROUND ",
                        " RESULTS",
                    )
                }
                // The right player may be absent, so its profile argument becomes null in that
                // case.
                ReaderErrors.PlayerVersusHeader(
                    headerText,
                    leftPlayer.profile,
                    `$roundState`.rightPlayer?.profile,
                    `$modifier`,
                    composer0,
                    0,
                )
            }

            else -> {
                // Every variant other than 0 and 1 lands here, with false as the second argument
                // where variant 0 passes true.
                StatsRow(
                    AppUtils.concatInt("ROUND ", `$roundState`.round),
                    false,
                    `$roundState`.leftPlayer,
                    `$roundState`.rightPlayer,
                    `$modifier`,
                    composer0,
                    4656,
                )
            }
        }
    }
}
