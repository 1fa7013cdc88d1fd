package app.dimens

/**
 * The dimension set of the punch-combo layout, which navigation3.FadeComposableContent hands to each live-workout
 * screen as [Default]. No file gives its values, and the live screens written here use none.
 */
open class PunchComboConfig private constructor() {
    companion object {
        @JvmField
        val Default = PunchComboConfig()
    }
}
