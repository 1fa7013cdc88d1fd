/*
 * A nested scope that reads its own variables first and otherwise falls back to its parent, and
 * that takes its interpreter from the parent chain.
 */
package script.interp

import engine.Interpreter

class ChildEnvironment(val parent: Environment) : Environment() {

    override fun getInterpreter(): Interpreter {
        return parent.getInterpreter()
    }

    override fun lookup(name: String): Any? {
        return if (name in variables) {
            super.lookup(name)
        } else {
            // delegate to parent environment
            parent.lookup(name)
        }
    }

    override fun declare(name: String, value: Any, kind: DeclarationKind?) {
        // var declarations always go up to the parent instead of staying in this scope.
        if (kind == DeclarationKind.Var) {
            parent.declare(name, value, kind)
            return
        }

        // An assignment to a name not held here is resolved upward, while other declarations and
        // assignments to local names stay here.
        return if (kind == null && name !in variables) {
            parent.declare(name, value, kind)
        } else super.declare(name, value, kind)
    }
}
