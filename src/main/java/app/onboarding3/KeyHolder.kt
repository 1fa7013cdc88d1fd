/*
 * Keyed subclass whose getKey returns the object given at construction.
 */
package app.onboarding3

class KeyHolder(private val key: Any) : Keyed() {
    override fun getKey(): Any = key
}
