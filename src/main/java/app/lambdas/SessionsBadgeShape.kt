package app.lambdas

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/**
 * The shape of a session card's badge. The cards use kind 0, the sets tab that hangs from the top
 * edge of the card's details: square top corners, bottom corners rounded by half its height.
 */
class SessionsBadgeShape(val kind: Int) : Shape by RoundedCornerShape(
    topStartPercent = 0,
    topEndPercent = 0,
    bottomEndPercent = 50,
    bottomStartPercent = 50,
)
