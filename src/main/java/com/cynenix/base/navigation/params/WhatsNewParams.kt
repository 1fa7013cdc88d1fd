/*
 * Moshi-serializable value with four required properties and an optional deepLink, which its JSON
 * adapter enforces.
 */
package com.cynenix.base.navigation.params

import com.squareup.moshi.JsonClass
import app.promo.Section

@JsonClass(generateAdapter = true)
data class WhatsNewParams(
    val id: String,
    val buttonText: String,
    val deepLink: String?,
    val tagText: String,
    val sections: List<Section>,
)
