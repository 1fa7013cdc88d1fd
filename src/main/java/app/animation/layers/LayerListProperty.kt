/*
 * Maps a two-number offset through layer transform matrices and returns the mapped point as a
 * two-element list. evaluate picks transformPoint for kind 0, which combines the layer's matrix
 * with a parent shape's matrix, and transformPointSimple for any other kind, which uses the
 * layer's matrix alone. When pathProperty is not a Marker, its value is read as a number and
 * passed to remapState.withTime together with a SwitchingLambda (switch 0 or 1), and that lambda
 * calls back into the same two methods. The matrix field is one scratch buffer that every
 * transformPoint call overwrites.
 */
package app.animation.layers

import app.animation.markers.Marker
import app.animation.matrix.MatrixStore
import app.animation.parents.Shape
import app.animation.state.RemapState
import app.animation.transform.shapeTransformMatrix
import app.animation.transform.transformMatrix
import app.animation2.TimeRemapScope
import app.combo2.LiveSettingsComponents
import app.geometry.OffsetUtils
import app.graphics.MatrixOps
import app.lists.CollectionUtils
import app.ui.helpers.ComposeHelpers
import io.github.alexzhirkevich.compottie.internal.layers.Layer
import script.interp.Environment
import script.interp.Property

/**
 * A property that evaluates to a point (as a two-element list) transformed by the matrix of a source [Layer].
 */
class LayerListProperty(
    val layerSource: AggregateAdapter,
    val offsetProperty: Property,
    val pathProperty: Property,
    val reversed: Boolean,
    val kind: Int,
) : Property {
    /**
     * Scratch buffer for transformPoint's combined matrix; it starts as identity, but each
     * transformPoint call overwrites it, so it never keeps a value between calls.
     */
    val matrix: FloatArray = MatrixOps.identity()

    /**
     * Kind 0 uses the parent-aware transformPoint, and every other kind value falls through to
     * transformPointSimple.
     */
    override fun evaluate(scope: TimeRemapScope, environment: Environment, remapState: RemapState): List<Any?> {
        return when (kind) {
            0 -> {
                // pathProp is null exactly when pathProperty is a Marker, so a Marker means the
                // point is computed at the current time, without remapping.
                val pathProp = Marker::class.let { pathProperty.takeIf { it !is Marker } }
                if (pathProp == null) {
                    val layer = layerSource.evaluate(scope, environment, remapState) as Layer
                    transformPoint(layer, offsetProperty.evaluate(scope, environment, remapState), remapState)
                } else {
                    // The path property must evaluate to a Number, or this cast throws; its float
                    // value becomes the time handed to withTime.
                    val progress =
                        pathProp.evaluate(scope, environment, remapState)
                                as Number
                    // The SwitchingLambda with switch 0 evaluates the layer and offset and calls
                    // transformPoint with the RemapState it is invoked with; the result is cast
                    // back to a list.
                    remapState.withTime(progress.toFloat(),
                        SwitchingLambda(this,scope,environment,remapState, 0)
                    ) as List<Any?>
                }
            }
            else -> {
                val pathProp = Marker::class.let { pathProperty.takeIf { it !is Marker } }
                if (pathProp == null) {
                    val layer = layerSource.evaluate(scope, environment, remapState) as Layer
                    transformPointSimple(layer, offsetProperty.evaluate(scope, environment, remapState), remapState)
                } else {
                    val progress =
                        pathProp.evaluate(scope, environment, remapState)
                                as Number
                    remapState.withTime(progress.toFloat(),
                        SwitchingLambda(this,scope,environment,remapState, 1)
                    ) as List<Any?>
                }
            }
        }
    }

    fun transformPoint(layer: Layer, offset: Any?, remapState: RemapState): List<Any?> {
        val layerMatrix = layer.transformMatrix(
            remapState
        )

        val parent = remapState.parentLink

        // Only parent kind 0 contributes a real matrix, the target shape's transform; kind 1 and
        // any other kind both use MatrixStore.NO_PARENT.
        val combinedMatrix = when (parent.kind) {
            0 -> {
                val shape = parent.target as Shape
                shape.shapeTransformMatrix(remapState)
            }
            1 -> {
                MatrixStore.NO_PARENT
            }
            else -> {
                MatrixStore.NO_PARENT
            }
        }

        // The offset must hold Numbers at indices 0 and 1; both are converted to Float and packed
        // into one vector for mapPoint.
        val vector = LiveSettingsComponents.packOffset(
            (ComposeHelpers.elementAt(0, offset) as Number).toFloat(),
            (ComposeHelpers.elementAt(1, offset) as Number).toFloat()
        )
        val outMatrix = matrix
        // Reversed starts from the layer matrix and combines it with the inverted parent matrix,
        // while non-reversed starts from the parent matrix and combines it with the inverted layer
        // matrix. invert's return value is not used.
        if (reversed) {
            MatrixStore.copyInto(outMatrix, layerMatrix)
            MatrixOps.invert(combinedMatrix)
            MatrixOps.multiply(outMatrix, combinedMatrix)
        } else {
            MatrixStore.copyInto(outMatrix, combinedMatrix)
            MatrixOps.invert(layerMatrix)
            MatrixOps.multiply(outMatrix, layerMatrix)
        }
        // The packed vector is mapped through the combined matrix, and its x and y are unpacked
        // into a new two-element list.
        val result = MatrixOps.mapPoint(vector, outMatrix)
        return CollectionUtils.listOf(
            OffsetUtils.offsetX(result), OffsetUtils.offsetY(result)
        )
    }

    fun transformPointSimple(
        layer: Layer,
        offset: Any?,
        remapState: RemapState
    ): List<Any?> {
        // No parent matrix takes part here, so the point is mapped through this layer's matrix
        // alone.
        val layerMatrix = layer.transformMatrix(remapState)
        val vector = LiveSettingsComponents.packOffset(
            (ComposeHelpers.elementAt(0, offset) as Number).toFloat(),
            (ComposeHelpers.elementAt(1, offset) as Number).toFloat()
        )

        // Only the non-reversed case inverts the layer matrix, and the point is mapped through
        // layerMatrix.
        if (!reversed) {
            MatrixOps.invert(layerMatrix)
        }

        val result = MatrixOps.mapPoint(vector, layerMatrix)
        return CollectionUtils.listOf(
            OffsetUtils.offsetX(result), OffsetUtils.offsetY(result)
        )
    }

}
