package app.session

/**
 * Something the backend recommends next: a workout, a program or a path.
 */
sealed interface Recommendation
