/*
 * Width and height pair of dimensions, compared and hashed by value.
 */
package app.display

import app.size.Dimension

class PixelSize(val width: Dimension, val height: Dimension) {
    override fun equals(other: Any?): Boolean =
        this === other || (other is PixelSize && width == other.width && height == other.height)

    override fun hashCode(): Int = width.hashCode() * 31 + height.hashCode()
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        /**
         * Shared fallback size with DefaultDimension for both sides.
         */
        val DEFAULT = PixelSize(DefaultDimension, DefaultDimension)
    }
}
