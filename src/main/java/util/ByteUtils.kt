/*
 * Thin wrappers over Apollo's boolean-expression API for fragment type conditions. possibleTypes
 * and typeCondition build the same expression from typenames; includesType and matches both
 * evaluate a condition for one object's typename, given the variables that are false and the
 * deferred fragment ids.
 */
package util

import com.apollographql.apollo.api.BPossibleTypes
import com.apollographql.apollo.api.BTerm
import com.apollographql.apollo.api.BooleanExpression
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.evaluate

/**
 * Apollo's type conditions for the fragments of a union or interface (possibleTypes, evaluate),
 * under the names the generated adapters call.
 */
object ByteUtils {
    /**
     * The spread operator passes the vararg array on unchanged: possibleTypes("A", "B") gives a
     * condition that holds for typename A or B.
     */
    fun possibleTypes(vararg typenames: String): BooleanExpression<BPossibleTypes> =
        com.apollographql.apollo.api.possibleTypes(*typenames)

    /**
     * Calls possibleTypes with the same names, so both return equal expressions.
     */
    fun typeCondition(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)

    /** Whether a fragment on [condition] applies to an object of [typename]. */
    fun includesType(
        condition: BooleanExpression<BTerm>,
        falseVariables: Set<String>?,
        typename: String,
        deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
    ): Boolean = condition.evaluate(falseVariables, typename, deferredFragmentIdentifiers, null)

    /**
     * Returns exactly what includesType returns for the same arguments.
     */
    fun matches(
        condition: BooleanExpression<BTerm>,
        falseVariables: Set<String>?,
        typename: String,
        deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
    ): Boolean = includesType(condition, falseVariables, typename, deferredFragmentIdentifiers)
}
