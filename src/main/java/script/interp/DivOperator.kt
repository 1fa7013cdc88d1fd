/*
 * A two-argument divide function that delegates to OpDiv, shared through the single DIV instance.
 */
package script.interp

import app.util2.OpDiv

class DivOperator : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? = OpDiv(p1, p2)
    companion object {
        val DIV = DivOperator()
    }
}
