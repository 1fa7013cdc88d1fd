/*
 * Serves as the composable body of an animated visibility scope and draws one status view, chosen
 * by kind, from the shared StatusBarViewModel. The owner supplies sizes. The title and the
 * connection summary are read from the view model's state flows with collectAsState, so each newly
 * emitted value recomposes the text shown.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.achievements.ui.StatsPanel
import app.combat.AnimatedContentLambda
import app.console2.BleScannerBase
import app.dimens.DimensionSource
import app.filter.NavigationBuilderLambda
import app.theme5.ThemeColors
import app.typography.TextSizes

// kind selects the content: 0 animated title, 1 scanner, 2 stats, otherwise the connection summary
class AnimatedStatusContent(
    private val viewModel: StatusBarViewModel,
    private val owner: DimensionSource,
    private val kind: Int
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(state: AnimatedVisibilityScope) {
        when (kind) {
            0 -> {
                // collectAsState subscribes for as long as this branch stays composed. A new title
                // becomes the new targetState, and AnimatedContent then runs its transition from
                // the old title to the new one.
                val animatedTitle = viewModel.title.collectAsState().value
                // The remember around the transition spec keeps one instance across
                // recompositions, so it is not rebuilt every time the title changes.
                AnimatedContent(
                    targetState = animatedTitle,
                    modifier = Modifier.fillMaxWidth(1.0f),
                    transitionSpec = remember { NavigationBuilderLambda(28) },
                    label = "title",
                    content = AnimatedContentLambda(owner, 1)
                )
            }
            1 -> BleScannerBase.ScannerContent(viewModel, owner)
            2 -> StatsPanel(viewModel, owner)
            else -> {
                // The text is the count string built by computeConnectionSummary, for example
                // "3/4", drawn in white at the text size the owner reports.
                Text(
                    text = viewModel.connectionSummary.collectAsState().value,
                    color = ThemeColors.white,
                    fontSize = TextSizes.fontSize(owner.textSize())
                )
            }
        }
    }
}
