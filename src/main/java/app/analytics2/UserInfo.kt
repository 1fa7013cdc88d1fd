/*
 * Mutable user identity: anonymous id, optional user id and traits.
 */
package app.analytics2

import kotlinx.serialization.json.c_2
import w40.b_2

data class UserInfo(var anonymousId: String, var userId: String?, var traits: c_2?) : b_2 {
    companion object
}
