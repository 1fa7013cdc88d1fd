/*
 * Extension helpers that read rows of the StandIns data store and turn them into what the loopback
 * console reports. They give a user by sign-in account, a user name by id, the second account's
 * user, and a partner workout with its stack's cards. Users rows hold ids as strings while
 * workouts and stacks hold them as numbers, so each helper converts on the way. Lookups made with
 * first or !! throw when the data lacks the row.
 */
package com.cynenix.android.app

import backend.StandIns
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import com.cynenix.remote.common.message.user.ConnectedUsersRemoteMessage
import console.device.LoopbackConsole

/*
 * The console stand-in's users from the stand-ins' data, as the start command and the tests hand them to it: who a phone's
 * user is, the partner, the partner's workout.
 */

/** The backend's picture at [path], on the backend stand-in. */
private fun StandIns.asset(path: Any?) = path?.let { graphqlUrl.removeSuffix("/graphql") + it }

/** The data's user whose sign-in account is [authId], as a console shows a user: the user name and picture. */
fun StandIns.consoleUser(authId: Any?): ConnectedUsersRemoteMessage.User? =
    store.rows("users").firstOrNull { authId != null && it["authId"] == authId }?.let {
        // The id string is parsed to Int, so a non-numeric id throws NumberFormatException. The
        // picture is the small one, joined to the backend root by asset, and null when absent.
        ConnectedUsersRemoteMessage.User((it["id"] as String).toInt(), it["username"] as String, asset((it["pictures"] as Map<*, *>)["small"]))
    }

/** The user name of the data's user [id] ("user N" for another). */
fun StandIns.userName(id: Int): String = store.rows("users").firstOrNull { it["id"] == "$id" }?.get("username") as String? ?: "user $id"

/** The data file's other account (its second: the README's Sam), as a console shows them. */
fun StandIns.theOtherAccount(): ConnectedUsersRemoteMessage.User = consoleUser(store.rows("accounts")[1]["user_id"])!!

/** The console knows a phone's user by the refresh token that it authenticates with, as the backend would tell it: the sign-in stand-in's. */
fun LoopbackConsole.knowingTheUsersOf(standIns: StandIns): LoopbackConsole =
    apply { whoIs = { token -> standIns.consoleUser(standIns.signIn.refreshSubject(token)) } }

/** A partner workout from the data: its first stack's first workout, and the stack's workouts as a stack's cards show them. */
fun StandIns.partnerWorkout(): Pair<Int, FenroTraStack> {
    val stack = store.rows("stacks").first()
    val ids = (stack["workouts"] as List<*>).map { (it as Number).toInt() }
    return ids.first() to FenroTraStack(stack["name"] as String, ids.map { id ->
        val workout = store.rows("workouts").first { (it["identifier"] as Number).toInt() == id }
        val trainer = store.rows("trainers").first { it["identifier"] == workout["trainer"] }
        // The subtitle joins the trainer's nickname with the duration in whole minutes by integer
        // division, so a duration of 150 gives 2 min.
        FenroTraStack.Workout(asset((workout["image"] as Map<*, *>)["url"]), workout["title"] as String,
            "${trainer["nickname"]} · ${(workout["duration"] as Number).toInt() / 60} min")
    })
}
