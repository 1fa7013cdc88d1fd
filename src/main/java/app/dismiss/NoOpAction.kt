/*
 * Does nothing for every variant. The three shared instances differ only in their stored number.
 */
package app.dismiss

internal class NoOpAction(private val variant: Int) : () -> Unit {

    override operator fun invoke() = Unit

    companion object {
        internal val noOpAction = NoOpAction(0)
        internal val noOpReset = NoOpAction(1)
        internal val noOpCallback = NoOpAction(2)
    }
}
