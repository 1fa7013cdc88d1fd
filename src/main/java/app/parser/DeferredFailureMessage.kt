/*
 * Bundles one of several deferred actions into a zero-argument function. The kind picks the invoke
 * branch, and the three untyped slots hold that branch's inputs. The inputs are cast to their real
 * types only when invoked, so nothing runs and no cast is checked at construction.
 */
package app.parser

import app.wrapper.MultiAdapter
import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.Density
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import format.FieldSpec
import java.security.cert.Certificate
import java.security.cert.X509Certificate

@OptIn(ExperimentalMaterialApi::class)
class DeferredFailureMessage : () -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 4 matches no numbered branch, so invoke falls to else and builds a collapsed
     * BottomSheetState from these values.
     */
    constructor(density: Density, animation: AnimationSpec<Float>, confirm: (BottomSheetValue) -> Boolean) {
        this.kind = 4
        this.first = density
        this.second = animation
        this.third = confirm
    }

    override fun invoke(): Any? = when (kind) {
        0 -> "Attempting to assign conflicting values '${first}' and '${second}' to field '${
            ((third as MultiAdapter).target as FieldSpec).name
        }'"

        1 -> {
            // Keeps the given list when the holder's b is null; otherwise b.p replaces it before
            // every element is cast to X509Certificate.
            var listGroups = second as List<Certificate>
            (first as l20.k).b?.let { b ->
                listGroups = b.p(third as String, listGroups)
            }
            listGroups.map { it as X509Certificate }
        }

        // Both listeners are removed from the view, and the branch yields Unit.
        2 -> (first as View).run {
            removeOnAttachStateChangeListener(second as View.OnAttachStateChangeListener)
            removePoolingContainerListener(third as PoolingContainerListener)
        }

        3 -> {
            // Unlike kind 1, a null b here throws instead of being skipped.
            val b = (first as l20.k).b!!
            val list = (second as l20.v_2).a()
            b.p((third as l20.a_2).h.d, list)
        }

        else -> BottomSheetState(
            initialValue = BottomSheetValue.Collapsed,
            density = first as Density,
            animationSpec = second as AnimationSpec<Float>,
            confirmValueChange = third as (BottomSheetValue) -> Boolean,
        )
    }
}
