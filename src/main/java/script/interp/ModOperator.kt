/*
 * A two-argument modulo function that delegates to OpMod, shared through the single MOD instance.
 */
package script.interp

import app.util2.OpMod

class ModOperator : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? = OpMod(p1, p2)
    companion object {
        val MOD = ModOperator()
    }
}
