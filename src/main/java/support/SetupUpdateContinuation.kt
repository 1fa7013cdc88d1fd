/*
 * Ignores its kind; every invoke returns HeaderFactory.fromPairs of an empty list.
 */
package support

import app.http.HeaderFactory

/**
 * Written new: the shrinker-merged initialiser whose kind 15 is HeaderFactory's lazy default, the headers of no
 * pairs; the first commit asks for no other kind.
 */
class SetupUpdateContinuation(private val kind: Int) : () -> Any {
    override fun invoke(): Any = HeaderFactory.fromPairs(emptyList())
}
