package app.workout.state

/**
 * An item that the workout lists show as a card (a workout summary, a trainer's workout card).
 */
interface ListItem
