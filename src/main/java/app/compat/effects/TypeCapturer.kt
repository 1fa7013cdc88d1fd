/*
 * Approximates a type by converting it to a simple type, substituting it invariantly through
 * typeSystem, and asserting the result is again simple.
 */
package app.compat.effects

import typemodel.KotlinTypeMarker
import typemodel.SimpleTypeMarker
import types.TypeCheckerState
import types.TypeOperations
import types.TypeSubstitutor
import types.Variance

class TypeCapturer(
    @JvmField val context: TypeSystemContext,
    @JvmField val typeSystem: TypeSubstitutor
) : TypeOperations() {
    override fun approximateType(state: TypeCheckerState, type: KotlinTypeMarker): SimpleTypeMarker {
        val simpleType = context.toSimpleType(type)
        return context.asSimpleTypeOrNull(typeSystem.safeSubstitute(simpleType, Variance.INVARIANT))!!
    }
}
