/*
 * Holds a player card's name and subtitle in state flows, so a UI that collects them redraws when
 * update writes a loaded profile's values into them.
 */
package app.players

import com.cynenix.base.model.user.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow

/** A player's card on the live workout's screen: name, picture, icon, and whether the player speaks and shows. */
class PlayerCard(
    name: String,
    subtitle: String?,
    val icon: Any? = null,
    val isSpeaking: MutableStateFlow<Boolean>,
    val isVisible: MutableStateFlow<Boolean>,
) {
    val name = MutableStateFlow(name)
    val subtitle = MutableStateFlow(subtitle)

    /** Shows the loaded [profile]'s name and picture. */
    fun update(profile: UserProfile) {
        // First and last name are joined with a space, skipping nulls; if both are null the empty
        // result falls back to userName, so "Ann" plus null gives "Ann".
        name.value = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ").ifEmpty { profile.userName }
        // The medium picture wins over the small one, and with neither the current subtitle is
        // kept rather than cleared.
        subtitle.value = profile.mediumImageUrl ?: profile.smallImageUrl ?: subtitle.value
    }
}
