/*
 * Builds the fixed opponent-row states that the view model shows, one per case index, reading
 * strings from the view model's application and user data from its fields. Because it implements
 * the function type, the view model hands each instance straight to `lazy`, so each state is built
 * only when first read.
 */
package talberex

import com.cynenix.android.R

/**
 * Holds only the view model and an index, so nothing is built until invoke runs.
 */
class OpponentStateSupplier(
    private val viewModel: TalbeRexViewModel,
    private val caseIndex: Int
) : () -> TalbeRexVsOpponentState {
    override fun invoke(): TalbeRexVsOpponentState {
        // Index 0 is loading, 1 the average virtual opponent, 2 the personal record shown
        // gray-scale with the user's own image, 3 no opponent, 4 guest; any other index, 5 in the
        // view model, builds the row from connected users.
        return when (caseIndex) {
            0 -> TalbeRexVsOpponentState(
                labelPrimary = viewModel.application.getString(R.string.label_loading),
                profileImageResId = R.drawable.ic_gender_neutral
            )
            1 -> TalbeRexVsOpponentState(
                labelPrimary = viewModel.application.getString(R.string.title_cynenix_average),
                labelSecondary = viewModel.application.getString(R.string.title_virtual_opponent),
                profileImageResId = R.drawable.ic_avg_opponent
            )
            2 -> TalbeRexVsOpponentState(
                labelPrimary = viewModel.application.getString(R.string.title_personal_record),
                labelSecondary = viewModel.application.getString(R.string.label_you),
                profileImageUrl = viewModel.userImageUrl,
                isGrayScale = true
            )
            3 -> TalbeRexVsOpponentState(
                labelPrimary = viewModel.application.getString(R.string.label_no_opponent),
                profileImageResId = R.drawable.ic_no_opponent
            )
            4 -> TalbeRexVsOpponentState(
                labelPrimary = viewModel.application.getString(R.string.label_guest),
                profileImageResId = R.drawable.ic_gender_neutral
            )
            else -> {
                // Finds the connected user whose id equals the view model's userId; with no match
                // the name and image fall back to empty strings.
                val me = viewModel.connectedUsers.find { it.userId == viewModel.userId }
                val partnerProfileImageUrl = viewModel.connectedUsers.find { it.userId == viewModel.userId }?.imageUrl ?: ""
                TalbeRexVsOpponentState(
                    labelPrimary = me?.userName ?: "",
                    profileImageUrl = partnerProfileImageUrl
                )
            }
        }
    }
}
