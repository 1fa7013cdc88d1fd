/*
 * Opens a bottom sheet of ProfileAchievementContent for a tapped badge, using the navigation
 * manager of the handler after casting it to ProfileScreenViewModel.
 */
package app.profile2

import app.model.badge.Badge

class BadgeClickListener(private val viewModel: SessionEventHandler, private val kind: Int) :
    (Badge) -> Unit {
    override fun invoke(badge: Badge) {
        when (kind) {
            // A kind of 0 passes 1, and any other kind passes 0; the cast throws for any other
            // handler type.
            0 -> {
                val vm = viewModel as ProfileScreenViewModel
                vm.navigationManager.showBottomSheet {
                    ProfileAchievementContent(1, viewModel, badge)
                }
            }
            else -> {
                val vm = viewModel as ProfileScreenViewModel
                vm.navigationManager.showBottomSheet {
                    ProfileAchievementContent(0, viewModel, badge)
                }
            }
        }
    }
}
