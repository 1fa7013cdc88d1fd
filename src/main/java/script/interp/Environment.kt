/*
 * A variable scope that stores each name with its declaration kind and enforces declare and assign
 * rules. runWith reruns a block in a reused child scope seeded with fresh bindings.
 */
package script.interp

import app.ui.helpers.throwUnresolvedReference
import engine.Interpreter

abstract class Environment {
    /**
     * Maps each name to its declaration kind and current value.
     */
    val variables = mutableMapOf<String, Pair<DeclarationKind, Any>>()
    /**
     * Created on first use and reused by every runWith call.
     */
    val root: ChildEnvironment by lazy {
        ChildEnvironment(this)
    }

    open fun lookup(name: String): Any? = variables[name]?.second

    /**
     * A null kind means assignment. For example, declaring x as Let with 1 and then assigning 2
     * stores (Let, 2), while declaring x again throws.
     */
    open fun declare(name: String, value: Any, kind: DeclarationKind?) {
        if (kind == null && name !in variables) {
            throwUnresolvedReference(name, null)
        }

        if (kind != null && name in variables) {
            throw IllegalStateException("Identifier '$name' is already declared")
        }

        if (kind == null) {
            val entry = variables[name]
            if (entry?.first == DeclarationKind.Const) {
                throw IllegalStateException("TypeError: Assignment to constant variable ('$name')")
            }

            // kind is null here, so the entry keeps its existing kind and only the value changes.
            variables[name] = Pair(kind ?: variables[name]?.first!!, value)
        } else {
            variables[name] = Pair(kind, value)
        }
    }

    fun runWith(extraVariables: Map<String, Pair<DeclarationKind, Any>>, block: (ChildEnvironment) -> Any?): Any? {
        // Clearing first keeps bindings from an earlier run from leaking into this one. Var
        // entries, though, land in this environment, because ChildEnvironment.declare forwards
        // them upward.
        root.variables.clear()
        extraVariables.forEach { (key, entry) ->
            root.declare(key, entry.second, entry.first)
        }
        return block(root)
    }

    abstract fun getInterpreter(): Interpreter
}
