/*
 * Reducer that copies its userId and traits onto a UserInfo state, keeping anonymousId.
 */
package app.analytics2

import kotlinx.serialization.json.c_2
import w40.a_2
import w40.b_2

class UserInfoReducer : a_2 {
    var userId: String? = null
    var traits: c_2? = null
    override fun a(state: b_2): b_2 = (state as UserInfo).copy(userId = userId, traits = traits)
}
