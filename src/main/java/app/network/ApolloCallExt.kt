/*
 * Adds the punch goal to an Apollo call as an HTTP header.
 */
package app.network

import com.apollographql.apollo.ApolloCall

/**
 * Sends the user's punch goal with the call, as a request header, so the backend can fit the
 * stack's punch goals to it; null sends none.
 */
fun ApolloCall<*>.applyPunchGoal(punchGoal: Int?) {
    // A goal of 0 is still sent; only null skips the header.
    if (punchGoal != null) addHttpHeader("X-Punch-Goal", punchGoal.toString())
}
