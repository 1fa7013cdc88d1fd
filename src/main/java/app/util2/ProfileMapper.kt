/*
 * An abstract base whose subclasses supply provideSpec. Its companion helpers turn a UserProfile
 * into a LocalWeight, tell whether the profile can upgrade, and draw a round avatar.
 */
package app.util2

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.Dp
import app.avatar.AvatarViewState
import app.workout2.BillingPeriod
import coil.compose.AsyncImage
import app.workout2.LocalWeight
import com.cynenix.base.model.user.UserProfile

/** Base of the kick specs (gestures); reads a profile's weight and its annual-upgrade eligibility. */
abstract class ProfileMapper {
    abstract fun provideSpec(): Any

    companion object {
        @JvmStatic
        fun toLocalWeight(profile: UserProfile): LocalWeight = LocalWeight(weightInKgs = profile.weightInKg)

        /** An active monthly subscription can be upgraded to the annual plan. */
        @JvmStatic
        fun isEligibleForUpgrade(profile: UserProfile): Boolean = app.util2.isEligibleForUpgrade(profile)

        /** The user's picture, round, in the given size (the profile header's); a plain circle while it loads or when there is none. */
        @Composable
        fun Avatar(modifier: Modifier, state: AvatarViewState, size: Dp) {
            // The image is sized before it is clipped, so the circle cuts the exact square. The
            // gray painter stands in while loading and on failure, and no content description is
            // given.
            AsyncImage(
                model = state.imageUrl,
                contentDescription = null,
                modifier = modifier.size(size).clip(CircleShape),
                placeholder = ColorPainter(Color.Gray),
                error = ColorPainter(Color.Gray),
            )
        }
    }
}
