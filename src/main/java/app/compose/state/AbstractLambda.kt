/*
 * Abstract base for zero-arity lambdas, built only through a protected constructor.
 */
package app.compose.state

abstract class AbstractLambda protected constructor() :
    kotlin.jvm.internal.i_2(0, null, null, null, 0), qx.a_2 {
    companion object {
        const val arity: Int = 0
    }
}
