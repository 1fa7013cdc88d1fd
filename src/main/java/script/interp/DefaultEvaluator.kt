/*
 * An evaluator that ignores its inputs and always answers RemapSpecial.Unset.
 */
package script.interp

import remap.TimeRemapScope
import remapstate.RemapState

object DefaultEvaluator : Evaluator {
    override fun evaluate(property: TimeRemapScope, context: Environment, state: RemapState): Any? {
        return RemapSpecial.Unset
    }
}
