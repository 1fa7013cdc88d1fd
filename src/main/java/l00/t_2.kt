package l00

/** The shrinker's merged Kotlin text helpers that app/tutorial/AnimationAssetLoader.kt calls (written new). */
object t_2 {
    /** The bytes read as UTF-8 text (decodeToString()). */
    fun o0(bytes: ByteArray): String = bytes.decodeToString()
}
