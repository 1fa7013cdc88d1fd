/*
 * A two-argument multiply function that delegates to OpMul, shared through the single MUL
 * instance.
 */
package script.interp

import app.util2.OpMul

class MulOperator : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? = OpMul(p1, p2)
    companion object {
        val MUL = MulOperator()
    }
}
