/*
 * One opponent row: labels, an image by URL or drawable resource, optional user id and display
 * flags.
 */
package talberex

import androidx.annotation.DrawableRes

data class TalbeRexVsOpponentState(
    val labelPrimary: String,
    val labelSecondary: String? = null,
    val profileImageUrl: String? = null,
    val userId: Int? = null,
    @DrawableRes val profileImageResId: Int? = null,
    val isGrayScale: Boolean = false,
    val isPartner: Boolean = false,
)
