/*
 * Supplies a no-argument predicate that always returns true.
 */
package app.animation2

object TrueProvider : Function0<Boolean> {
    override fun invoke(): Boolean = true
}
