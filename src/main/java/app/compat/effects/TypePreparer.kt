/*
 * Prepares a Kotlin type for checking by replacing captured types and nullable intersection types
 * with equivalent forms. The same step is applied to both bounds of a flexible type and to any
 * enhancement attached to the type. prepareType unwraps the input, rebuilds only what changed and
 * reattaches the prepared enhancement, while approximateCapturedType does the per-type work.
 */
package app.compat.effects

import androidx.fragment.app.i0_2
import capture.CapturedTypeConstructor
import typemodel.CaptureStatus
import typemodel.KotlinTypeMarker
import types.FlexibleType
import types.IntersectionTypeConstructor
import types.KotlinType
import types.SimpleType
import types.TypeOperations
import types.UnwrappedType
import types.Variance
import typeutil.TypeUtils

object TypePreparer {
    fun prepareType(type: KotlinTypeMarker): UnwrappedType {
        // Any marker that is not a KotlinType fails here with IllegalArgumentException.
        require(type is KotlinType)

        val unwrapped = type.unwrap()

        val approximated = when (unwrapped) {
            is SimpleType -> approximateCapturedType(unwrapped)
            is FlexibleType -> {
                val upper = unwrapped.upperBound
                val lower = unwrapped.lowerBound
                val approxLower = approximateCapturedType(lower)
                val approxUpper = approximateCapturedType(upper)
                // When neither bound changed, the original flexible type is reused instead of
                // building an equal new one.
                if (approxLower === lower && approxUpper === upper)
                    unwrapped
                else
                    TypeOperations.flexibleType(approxLower, approxUpper)
            }

            else -> throw i0_2(0)
        }

        // Selector 0 makes the adapter call prepareType again, so the enhancement is prepared by
        // the same rules; when there is no enhancement, the adapter is not invoked.
        val adapter = FunctionAdapter(
            1, this, TypePreparer::class.java, "prepareType",
            "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;",
            0, 0
        )
        return TypeOperations.withEnhancement(
            approximated, TypeOperations.enhancementOf(unwrapped)?.let {
                adapter.invoke(it) as KotlinType
            }
        )
    }

    @JvmStatic
    fun approximateCapturedType(type: SimpleType): SimpleType {
        val constructor = type.typeConstructor()

        if (constructor is CapturedTypeConstructor) {
            // The captured type gets a lower bound only for an in-projection; for any other
            // projection it stays null.
            val lowerType = constructor.projection.takeIf { it.projectionKind() == Variance.IN_VARIANCE }?.type()?.unwrap()

            // The new constructor is built once from the unwrapped supertypes and stored on the
            // captured constructor, so later calls reuse it.
            if (constructor.newTypeConstructor == null) {
                val types = constructor.supertypes().map(KotlinType::unwrap)

                constructor.newTypeConstructor = NewCapturedTypeConstructor(constructor.projection, SupertypesSupplier(0, types), null, 8)
            }

            return NewCapturedType(
                CaptureStatus.FOR_SUBTYPING, constructor.newTypeConstructor!!, lowerType, type.attributes(), type.isMarkedNullable(), 32
            )
        }

        if (constructor is IntersectionTypeConstructor && type.isMarkedNullable()) {
            var typeWasUpdated = false
            val newIntersectedTypes = constructor.intersectedTypes.map { supertype ->
                val correspondingType = TypeUtils.makeNullable(supertype)
                // The flag turns true as soon as one member exists, so only an empty intersection
                // keeps the original constructor.
                typeWasUpdated = true
                correspondingType
            }

            val alternativeType = if (typeWasUpdated) {
                val newAlternative = constructor.alternative?.let { TypeUtils.makeNullable(it) }
                IntersectionTypeConstructor(LinkedHashSet(newIntersectedTypes)).also {
                    it.alternative = newAlternative
                }
            } else null

            return (alternativeType ?: constructor).createType()
        }

        return type
    }
}
