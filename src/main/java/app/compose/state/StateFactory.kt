/*
 * Argument-free lazy initializers chosen by an integer kind; kind 2 returns a Moshi adapter for
 * RemoteCfg.
 */
package app.compose.state

import com.cynenix.base.model.RemoteCfg
import com.squareup.moshi.Moshi

/**
 * Lazy initializers without arguments, chosen by kind. Kind 2 builds the JSON adapter that caches
 * the remote configuration.
 */
class StateFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Each call builds a new Moshi instance and a new adapter.
        2 -> Moshi.Builder().build().adapter(RemoteCfg::class.java)
        else -> throw IllegalArgumentException("No factory of kind $kind")
    }
}
