/*
 * A boolean OR of two already-evaluated operands, where a null or non-Boolean operand makes the
 * cast throw.
 */
package script.interp

class OrOperator : Function2<Any, Any?, Any?> {
    override fun invoke(p1: Any, p2: Any?): Any? {
        return (p1 as Boolean) or (p2 as Boolean)
    }

    companion object {
        val OR = OrOperator()
    }
}
