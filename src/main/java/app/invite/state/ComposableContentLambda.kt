/*
 * Draws one invite as a centred, full-width row inset 24 dp on each side: an optional 24 dp image,
 * then the partner's name as bold 16 sp text in the primary text colour.
 */
package app.invite.state

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.tracker.ColorSchemes
import app.ui.typography.appFontFamily

/**
 * Shows the invite's optional icon followed by the partner's name on a single line.
 * @param state The invite to show
 */
@Composable
fun InviteChipContent(
    state: InviteState,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // partnerId is passed to painterResource, so when it is set it has to be a drawable
        // resource id; when it is null no image is drawn and nothing takes its place.
        state.partnerId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        // The 8 dp start padding stays even without the image, the -1 dp offset shifts only the
        // drawn text and not its layout slot, and a long name is cut to one line ending in an
        // ellipsis.
        Text(
            text = state.partnerName,
            modifier = Modifier.padding(start = 8.dp).offset(y = (-1).dp),
            color = ColorSchemes.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily(),
                lineHeight = 24.sp,
            ),
        )
    }
}
