package app.companions

/**
 * The type of app.state.Status's companion object, as LifecycleSwitchMap reads it.
 */
open class StatusCompanion
