/*
 * Parses an expression once when built, then on each evaluation runs it and reads the result from
 * a variable, falling back to the property's own value.
 */
package script.interp

import app.ui.helpers.convert
import remap.RemapFallback
import remapstate.RemapState

class ExpressionEvaluator(expr: String) : Node {

    private val context = ParseContext()
    /**
     * A parse failure leaves this null, so every evaluation falls back.
     */
    private val evaluator: Evaluator? = runCatching { ConnectionState(expr, context).parse() }.getOrNull()

    override fun evaluate(property: RemapFallback, state: RemapState): Any? {
        val context = context
        if (state.evaluationEnabled.value) {
            val evaluator = evaluator
            if (evaluator != null) {
                return try {
                    evaluator.evaluate(property, context, state)
                    // The expression's result is whatever it left in $bm_rt, and a null result
                    // also falls back.
                    val lk = context.lookup("\$bm_rt")
                    lk?.convert()
                } catch (t: Throwable) {
                    null
                }.also {
                    // Clearing runs after every attempt, failed or not, so the shared context
                    // starts empty the next time.
                    context.variables.clear()
                    context.functions.clear()
                } ?: property.fallback(state)
            }
        }
        return property.fallback(state)
    }
}
