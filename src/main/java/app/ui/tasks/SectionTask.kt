/*
 * A suspend function object that publishes a marketing section. When invoked, it writes one new
 * MarketingSection into the shared state flow, built from the section's index and its cards.
 * Invoking it again writes an equal value.
 */
package app.ui.tasks

import app.console4.HomeViewModel
import app.console4.MarketingSection
import com.cynenix.base.model.home.MarketingHomeSection
import com.cynenix.base.model.user.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * Written new: the home's marketing section (kind 17, as `HomeViewModel.createMarketingSection` launches it; no file
 * gives its body): its placeholders are replaced by the layout's cards.
 */
class SectionTask(
    @Suppress("UNUSED_PARAMETER") viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") profile: UserProfile,
    private val section: MutableStateFlow<MarketingSection>,
    private val marketing: MarketingHomeSection,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The ArrayList constructor copies the card list at this moment, so later changes to
        // marketing.cards do not reach the published section.
        section.value = MarketingSection(marketing.index, ArrayList(marketing.cards))
    }
}
