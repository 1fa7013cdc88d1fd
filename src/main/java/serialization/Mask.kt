/*
 * Holds a serializable mask with short keys and defaults; when clip is given, init pushes it into
 * path through setClip.
 */
package serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.Matrix2
import model.MatrixSerializer
import model.RemappingScope

@Serializable
class Mask(
    @SerialName(value = "inv") val inverted: Boolean = false,
    @SerialName(value = "pt")
    val path: RemappingScope? = null,
    @SerialName(value = "o") @Serializable(
        MatrixSerializer::class
    ) val opacity: Matrix2? = null,
    @SerialName(value = "mode") val mode: MaskMode = MaskMode("i"),
    @SerialName(value = "cl") val clip: Boolean? = null,
    @SerialName(value = "x") @Serializable(
        MatrixSerializer::class
    ) val expansion: Matrix2? = null,
) {
    init {
        clip?.let { path?.setClip(it) }
    }

    /**
     * Copies path, opacity and expansion through their deepCopy and shares mode. Clip is passed as
     * null, so the copy's init makes no setClip call and the copy's clip reads null.
     */
    fun deepCopy(): Mask {
        return Mask(
            inverted = inverted,
            path = path?.deepCopy(),
            opacity = opacity?.deepCopy(),
            mode = mode,
            clip = null,
            expansion = expansion?.deepCopy(),
        )
    }
}
