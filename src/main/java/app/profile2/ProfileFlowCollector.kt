/*
 * Turns flow emissions into ProfileViewModel updates. With kind 0, any value just calls
 * refresh(true). Any other kind casts each value to UserProfile and builds a UserProfile2 for
 * headerState. Step and energy figures are copied from the current header state, so a profile
 * update keeps them.
 */
package app.profile2

import android.content.Context
import app.profile3.UserProfile2
import util.DateTimeUtil
import com.cynenix.android.R
import com.cynenix.base.model.user.UserProfile
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlowCollector(
    private val viewModel: ProfileViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                viewModel.refresh(true)
            }

            else -> {
                // The cast throws if a non-UserProfile value reaches a collector whose kind is not
                // 0.
                val userProfile = value as UserProfile

                val state = viewModel.headerState
                val context: Context = viewModel.context
                // If headerState holds no value yet, all three figures become null.
                val currentStepsTarget = state.value?.currentStepsTarget
                val cumulativeSteps = state.value?.cumulativeSteps
                val energyTarget = state.value?.energyTarget
                val mediumImageUrl = userProfile.mediumImageUrl
                val gender = userProfile.gender
                val fullName = userProfile.userName
                // A null createdAt passes null as the format argument of the member-since label.
                val formattedCreatedAt = userProfile.createdAt?.let {
                    val date = it
                    DateTimeUtil.dateFormatter.format(date)
                }
                val memberSince = context.resources.getString(R.string.label_member_since, formattedCreatedAt)
                val profile = UserProfile2(
                    mediumImageUrl,
                    gender,
                    fullName,
                    memberSince,
                    currentStepsTarget,
                    cumulativeSteps,
                    energyTarget
                )

                state.value = profile
            }
        }
    }
}
