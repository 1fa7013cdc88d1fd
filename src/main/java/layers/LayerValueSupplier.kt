/*
 * Produces one of four values for a layer, chosen by kind. Kind 0 gives a paint whose blend mode
 * is translated from the layer's blend code. Kind 1 gives a matte paint. Kind 2 gives a Boolean
 * about the masks, and any other kind gives a new MaskRenderer.
 */
package layers

import effects.matteFilter
import masks.MaskRenderer
import render.createPaint

class LayerValueSupplier(private val layer: Layer, private val kind: Int) : () -> Any {

     override fun invoke(): Any {

        when(kind){

            0 ->{
                val paint = createPaint().apply { configure() }
                // Unknown codes fall back to 3, the same as code 0; e.g. 12 maps to 25.
                paint.setBlendMode(when (layer.blendMode().toInt()) {
                    0 -> 3
                    1 -> 24
                    2 -> 14
                    3 -> 15
                    4 -> 16
                    5 -> 17
                    6 -> 18
                    7 -> 19
                    8 -> 20
                    9 -> 21
                    10 -> 22
                    11 -> 23
                    12 -> 25
                    13 -> 26
                    14 -> 27
                    15 -> 28
                    else -> 3
                })

                return paint
            }

            1 ->{
                val paint = createPaint().apply { configure() }
                val layer = layer
                val matteType = layer.matteMode()?.value?.toInt()
                // Only matte types 3 and 4 get the filter.
                if (matteType == 3 || matteType == 4) {
                    paint.setFilter(matteFilter)
                }
                // Types 2 and 4 get 8; every other type, including a missing matte mode, gets 6.
                val blendMode: Int = layer.matteMode()?.value?.toInt().let { type ->
                    if (type == 2 || type == 4) {
                        8
                    } else {
                        6
                    }
                }
                paint.setBlendMode(blendMode)
                return paint

            }
            2 -> {
                // Null masks give false, while an empty list gives true because all holds on no
                // elements.
                return layer.masks()?.all {
                    it.mode == "n"
                } == true

            }
            else -> return MaskRenderer(layer)

        }


    }
}
