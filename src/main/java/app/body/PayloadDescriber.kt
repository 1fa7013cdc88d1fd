/*
 * Describes a payload by its body's string form; a null body throws NullPointerException.
 */
package app.body

object PayloadDescriber : Function1<TypedPayload, String> {
    override fun invoke(it: TypedPayload): String = it.body!!.toString()
}
