/*
 * Holds a content item's __typename with optional workout, tutorial and video parts.
 */
package app.graphql

data class Content(
    val __typename: String,
    val onWorkout: OnWorkout?,
    val onTutorial: Tutorial2?,
    val onVideo: Video?,
)
