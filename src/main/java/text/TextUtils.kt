/*
 * A static string-replace helper that Java code can call without Kotlin's extension syntax.
 */
package text

/**
 * Written new, from the music track's title cleaning (app/music/ui/MusicTrackInfo.java): Kotlin's String.replace
 * (every occurrence) under the name the Java code calls it by.
 */
object TextUtils {
    /**
     * JvmStatic lets Java call TextUtils.replace directly instead of going through INSTANCE.
     */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
