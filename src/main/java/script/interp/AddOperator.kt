/*
 * A two-argument add function that delegates to OpAdd, shared through the single ADD instance.
 */
package script.interp

import app.util2.OpAdd

class AddOperator : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? = OpAdd(p1, p2)
    companion object {
        val ADD = AddOperator()
    }
}
