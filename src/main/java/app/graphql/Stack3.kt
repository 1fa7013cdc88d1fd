/*
 * Wraps a WorkoutStack fragment with its typename, and toString prints it under the label Stack.
 */
package app.graphql

import api.fragments.WorkoutStack

data class Stack3(
    val typename: String,
    val apolloStack: WorkoutStack,
) {
    override fun toString(): String = "Stack(__typename=$typename, apolloStack=$apolloStack)"
}
