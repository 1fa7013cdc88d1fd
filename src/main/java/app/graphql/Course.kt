/*
 * Holds a __typename plus optional program and path parts, either of which may be null.
 */
package app.graphql

data class Course(
     val __typename: String,
     val onProgram: OnProgram?,
     val onPath: PathProgressCard?
)
