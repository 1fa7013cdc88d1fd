/*
 * Describes one serializable character glyph decoded from JSON keys such as ch and fFamily, with
 * size defaulting to 10. Its optional data field goes through PolymorphicElementSerializer's
 * no-argument form, which picks one of two DrillPauseInfoCompanion serializers.
 */
package fentevia.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.fentevia.internal.assets.CharacterData")
class CharacterData(
    @SerialName("ch") val character: String,
    @SerialName("fFamily") val fontFamily: String,
    @SerialName("size") val size: Float = 10f,
    @SerialName("style") val style: String? = null,
    @SerialName("w") val width: Float? = null,
    @SerialName("data") @Serializable(with = PolymorphicElementSerializer::class) val data: DrillPauseInfoCompanion? = null
)
