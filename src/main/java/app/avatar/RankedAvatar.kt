/*
 * Stacks a player's avatar image above a white rank label, both centred horizontally in one
 * column.
 */
package app.avatar

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.drill.PlayerAvatar
import app.widgets.avatar

/** A player's picture with its leaderboard rank under it. */
@Composable
fun rankedAvatar(avatar: PlayerAvatar, size: Dp) {
    Column(Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        avatar(avatar.imageUrl, size)
        // The rank gets a leading hash, so rank 3 reads "#3".
        Text("#${avatar.rank}", color = Color.White)
    }
}
