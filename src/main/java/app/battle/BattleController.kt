/*
 * Holds a battle's scope, sound player and two state flows, all set late; reading any before it is
 * assigned throws UninitializedPropertyAccessException.
 */
package app.battle

import app.model.BattleState
import app.remote.SoundPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The battle against the opponent: whether it runs and its state; the view model sets its scope and sound player. */
class BattleController {
    lateinit var scope: CoroutineScope
    lateinit var soundPlayer: SoundPlayer
    lateinit var isActive: MutableStateFlow<Boolean>
    lateinit var state: MutableStateFlow<BattleState>
}
