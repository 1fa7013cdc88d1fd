/*
 * Reads a bundled file's bytes from the classpath through one shared instance.
 */
package app.compose.state

/**
 * Written new: the reader of the files that the app packages beside its code ("composeResources/<package>/files/..."),
 * under the name app/tutorial/AnimationAssetLoader.kt calls (`u_2.a.a(path)`): the file's bytes, from the classpath.
 */
class u_2 {
    fun a(path: String): Any =
        (u_2::class.java.classLoader!!.getResourceAsStream(path) ?: throw IllegalArgumentException("no file $path")).use { it.readBytes() }

    companion object {
        @JvmField
        val a = u_2()
    }
}
