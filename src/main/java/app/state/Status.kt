/*
 * A three-value status whose companion object is a StatusCompanion; the ordinals 0 to 2 follow the
 * declaration order.
 */
package app.state

import app.companions.StatusCompanion

/**
 * A three-step status (idle, running, done), as LifecycleSwitchMap's status table reads it by
 * ordinal.
 */
enum class Status {
    IDLE, RUNNING, DONE;

    companion object : StatusCompanion()
}
