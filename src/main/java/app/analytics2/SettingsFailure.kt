/*
 * Settings failure whose cause is always a NetworkUnknownFailure.
 */
package app.analytics2

data class SettingsFailure(override val cause: NetworkUnknownFailure) : SetupUpdateContinuation() {
    override fun toString(): String = "SettingsFail(cause=$cause)"
}
