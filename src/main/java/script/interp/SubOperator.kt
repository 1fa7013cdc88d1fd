/*
 * A two-argument subtract function that delegates to OpSub, shared through the single SUB
 * instance.
 */
package script.interp

import app.util2.OpSub

class SubOperator : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? = OpSub(p1, p2)
    companion object {
        val SUB = SubOperator()
    }
}
